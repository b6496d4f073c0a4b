/*
 * Finds the list and the refresh layout in the fragment's root view and stores them in its fields.
 * Both ids are required, so a layout missing either one fails when binding. unbind clears both
 * fields and throws if it has already run.
 */
package com.xx.yy.m.main.home.asklist.asklist;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class AskListFragment_ViewBinding implements Unbinder {
  private AskListFragment target;

  public AskListFragment_ViewBinding(AskListFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.flashLayout = null;
  }
}
