/*
 * Looks up the views of AnswerActivity's layout by id and stores them in the activity's fields,
 * failing with the quoted description when a required view is missing or has the wrong type. Five
 * views (back, right menu, previous, answer card, next) also get a debounced click listener that
 * calls the activity's onClick, and are kept here so unbind can detach them. unbind nulls every
 * field and listener and may run only once.
 */
package com.xx.yy.m.toex.answer;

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

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  private View backView;

  private View rightRlView;

  private View perLlView;

  private View ansCardLlView;

  private View lNextView;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the field, kept for
    // unbind, and then given a listener.
    View view;
    // titleTop has no handler and is stored as a plain View, so no cast is needed.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    rightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress views and the list that initData hands to the presenter.
    target.asProbar = Utils.findRequiredViewAsType(source, R.id.as_probar, "field 'asProbar'", ProgressBar.class);
    target.proTv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'proTv'", TextView.class);
    target.proRl = Utils.findRequiredViewAsType(source, R.id.pro_rl, "field 'proRl'", RelativeLayout.class);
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
    // Result indicator that AnswerActivity.toShow updates.
    target.asShowIm = Utils.findRequiredViewAsType(source, R.id.as_show_im, "field 'asShowIm'", ImageView.class);
    target.asShowTx = Utils.findRequiredViewAsType(source, R.id.as_show_tx, "field 'asShowTx'", TextView.class);
    target.ansAnsShow = Utils.findRequiredViewAsType(source, R.id.ans_ansShow, "field 'ansAnsShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.l_next, "field 'lNext' and method 'onClick'");
    target.lNext = Utils.castView(view, R.id.l_next, "field 'lNext'", LinearLayout.class);
    lNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", RelativeLayout.class);
    // The two views that showInfo switches between.
    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.paperRl = Utils.findRequiredViewAsType(source, R.id.paper_rl, "field 'paperRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind finds null and throws IllegalStateException.
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.titleTop = null;
    target.back = null;
    target.title = null;
    target.titleLl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.asProbar = null;
    target.proTv = null;
    target.proRl = null;
    target.contentRec = null;
    target.perLl = null;
    target.ansCardLl = null;
    target.asShowIm = null;
    target.asShowTx = null;
    target.ansAnsShow = null;
    target.lNext = null;
    target.bottom = null;
    target.slidingLayout = null;
    target.noInfoIm = null;
    target.paperRl = null;

    // Listeners are removed before the references are dropped, because they hold the activity as
    // their target.
    backView.setOnClickListener(null);
    backView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
    perLlView.setOnClickListener(null);
    perLlView = null;
    ansCardLlView.setOnClickListener(null);
    ansCardLlView = null;
    lNextView.setOnClickListener(null);
    lNextView = null;
  }
}
