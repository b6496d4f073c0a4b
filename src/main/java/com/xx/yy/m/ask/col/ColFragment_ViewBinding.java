/*
 * Finds the fragment's list view and refresh layout by id in the inflated view, assigns them to
 * its fields, and clears those fields on unbind.
 */
package com.xx.yy.m.ask.col;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class ColFragment_ViewBinding implements Unbinder {
  private ColFragment target;

  public ColFragment_ViewBinding(ColFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails with an exception whose message names the
    // field.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ColFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.flashLayout = null;
  }
}
