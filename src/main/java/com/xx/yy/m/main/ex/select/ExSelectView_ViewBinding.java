/*
 * Finds the popup's list and two container views and stores them in its fields. The two containers
 * get debounced click listeners that forward to onClick. unbind clears the fields and listeners
 * and drops the target, so each binding can be undone only once.
 */
package com.xx.yy.m.main.ex.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class ExSelectView_ViewBinding implements Unbinder {
  private ExSelectView target;

  private View viewRlView;

  private View popLayoutView;

  public ExSelectView_ViewBinding(ExSelectView target) {
    // The popup is itself the root of the view tree it searches, so it serves as both target and
    // source.
    this(target, target);
  }

  public ExSelectView_ViewBinding(final ExSelectView target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // view_rl is both a field and a click source. It is found as a plain View, kept for unbind,
    // then cast.
    view = Utils.findRequiredView(source, R.id.view_rl, "field 'viewRl' and method 'onClick'");
    target.viewRl = Utils.castView(view, R.id.view_rl, "field 'viewRl'", RelativeLayout.class);
    viewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_layout, "field 'popLayout' and method 'onClick'");
    target.popLayout = Utils.castView(view, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    popLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExSelectView target = this.target;
    // The first unbind nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.viewRl = null;
    target.popLayout = null;

    // Removing both listeners releases the containers' hold on the popup.
    viewRlView.setOnClickListener(null);
    viewRlView = null;
    popLayoutView.setOnClickListener(null);
    popLayoutView = null;
  }
}
