/*
 * Connects ColKmActivity's annotated fields to views in the inflated layout and wires the back
 * image to onClick. The constructor looks up each id under the given root and casts it to the
 * field's type. unbind reverses this by nulling every field and detaching the click listener,
 * after which the binding cannot be used again.
 */
package com.xx.yy.m.toex.col.colkm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class ColKmActivity_ViewBinding implements Unbinder {
  private ColKmActivity target;

  /**
   * Kept only so that unbind can remove the listener attached to the back view.
   */
  private View view7f080082;

  @UiThread
  public ColKmActivity_ViewBinding(ColKmActivity target) {
    // Uses the window's decor view as the search root, so the layout must already have been set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColKmActivity_ViewBinding(final ColKmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing from the
    // layout, so a removed view id fails at bind time instead of leaving a null field.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noInfoIm = Utils.findRequiredViewAsType(source, R.id.no_info_im, "field 'noInfoIm'", ImageView.class);
    target.infoRecler = Utils.findRequiredViewAsType(source, R.id.info_recler, "field 'infoRecler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The back view is found once and used both as the field and as the click target, which is why
    // the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080082 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls onClick, and thus finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColKmActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.title = null;
    target.noInfoIm = null;
    target.infoRecler = null;
    target.refresh = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.actionBar = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
