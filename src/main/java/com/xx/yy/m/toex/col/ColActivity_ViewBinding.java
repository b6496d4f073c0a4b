/*
 * Looks up each annotated view of a ColActivity under a root view, casts it to its declared type
 * and stores it in the matching field. It also wires the back row's click to onClick. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. A missing id or wrong type fails at once, with a message naming the field.
 * unbind nulls every field and removes the listener.
 */
package com.xx.yy.m.toex.col;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.R;
import com.xx.view.NoScrollViewPager;

public class ColActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws instead of clearing
   * twice.
   */
  private ColActivity target;

  /**
   * Keeps the back row so that unbind can remove the click listener it was given.
   */
  private View view7f080083;

  public ColActivity_ViewBinding(ColActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColActivity_ViewBinding(final ColActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.containerBody = Utils.findRequiredViewAsType(source, R.id.containerBody, "field 'containerBody'", NoScrollViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // Fetched once as a plain View, so the same reference is cast into backLl, kept for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view7f080083 = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    ColActivity target = this.target;
    // Only the first call gets past this check; later calls throw.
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

    // The listener is detached as well as the fields being cleared, so the row no longer holds a
    // callback into the activity.
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
