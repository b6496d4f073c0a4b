/*
 * Connects WebActivity's layout views to its package-private fields and sends clicks on the back
 * arrow and the right-hand container to WebActivity.onClick; unbind undoes all of it.
 */
package com.xx.yy.m.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backClickView;

  private View rightRlClickView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups below fail.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // back and right_rl are kept in fields because both the field assignment and the click
    // listener need them, and unbind must later remove the listener; DebouncingOnClickListener
    // filters out rapid repeat clicks before calling doClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    rightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acRl = Utils.findRequiredViewAsType(source, R.id.ac_rl, "field 'acRl'", RelativeLayout.class);
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here instead of clearing twice, and target is nulled first so this
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.acRl = null;
    target.webPro = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    rightRlClickView.setOnClickListener(null);
    rightRlClickView = null;
  }
}
