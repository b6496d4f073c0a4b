/*
 * Links KmSelectView's lv, viewRl and popLayout fields to the views with those ids under source.
 * Clicks on view_rl and pop_layout are routed to target.onClick through DebouncingOnClickListener,
 * which ignores a click that arrives before the previous one has been handled. References to the
 * two clickable views are kept so unbind can detach their listeners. unbind nulls the fields and
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.xx.yy.m.ask.toask.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class KmSelectView_ViewBinding implements Unbinder {
  private KmSelectView target;

  private View viewRlView;

  private View popLayoutView;

  public KmSelectView_ViewBinding(KmSelectView target) {
    this(target, target);
  }

  public KmSelectView_ViewBinding(final KmSelectView target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    View view;
    // The error text names both the field and the click method, since a missing view would break
    // both.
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
    KmSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.viewRl = null;
    target.popLayout = null;

    // Removing the listeners stops the views from calling into the target after unbind.
    viewRlView.setOnClickListener(null);
    viewRlView = null;
    popLayoutView.setOnClickListener(null);
    popLayoutView = null;
  }
}
