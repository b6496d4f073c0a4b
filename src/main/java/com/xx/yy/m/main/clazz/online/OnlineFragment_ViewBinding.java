/*
 * Finds the refresh layout and list view inside the inflated view by id and stores them in the
 * fragment's fields; unbind clears both fields and drops the fragment.
 */
package com.xx.yy.m.main.clazz.online;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    target.onlineLv = Utils.findRequiredViewAsType(source, R.id.online_lv, "field 'onlineLv'", ListView.class);
  }

  @Override
  public void unbind() {
    OnlineFragment target = this.target;
    // unbind works once: target is set to null just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashLayout = null;
    target.onlineLv = null;
  }
}
