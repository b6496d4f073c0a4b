/*
 * Links RegisterActivity's header and form fields to views found under a root view, and sends
 * clicks on the back row and the register button to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the root. Each lookup is required, so a missing id
 * or a view of the wrong type throws during construction. unbind clears every field and both
 * listeners, and it may run only once.
 */
package com.xx.yy.m.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.view.CmEditText;
import com.xx.yy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the back row so unbind can remove its listener; it has to be kept here because the
   * activity's field is cleared first.
   */
  private View view7f080083;

  /**
   * Holds the register button, which has no field on the activity, so this reference is the only
   * way unbind can reach it.
   */
  private View view7f080287;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // One lookup serves both the field and the click listener; the description names both uses so
    // an error report covers each.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view7f080083 = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tvAcount'", TextView.class);
    target.registerUsername = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'registerUsername'", CmEditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", CmEditText.class);
    target.tvsurepass = Utils.findRequiredViewAsType(source, R.id.tvsurepass, "field 'tvsurepass'", TextView.class);
    target.edSurePass = Utils.findRequiredViewAsType(source, R.id.ed_sure_pass, "field 'edSurePass'", CmEditText.class);
    target.tvemail = Utils.findRequiredViewAsType(source, R.id.tvemail, "field 'tvemail'", TextView.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CmEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CmEditText.class);
    target.tvqq = Utils.findRequiredViewAsType(source, R.id.tvqq, "field 'tvqq'", TextView.class);
    target.edQq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'edQq'", CmEditText.class);
    // The register button is bound only for its click, so no field is assigned. Debouncing here
    // also keeps a double tap from sending two registration requests.
    view = Utils.findRequiredView(source, R.id.to_register, "method 'onClick'");
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws here instead
    // of touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvAcount = null;
    target.registerUsername = null;
    target.tvPassword = null;
    target.edPass = null;
    target.tvsurepass = null;
    target.edSurePass = null;
    target.tvemail = null;
    target.edEmail = null;
    target.tvPhone = null;
    target.edPhone = null;
    target.tvqq = null;
    target.edQq = null;

    // Each listener is removed so the views no longer keep the activity alive through the
    // anonymous listeners.
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
  }
}
