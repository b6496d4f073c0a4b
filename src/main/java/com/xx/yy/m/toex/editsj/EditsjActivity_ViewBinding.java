/*
 * Wires EditsjActivity's annotated fields and click handler to views in a layout tree. The
 * constructor looks up each id, checks its type and stores the view on the activity. The five
 * clickable views also get a listener that forwards to onClick, and they are remembered here.
 * unbind reverses all of it once, clearing the activity's fields and detaching the listeners.
 */
package com.xx.yy.m.toex.editsj;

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

public class EditsjActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it so that a second unbind can be
   * detected.
   */
  private EditsjActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the listeners after
   * those fields are nulled.
   */
  private View perLlClickView;
  private View ansCardLlClickView;
  private View lNextClickView;
  private View backLlClickView;
  private View rightRlClickView;

  public EditsjActivity_ViewBinding(EditsjActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditsjActivity_ViewBinding(final EditsjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these ids fails at bind time rather than later through a null field.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.asProbar = Utils.findRequiredViewAsType(source, R.id.as_probar, "field 'asProbar'", ProgressBar.class);
    target.proTv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'proTv'", TextView.class);
    target.proRl = Utils.findRequiredViewAsType(source, R.id.pro_rl, "field 'proRl'", RelativeLayout.class);
    target.contentRec = Utils.findRequiredViewAsType(source, R.id.content_rec, "field 'contentRec'", RecyclerView.class);
    // Each clickable view is looked up once and then cast with castView, which fails with the
    // description if the view is not a LinearLayout; that same view instance then gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.per_ll, "field 'perLl' and method 'onClick'");
    target.perLl = Utils.castView(view, R.id.per_ll, "field 'perLl'", LinearLayout.class);
    perLlClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap on previous or next calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans_card_ll, "field 'ansCardLl' and method 'onClick'");
    target.ansCardLl = Utils.castView(view, R.id.ans_card_ll, "field 'ansCardLl'", LinearLayout.class);
    ansCardLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.asShowIm = Utils.findRequiredViewAsType(source, R.id.as_show_im, "field 'asShowIm'", ImageView.class);
    target.asShowTx = Utils.findRequiredViewAsType(source, R.id.as_show_tx, "field 'asShowTx'", TextView.class);
    target.ansAnsShow = Utils.findRequiredViewAsType(source, R.id.ans_ansShow, "field 'ansAnsShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.l_next, "field 'lNext' and method 'onClick'");
    target.lNext = Utils.castView(view, R.id.l_next, "field 'lNext'", LinearLayout.class);
    lNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.paperRl = Utils.findRequiredViewAsType(source, R.id.paper_rl, "field 'paperRl'", RelativeLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", RelativeLayout.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    rightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditsjActivity target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.titleTop = null;
    target.title = null;
    target.noInfoIm = null;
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
    target.paperRl = null;
    target.slidingLayout = null;
    target.rightIm = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightRl = null;
    target.actionBar = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listener objects.
    perLlClickView.setOnClickListener(null);
    perLlClickView = null;
    ansCardLlClickView.setOnClickListener(null);
    ansCardLlClickView = null;
    lNextClickView.setOnClickListener(null);
    lNextClickView = null;
    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
    rightRlClickView.setOnClickListener(null);
    rightRlClickView = null;
  }
}
