/*
 * Connects the fragment's three view fields to views found by id under a source view, and clears
 * them again on unbind.
 */
package com.xx.yy.m.toex.histex.operation;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  public OperationFragment_ViewBinding(OperationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.infoRecler = Utils.findRequiredViewAsType(source, R.id.info_recler, "field 'infoRecler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperationFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInfoIm = null;
    target.infoRecler = null;
    target.refresh = null;
  }
}
