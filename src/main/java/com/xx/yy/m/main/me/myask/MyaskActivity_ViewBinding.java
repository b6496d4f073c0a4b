/*
 * Looks up thirteen views of a MyaskActivity, stores them in its fields, and sends taps on the
 * back area to the activity's onClick. The one-argument constructor searches the activity's window
 * decor view. unbind nulls every field and removes the click listener, and it may run only once.
 */
package com.xx.yy.m.main.me.myask;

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

public class MyaskActivity_ViewBinding implements Unbinder {
  private MyaskActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View viewBackLl;

  public MyaskActivity_ViewBinding(MyaskActivity target) {
    // The decor view is the root of the whole window, so it contains the content set by
    // setContentView. Binding therefore has to come after setContentView, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyaskActivity_ViewBinding(final MyaskActivity target, View source) {
    this.target = target;

    View view;
    // titleTop is taken as a plain View, so no type check is done on it.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // Throws if back_ll is missing. The cast on the next line throws if it is not a LinearLayout.
    // Both error messages name the field and method.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    viewBackLl = view;
    // The activity's onClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    MyaskActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.lv = null;
    target.flashLayout = null;

    // Detaching the listener releases the view's reference to the activity.
    viewBackLl.setOnClickListener(null);
    viewBackLl = null;
  }
}
