/*
 * Binding helper for EditExActivity. It finds each view under a root view, casts it to its
 * declared type and assigns it to the activity's field. For the five clickable containers it also
 * installs a debouncing click listener that calls the activity's onClick, keeping each view so the
 * listener can be removed later. unbind nulls every field and detaches those listeners, and a
 * second call throws. Lookups use the required variants, so a view missing from the layout fails
 * binding with an exception naming the field.
 */
package com.xx.yy.m.toex.editex;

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

public class EditExActivity_ViewBinding implements Unbinder {
  private EditExActivity target;

  /**
   * The five clickable views are kept here because unbind clears the activity's fields first and
   * still needs these references to remove the listeners.
   */
  private View view7f0801ce;

  private View view7f080069;

  private View view7f080176;

  private View view7f080083;

  private View view7f0801fd;

  public EditExActivity_ViewBinding(EditExActivity target) {
    // Searches the window's decor view, which contains the layout set by setContentView. Binding
    // must therefore come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditExActivity_ViewBinding(final EditExActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.asProbar = Utils.findRequiredViewAsType(source, R.id.as_probar, "field 'asProbar'", ProgressBar.class);
    target.proTv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'proTv'", TextView.class);
    target.proRl = Utils.findRequiredViewAsType(source, R.id.pro_rl, "field 'proRl'", RelativeLayout.class);
    target.contentRec = Utils.findRequiredViewAsType(source, R.id.content_rec, "field 'contentRec'", RecyclerView.class);
    // One lookup serves both the field and the click listener, so the cast and the listener apply
    // to the same view.
    view = Utils.findRequiredView(source, R.id.per_ll, "field 'perLl' and method 'onClick'");
    target.perLl = Utils.castView(view, R.id.per_ll, "field 'perLl'", LinearLayout.class);
    view7f0801ce = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans_card_ll, "field 'ansCardLl' and method 'onClick'");
    target.ansCardLl = Utils.castView(view, R.id.ans_card_ll, "field 'ansCardLl'", LinearLayout.class);
    view7f080069 = view;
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
    view7f080176 = view;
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
    view7f080083 = view;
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
    view7f0801fd = view;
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
    EditExActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listener removal drops the anonymous listeners' references to the activity.
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
  }
}
