/*
 * Connects HomeFragment's fields to the views of its inflated layout and routes clicks back to it.
 * The constructor looks up each field's view by id and type. For the three clickable views it also
 * installs a debounced listener that calls target.onClick, keeping each view in a field so unbind
 * can detach it. unbind reverses all of this once; a second call fails.
 */
package com.xx.yy.m.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CommGridView;
import com.xx.view.CommListView;
import com.xx.view.ImageViewCriCle;
import com.xx.yy.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a cleared binding is recognised.
   */
  private HomeFragment target;

  /**
   * zxRlView, wdToAllView and zxToAllView hold the views that carry listeners. Those listeners
   * must still be removed after the target's fields are nulled.
   */
  private View zxRlView;

  private View wdToAllView;

  private View zxToAllView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source.
    // The typed variants also throw when the view is of another class.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SlidingScaleTabLayout.class);
    target.homeBaner = Utils.findRequiredViewAsType(source, R.id.home_baner, "field 'homeBaner'", Banner.class);
    target.homeGv = Utils.findRequiredViewAsType(source, R.id.home_gv, "field 'homeGv'", CommGridView.class);
    // The view is fetched untyped first, so the same reference can be cast into the field,
    // remembered for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.zx_rl, "field 'zxRl' and method 'onClick'");
    target.zxRl = Utils.castView(view, R.id.zx_rl, "field 'zxRl'", RelativeLayout.class);
    zxRlView = view;
    // The listener ignores further clicks until a posted task re-enables them, so a fast double
    // tap reaches onClick once. It calls the target passed to the constructor, not the field, so
    // it keeps firing until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.wd_to_all, "field 'wdToAll' and method 'onClick'");
    target.wdToAll = Utils.castView(view, R.id.wd_to_all, "field 'wdToAll'", LinearLayout.class);
    wdToAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageViewCriCle.class);
    target.tvWd1 = Utils.findRequiredViewAsType(source, R.id.tv_wd_1, "field 'tvWd1'", TextView.class);
    target.wdDetail1 = Utils.findRequiredViewAsType(source, R.id.wd_detail_1, "field 'wdDetail1'", RelativeLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageViewCriCle.class);
    target.tvWd2 = Utils.findRequiredViewAsType(source, R.id.tv_wd_2, "field 'tvWd2'", TextView.class);
    target.wdDetail2 = Utils.findRequiredViewAsType(source, R.id.wd_detail_2, "field 'wdDetail2'", RelativeLayout.class);
    target.inc_mk = Utils.findRequiredView(source, R.id.inc_mk, "field 'inc_mk'");
    target.inc_wd = Utils.findRequiredView(source, R.id.inc_wd, "field 'inc_wd'");
    target.inc_zx = Utils.findRequiredView(source, R.id.inc_zx, "field 'inc_zx'");
    view = Utils.findRequiredView(source, R.id.zx_to_all, "field 'zxToAll' and method 'onClick'");
    target.zxToAll = Utils.castView(view, R.id.zx_to_all, "field 'zxToAll'", LinearLayout.class);
    zxToAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zxLv = Utils.findRequiredViewAsType(source, R.id.zx_lv, "field 'zxLv'", CommListView.class);
    target.mkTv1 = Utils.findRequiredViewAsType(source, R.id.mk_tv1, "field 'mkTv1'", TextView.class);
    target.mkRl1 = Utils.findRequiredViewAsType(source, R.id.mk_rl1, "field 'mkRl1'", RelativeLayout.class);
    target.mkTv2 = Utils.findRequiredViewAsType(source, R.id.mk_tv2, "field 'mkTv2'", TextView.class);
    target.mkRl2 = Utils.findRequiredViewAsType(source, R.id.mk_rl2, "field 'mkRl2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran. Nulling the field first makes any repeated call
    // throw here instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.viewpagertab = null;
    target.homeBaner = null;
    target.homeGv = null;
    target.zxRl = null;
    target.flashLayout = null;
    target.wdToAll = null;
    target.image1 = null;
    target.tvWd1 = null;
    target.wdDetail1 = null;
    target.image2 = null;
    target.tvWd2 = null;
    target.wdDetail2 = null;
    target.inc_mk = null;
    target.inc_wd = null;
    target.inc_zx = null;
    target.zxToAll = null;
    target.zxLv = null;
    target.mkTv1 = null;
    target.mkRl1 = null;
    target.mkTv2 = null;
    target.mkRl2 = null;

    // The listeners hold the fragment through the captured constructor argument. Without clearing
    // them, the views would keep calling onClick on it.
    zxRlView.setOnClickListener(null);
    zxRlView = null;
    wdToAllView.setOnClickListener(null);
    wdToAllView = null;
    zxToAllView.setOnClickListener(null);
    zxToAllView = null;
  }
}
