/*
 * Connects TpaperActivity to its layout. The constructor looks up each view by id under the source
 * view, stores it in the matching activity field, and gives each of the six clickable views a
 * listener that calls onClick; unbind reverses this. The activity's view fields are usable only
 * between construction and unbind.
 */
package com.xx.yy.m.toex.tpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;
import com.xx.yy.m.toex.CountDownView;

public class TpaperActivity_ViewBinding implements Unbinder {
  private TpaperActivity target;

  private View backView;

  private View rightRlView;

  private View perLlView;

  private View ansCardLlView;

  private View toSubView;

  private View lNextView;

  /**
   * With only the activity given, the search root is its window's decor view, so setContentView
   * must already have run, as onCreate does before ButterKnife.bind.
   */
  public TpaperActivity_ViewBinding(TpaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TpaperActivity_ViewBinding(final TpaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message includes the description
    // naming the field and method; castView throws when the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is also kept in a field of its own so unbind can detach its listener after the
    // activity field is cleared.
    backView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run again
    // after an accepted click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.countdownLl = Utils.findRequiredViewAsType(source, R.id.countdown_ll, "field 'countdownLl'", LinearLayout.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    // Same lookup, store and listener pattern as for back; each listener passes the clicked view
    // so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    rightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.asProbar = Utils.findRequiredViewAsType(source, R.id.as_probar, "field 'asProbar'", ProgressBar.class);
    target.proTv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'proTv'", TextView.class);
    target.contentRec = Utils.findRequiredViewAsType(source, R.id.content_rec, "field 'contentRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.per_ll, "field 'perLl' and method 'onClick'");
    target.perLl = Utils.castView(view, R.id.per_ll, "field 'perLl'", LinearLayout.class);
    perLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans_card_ll, "field 'ansCardLl' and method 'onClick'");
    target.ansCardLl = Utils.castView(view, R.id.ans_card_ll, "field 'ansCardLl'", LinearLayout.class);
    ansCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sub, "field 'toSub' and method 'onClick'");
    target.toSub = Utils.castView(view, R.id.to_sub, "field 'toSub'", TextView.class);
    toSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_next, "field 'lNext' and method 'onClick'");
    target.lNext = Utils.castView(view, R.id.l_next, "field 'lNext'", LinearLayout.class);
    lNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paperRl = Utils.findRequiredViewAsType(source, R.id.paper_rl, "field 'paperRl'", RelativeLayout.class);
    target.noInfoTv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'noInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TpaperActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, so any later use of them from the
    // activity fails.
    target.back = null;
    target.title = null;
    target.titleLl = null;
    target.countdownLl = null;
    target.countDownView = null;
    target.rightIm = null;
    target.rightRl = null;
    target.asProbar = null;
    target.proTv = null;
    target.contentRec = null;
    target.perLl = null;
    target.ansCardLl = null;
    target.toSub = null;
    target.lNext = null;
    target.paperRl = null;
    target.noInfoTv = null;

    // Listeners are removed from the kept views so they no longer hold the binding and its
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
    perLlView.setOnClickListener(null);
    perLlView = null;
    ansCardLlView.setOnClickListener(null);
    ansCardLlView = null;
    toSubView.setOnClickListener(null);
    toSubView = null;
    lNextView.setOnClickListener(null);
    lNextView = null;
  }
}
