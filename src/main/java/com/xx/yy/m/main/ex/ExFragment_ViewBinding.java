/*
 * Binds twenty views of ExFragment's layout to its fields and sends clicks on nine of them to
 * ExFragment.onClick through debouncing listeners. unbind nulls all twenty fields and removes
 * those nine listeners. Every lookup is required: a layout missing one of the ids, or holding a
 * view of the wrong type, makes the constructor throw. The source is the root view passed to
 * ButterKnife.bind in ExFragment.onCreate.
 */
package com.xx.yy.m.main.ex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class ExFragment_ViewBinding implements Unbinder {
  private ExFragment target;

  /**
   * Each clickable view also gets its own field here, because unbind nulls the target's fields
   * first and still needs these to remove the listeners.
   */
  private View rightRlView;

  private View zjLlView;

  private View ztLlView;

  private View mnLlView;

  private View fzLlView;

  private View mrLlView;

  private View ctLlView;

  private View scLlView;

  private View ztjlLlView;

  /**
   * target is final so that each anonymous listener can call back into it.
   */
  public ExFragment_ViewBinding(final ExFragment target, View source) {
    this.target = target;

    // titleTop is bound as a plain View, so no type check is made for it.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    // A reused local that holds each clickable view between its lookup, its cast and the listener
    // setup.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    rightRlView = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap does not toggle
    // the popup open and shut again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick, which picks the action by view id.
        target.onClick(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zj_ll, "field 'zjLl' and method 'onClick'");
    target.zjLl = Utils.castView(view, R.id.zj_ll, "field 'zjLl'", LinearLayout.class);
    zjLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zt_ll, "field 'ztLl' and method 'onClick'");
    target.ztLl = Utils.castView(view, R.id.zt_ll, "field 'ztLl'", LinearLayout.class);
    ztLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mn_ll, "field 'mnLl' and method 'onClick'");
    target.mnLl = Utils.castView(view, R.id.mn_ll, "field 'mnLl'", LinearLayout.class);
    mnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fz_ll, "field 'fzLl' and method 'onClick'");
    target.fzLl = Utils.castView(view, R.id.fz_ll, "field 'fzLl'", LinearLayout.class);
    fzLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mr_ll, "field 'mrLl' and method 'onClick'");
    target.mrLl = Utils.castView(view, R.id.mr_ll, "field 'mrLl'", LinearLayout.class);
    mrLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_ll, "field 'ctLl' and method 'onClick'");
    target.ctLl = Utils.castView(view, R.id.ct_ll, "field 'ctLl'", LinearLayout.class);
    ctLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_ll, "field 'scLl' and method 'onClick'");
    target.scLl = Utils.castView(view, R.id.sc_ll, "field 'scLl'", LinearLayout.class);
    scLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flashLayout is the view ExFragment later passes to the presenter's init.
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ztjl_ll, "field 'ztjlLl' and method 'onClick'");
    target.ztjlLl = Utils.castView(view, R.id.ztjl_ll, "field 'ztjlLl'", LinearLayout.class);
    ztjlLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExFragment target = this.target;
    // Guards against a second unbind; once the target is cleared, further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this ExFragment must not use these fields; onMessageEvent, for instance, would find
    // title null.
    target.titleTop = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.title = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.actionBar = null;
    target.zjLl = null;
    target.ztLl = null;
    target.mnLl = null;
    target.fzLl = null;
    target.mrLl = null;
    target.ctLl = null;
    target.scLl = null;
    target.flashLayout = null;
    target.ztjlLl = null;

    // Listeners are removed through the saved views, because the matching target fields are
    // already null here.
    rightRlView.setOnClickListener(null);
    rightRlView = null;
    zjLlView.setOnClickListener(null);
    zjLlView = null;
    ztLlView.setOnClickListener(null);
    ztLlView = null;
    mnLlView.setOnClickListener(null);
    mnLlView = null;
    fzLlView.setOnClickListener(null);
    fzLlView = null;
    mrLlView.setOnClickListener(null);
    mrLlView = null;
    ctLlView.setOnClickListener(null);
    ctLlView = null;
    scLlView.setOnClickListener(null);
    scLlView = null;
    ztjlLlView.setOnClickListener(null);
    ztjlLlView = null;
  }
}
