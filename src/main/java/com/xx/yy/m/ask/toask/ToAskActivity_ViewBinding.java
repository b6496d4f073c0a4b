/*
 * Links ToAskActivity's @BindView fields to views found by id, and routes clicks on five views to
 * target.onClick. The constructor looks up every view and keeps each clickable one in its own
 * field along with a listener. unbind later nulls every target field, detaches those listeners and
 * forgets the views. Lookups throw if an id is missing or a view has the wrong type, so the layout
 * must contain all twenty ids.
 */
package com.xx.yy.m.ask.toask;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CmEditText;
import com.xx.view.CommGridView;
import com.xx.yy.R;

public class ToAskActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and null afterwards marks the bindings as cleared.
   */
  private ToAskActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View backLlClick;
  private View toSelectKmClick;
  private View toSelectBjClick;
  private View toSelectImClick;
  private View toAddAskClick;

  public ToAskActivity_ViewBinding(ToAskActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after setContentView
    // has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ToAskActivity_ViewBinding(final ToAskActivity target, View source) {
    this.target = target;

    View view;
    // titleTop is bound as a plain View, so its type is never checked.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // The description names both the field and onClick, so the error for a missing view mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClick = view;
    // DebouncingOnClickListener drops rapid repeated clicks and forwards the rest to onClick with
    // the clicked view, whose id selects the action.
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
    // The other clickable views follow the same steps: find, cast, remember, then attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.to_select_km, "field 'toSelectKm' and method 'onClick'");
    target.toSelectKm = Utils.castView(view, R.id.to_select_km, "field 'toSelectKm'", TextView.class);
    toSelectKmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_select_bj, "field 'toSelectBj' and method 'onClick'");
    target.toSelectBj = Utils.castView(view, R.id.to_select_bj, "field 'toSelectBj'", TextView.class);
    toSelectBjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edWt = Utils.findRequiredViewAsType(source, R.id.ed_wt, "field 'edWt'", CmEditText.class);
    target.edMs = Utils.findRequiredViewAsType(source, R.id.ed_ms, "field 'edMs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.to_select_im, "field 'toSelectIm' and method 'onClick'");
    target.toSelectIm = Utils.castView(view, R.id.to_select_im, "field 'toSelectIm'", RelativeLayout.class);
    toSelectImClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_add_ask, "field 'toAddAsk' and method 'onClick'");
    target.toAddAsk = Utils.castView(view, R.id.to_add_ask, "field 'toAddAsk'", TextView.class);
    toAddAskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    target.selectGr = Utils.findRequiredViewAsType(source, R.id.select_gr, "field 'selectGr'", CommGridView.class);
    target.selectIm = Utils.findRequiredViewAsType(source, R.id.select_im, "field 'selectIm'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToAskActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later unbind call is rejected.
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
    target.toSelectKm = null;
    target.toSelectBj = null;
    target.edWt = null;
    target.edMs = null;
    target.toSelectIm = null;
    target.toAddAsk = null;
    target.flashLayout = null;
    target.selectGr = null;
    target.selectIm = null;

    // Listeners are detached through the stored views rather than the target's fields, since those
    // were nulled just above.
    backLlClick.setOnClickListener(null);
    backLlClick = null;
    toSelectKmClick.setOnClickListener(null);
    toSelectKmClick = null;
    toSelectBjClick.setOnClickListener(null);
    toSelectBjClick = null;
    toSelectImClick.setOnClickListener(null);
    toSelectImClick = null;
    toAddAskClick.setOnClickListener(null);
    toAddAskClick = null;
  }
}
