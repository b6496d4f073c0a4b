/*
 * Fills the fragment's three view fields by looking up each id in the inflated root, and clears
 * them again on unbind.
 */
package com.xx.yy.m.toex.histex.prolist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class ProListFragment_ViewBinding implements Unbinder {
  private ProListFragment target;

  public ProListFragment_ViewBinding(ProListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or has another type, so layout ids
    // and field types must match.
    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.infoRecler = Utils.findRequiredViewAsType(source, R.id.info_recler, "field 'infoRecler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProListFragment target = this.target;
    // unbind works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInfoIm = null;
    target.infoRecler = null;
    target.refresh = null;
  }
}
