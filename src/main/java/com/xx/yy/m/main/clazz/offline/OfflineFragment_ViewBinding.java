/*
 * Finds the list view and refresh layout inside the inflated view by id and stores them in the
 * fragment's fields; unbind clears both fields and drops the fragment.
 */
package com.xx.yy.m.main.clazz.offline;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  public OfflineFragment_ViewBinding(OfflineFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.offLv = Utils.findRequiredViewAsType(source, R.id.off_lv, "field 'offLv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfflineFragment target = this.target;
    // unbind works once: target is set to null just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offLv = null;
    target.flashLayout = null;
  }
}
