/*
 * Ties SjerrorFragment's three view fields to views under a given source view and clears them on
 * unbind. Each lookup throws when the id is missing or has a different type, and the message names
 * the field.
 */
package com.xx.yy.m.toex.error.sjerror;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class SjerrorFragment_ViewBinding implements Unbinder {
  private SjerrorFragment target;

  @UiThread
  public SjerrorFragment_ViewBinding(SjerrorFragment target, View source) {
    this.target = target;

    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.infoRecler = Utils.findRequiredViewAsType(source, R.id.info_recler, "field 'infoRecler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SjerrorFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInfoIm = null;
    target.infoRecler = null;
    target.refresh = null;
  }
}
