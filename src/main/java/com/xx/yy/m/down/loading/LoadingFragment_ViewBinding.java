/*
 * Binds LoadingFragment's widget fields to views found by id in the inflated layout, and routes
 * clicks on select_all and delete_tv to the fragment's onClick through debouncing listeners.
 * unbind reverses this by nulling the fields and detaching the listeners, and a second unbind
 * throws.
 */
package com.xx.yy.m.down.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  private View selectAllView;

  private View deleteView;

  public LoadingFragment_ViewBinding(final LoadingFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", LinearLayout.class);
    // The two clickable views are kept so that unbind can remove their listeners.
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onClick'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.selectIm = Utils.findRequiredViewAsType(source, R.id.select_im, "field 'selectIm'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running into null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.flashLayout = null;
    target.selectAll = null;
    target.deleteTv = null;
    target.bottom = null;
    target.selectIm = null;

    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
