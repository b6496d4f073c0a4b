/*
 * Links BjSelectView's three bound fields to the views with ids view_rl, lv and pop_layout found
 * under source, and fails if any view is absent or of the wrong type. The one-argument constructor
 * uses the popup itself as the source. unbind nulls the fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.xx.yy.m.ask.toask.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class BjSelectView_ViewBinding implements Unbinder {
  private BjSelectView target;

  public BjSelectView_ViewBinding(BjSelectView target) {
    this(target, target);
  }

  public BjSelectView_ViewBinding(BjSelectView target, View source) {
    this.target = target;

    target.viewRl = Utils.findRequiredViewAsType(source, R.id.view_rl, "field 'viewRl'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BjSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRl = null;
    target.lv = null;
    target.popLayout = null;
  }
}
