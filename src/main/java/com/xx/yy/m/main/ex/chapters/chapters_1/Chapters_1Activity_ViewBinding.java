/*
 * Looks up, inside a source view, each view the activity marks with @BindView and stores them in
 * the activity's fields. It also attaches debounced click listeners on back_ll and right_rl that
 * forward to onClick. unbind reverses this: it clears the fields, removes the listeners and drops
 * the target, so each binding object can be unbound only once.
 */
package com.xx.yy.m.main.ex.chapters.chapters_1;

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

public class Chapters_1Activity_ViewBinding implements Unbinder {
  private Chapters_1Activity target;

  private View backLlClickView;
  private View rightRlClickView;

  public Chapters_1Activity_ViewBinding(Chapters_1Activity target) {
    // This form searches the whole window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Chapters_1Activity_ViewBinding(final Chapters_1Activity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // back_ll is both a field and a click source. It is fetched as a plain View, kept for unbind,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    // The debouncing listener drops extra taps that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Chapters_1Activity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLl = null;
    target.title = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.lv = null;
    target.flashLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
    rightRlClickView.setOnClickListener(null);
    rightRlClickView = null;
  }
}
