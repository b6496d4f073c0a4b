/*
 * Looks up the page's list, refresh layout, bottom bar, icon and two clickable views under the
 * given root and stores them in the fragment's fields. Clicks on select-all and the delete label
 * are sent to the fragment's onClick. Only the two-argument constructor exists, so the caller
 * supplies the inflated root. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.xx.yy.m.down.loaded;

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

public class LoadedFragment_ViewBinding implements Unbinder {
  private LoadedFragment target;

  private View selectAllView;

  private View deleteTvView;

  public LoadedFragment_ViewBinding(final LoadedFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", LinearLayout.class);
    selectAllView = view;
    // Debouncing keeps a quick double tap on select-all from toggling the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onClick'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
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
    LoadedFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.flashLayout = null;
    target.selectAll = null;
    target.deleteTv = null;
    target.bottom = null;
    target.selectIm = null;

    // The listeners are detached so the retained views stop pointing back to the fragment.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
