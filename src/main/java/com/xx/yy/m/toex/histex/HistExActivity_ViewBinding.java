/*
 * Butter Knife binding for HistExActivity. The one-argument constructor uses the window's decor
 * view as the search root. Each bound field is then looked up by id and cast to its declared type,
 * and binding fails if a view is missing or has the wrong type. back_ll is also wired to the
 * activity's onClick through a debouncing listener. Its view is kept so unbind can detach the
 * listener. unbind nulls all thirteen view fields and can succeed only once.
 */
package com.xx.yy.m.toex.histex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.R;
import com.xx.view.NoScrollViewPager;

public class HistExActivity_ViewBinding implements Unbinder {
  private HistExActivity target;

  private View backLlView;

  public HistExActivity_ViewBinding(HistExActivity target) {
    // Searching the decor view only works after setContentView. The activity binds right after
    // setting its layout, so every id is present.
    this(target, target.getWindow().getDecorView());
  }

  public HistExActivity_ViewBinding(final HistExActivity target, View source) {
    this.target = target;

    View view;
    // titleTop is a plain View, so it needs no cast.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.containerBody = Utils.findRequiredViewAsType(source, R.id.containerBody, "field 'containerBody'", NoScrollViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // The message names both the field and the method because this one view backs both.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing wrapper filters rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistExActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.title = null;
    target.viewpagertab = null;
    target.containerBody = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.actionBar = null;

    // Removes the listener so the back row no longer holds a reference to the activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
