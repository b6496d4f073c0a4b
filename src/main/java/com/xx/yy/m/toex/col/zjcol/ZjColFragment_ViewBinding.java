/*
 * Looks up the fragment's three view fields by resource id under a root view.
 * findRequiredViewAsType fails on a missing id or a wrong type, and the quoted field name is used
 * in that error.
 */
package com.xx.yy.m.toex.col.zjcol;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class ZjColFragment_ViewBinding implements Unbinder {
  private ZjColFragment target;

  public ZjColFragment_ViewBinding(ZjColFragment target, View source) {
    this.target = target;

    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.infoRecler = Utils.findRequiredViewAsType(source, R.id.info_recler, "field 'infoRecler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZjColFragment target = this.target;
    // unbind works once. The target reference is cleared before the fields, so a second call
    // throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInfoIm = null;
    target.infoRecler = null;
    target.refresh = null;
  }
}
