/*
 * Looks up each annotated view of AskListActivity in a root view, stores it in the matching field,
 * and wires the back area to onClick; unbind reverses all of this. Every lookup is required, so a
 * layout missing any of these ids fails when binding, and the error names the quoted field. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set.
 */
package com.xx.yy.m.main.home.asklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.xx.yy.R;

public class AskListActivity_ViewBinding implements Unbinder {
  private AskListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View backLlView;

  public AskListActivity_ViewBinding(AskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskListActivity_ViewBinding(final AskListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // Found as a plain View first because it serves both the field and the listener; castView then
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // ButterKnife's debouncing listener ignores taps that come in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SlidingScaleTabLayout.class);
    target.asklistPager = Utils.findRequiredViewAsType(source, R.id.asklist_pager, "field 'asklistPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AskListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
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
    target.viewpagertab = null;
    target.asklistPager = null;

    // Removes the listener so the view no longer refers back to the activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
