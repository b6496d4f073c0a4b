/*
 * Finds each annotated view of the activity by id under a root view, stores it in the matching
 * field and routes back_ll clicks to onClick; unbind undoes all of this. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set. The
 * ButterKnife lookup helpers throw if an id is absent or its view has another type. Only the first
 * unbind succeeds: it clears target at the start so that a later call throws
 * IllegalStateException, then sets every field to null and removes the click listener.
 */
package com.xx.yy.m.main.ex.fzmk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class FzmkActivity_ViewBinding implements Unbinder {
  private FzmkActivity target;

  /**
   * Kept separately because unbind sets target.backLl to null before it removes the listener.
   */
  private View backLlViewRef;

  public FzmkActivity_ViewBinding(FzmkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FzmkActivity_ViewBinding(final FzmkActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // which ones needed it.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlViewRef = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before it forwards to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FzmkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the guard above.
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
    target.lv = null;
    target.flashLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backLlViewRef.setOnClickListener(null);
    backLlViewRef = null;
  }
}
