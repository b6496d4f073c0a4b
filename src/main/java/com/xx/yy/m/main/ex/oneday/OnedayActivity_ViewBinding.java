/*
 * Binds OnedayActivity's view fields to views in a layout and wires the back and right areas to
 * the activity's onClick, then undoes all of it in unbind. The constructor looks up each required
 * id in turn and fails with the quoted field description if a view is missing or of the wrong
 * type. unbind may run once: it clears the target first, nulls every field and removes both click
 * listeners.
 */
package com.xx.yy.m.main.ex.oneday;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class OnedayActivity_ViewBinding implements Unbinder {
  private OnedayActivity target;

  private View backLlClickTarget;

  private View rightRlClickTarget;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the window's view tree are
   * found.
   */
  public OnedayActivity_ViewBinding(OnedayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnedayActivity_ViewBinding(final OnedayActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    // Kept so unbind can remove the listener even after target.backLl has been nulled.
    backLlClickTarget = view;
    // DebouncingOnClickListener forwards to onClick but filters out rapid repeat clicks, so a
    // quick double tap does not close the screen or toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    // Stored for the same reason as backLlClickTarget.
    rightRlClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnedayActivity target = this.target;
    // A second call finds target null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step fails.
    this.target = null;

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
    target.lv = null;
    target.flashLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backLlClickTarget.setOnClickListener(null);
    backLlClickTarget = null;
    rightRlClickTarget.setOnClickListener(null);
    rightRlClickTarget = null;
  }
}
