/*
 * Binds the activity's view fields by looking each id up in a source view, and routes taps on the
 * back_ll row to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 * unbind nulls every field and detaches the click listener; a second unbind throws.
 */
package com.xx.yy.m.main.home.zxlist.zxdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class ZxDetailActivity_ViewBinding implements Unbinder {
  private ZxDetailActivity target;

  /**
   * Holds the back_ll view so unbind can remove the click listener installed on it.
   */
  private View view2131230851;

  public ZxDetailActivity_ViewBinding(ZxDetailActivity target) {
    // The decor view spans the whole window, so every id placed by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public ZxDetailActivity_ViewBinding(final ZxDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so a layout missing
    // any of these views stops binding at that view.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // back_ll is looked up once and serves both as the field and as the click source, which is why
    // the message names both uses.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131230851 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap does not run the
    // activity's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ZxDetailActivity target = this.target;
    // Clearing target first means a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.title = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.actionBar = null;
    target.mTitle = null;
    target.tv = null;
    target.time = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
