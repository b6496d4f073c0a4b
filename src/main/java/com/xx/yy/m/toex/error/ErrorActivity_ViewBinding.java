/*
 * Ties ErrorActivity's view fields to views found under a source view and releases them on unbind.
 * The one-argument constructor uses the window's decor view as the source. Each required lookup
 * throws when the id is missing or has the wrong type, and the message names the field. The back
 * row also gets a click listener that forwards to ErrorActivity.onClick. That view is kept in
 * backLlClickView so unbind can detach the listener.
 */
package com.xx.yy.m.toex.error;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.R;
import com.xx.view.NoScrollViewPager;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  private View backLlClickView;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // The decor view holds the whole window, so every view set by setContentView can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.containerBody = Utils.findRequiredViewAsType(source, R.id.containerBody, "field 'containerBody'", NoScrollViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    // Kept so that unbind can remove the listener even after the field on the activity is cleared.
    backLlClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ErrorActivity target = this.target;
    // A second unbind throws, because a null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.title = null;
    target.viewpagertab = null;
    target.containerBody = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.actionBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
  }
}
