/*
 * ButterKnife binding for AskActivity. The constructor looks up each annotated view under a root
 * view, stores it in the activity's package-visible fields and attaches debounced click listeners
 * that forward to onClick; unbind reverses all of this. The three clickable views are also kept
 * here so that unbind can remove their listeners.
 */
package com.xx.yy.m.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.view.TabPageIndicator;
import com.xx.yy.R;
import com.xx.view.NoScrollViewPager;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  private View backLlClickView;

  private View rightRlClickView;

  private View toAskShClickView;

  public AskActivity_ViewBinding(AskActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and the quoted text names
    // the field or method in that error.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    // The view is fetched once without a type so it serves both as the LinearLayout field and as
    // the click source, then it is cast with a type check.
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run, so rapid taps trigger onClick once.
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
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    rightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", TabPageIndicator.class);
    target.askPager = Utils.findRequiredViewAsType(source, R.id.ask_pager, "field 'askPager'", NoScrollViewPager.class);
    // This id has no field, only a listener, so the view is held just in toAskShClickView.
    view = Utils.findRequiredView(source, R.id.to_ask_sh, "method 'onClick'");
    toAskShClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskActivity target = this.target;
    // A second unbind fails fast instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means that later use fails with a NullPointerException instead of
    // reaching views from the old binding.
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
    target.viewpagertab = null;
    target.askPager = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the anonymous classes.
    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
    rightRlClickView.setOnClickListener(null);
    rightRlClickView = null;
    toAskShClickView.setOnClickListener(null);
    toAskShClickView = null;
  }
}
