/*
 * Looks up the views of a MeFragment inside a given root view, stores them in the fragment's
 * fields, and sends taps on three of them to the fragment's onClick. The constructor does every
 * lookup at once. unbind later clears those fields and click listeners, so the fragment no longer
 * holds views after its layout goes away. unbind may run only once per binding.
 */
package com.xx.yy.m.main.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CommListView;
import com.xx.view.ImageViewCriCle;
import com.xx.yy.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MeFragment target;

  /**
   * Kept so unbind can detach the click listener. The three View fields hold the same objects as
   * the matching target fields.
   */
  private View viewToChangeClass;

  private View viewToSet;

  private View viewUserIcon;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails here at bind time instead of later with a null field. The description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.to_change_class, "field 'toChangeClass' and method 'onClick'");
    target.toChangeClass = Utils.castView(view, R.id.to_change_class, "field 'toChangeClass'", LinearLayout.class);
    viewToChangeClass = view;
    // All three clickable views share target.onClick, so the fragment must tell them apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_set, "field 'toSet' and method 'onClick'");
    target.toSet = Utils.castView(view, R.id.to_set, "field 'toSet'", LinearLayout.class);
    viewToSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageViewCriCle.class);
    viewUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views get no listener, so unbind only nulls their fields.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.meLv = Utils.findRequiredViewAsType(source, R.id.me_lv, "field 'meLv'", CommListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    target.exNameTv = Utils.findRequiredViewAsType(source, R.id.ex_name_tv, "field 'exNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other step, so the check above fails on every later call.
    this.target = null;

    target.toChangeClass = null;
    target.toSet = null;
    target.userIcon = null;
    target.userName = null;
    target.meLv = null;
    target.flashLayout = null;
    target.exNameTv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // view would otherwise keep alive.
    viewToChangeClass.setOnClickListener(null);
    viewToChangeClass = null;
    viewToSet.setOnClickListener(null);
    viewToSet = null;
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
  }
}
