/*
 * Binds every annotated view of ErrorRcoActivity and routes clicks on the selector, the submit
 * button and the back row to the activity's onClick. The three clickable views are kept in fields
 * so unbind can remove their listeners. unbind then nulls every bound field, and a second call
 * throws.
 */
package com.xx.yy.m.toex.errorrco;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.view.ShadowLayout;
import com.xx.yy.R;

public class ErrorRcoActivity_ViewBinding implements Unbinder {
  private ErrorRcoActivity target;

  private View selectViewClick;
  private View toSubClick;
  private View backLlClick;

  /**
   * Used when binding an activity. It searches the whole window, so setContentView must already
   * have run.
   */
  public ErrorRcoActivity_ViewBinding(ErrorRcoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorRcoActivity_ViewBinding(final ErrorRcoActivity target, View source) {
    this.target = target;

    // titleTop is looked up as a plain View because its field has that type, so no cast check is
    // made.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selectNameTv = Utils.findRequiredViewAsType(source, R.id.select_name_tv, "field 'selectNameTv'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.select_view, "field 'selectView' and method 'onClick'");
    target.selectView = Utils.castView(view, R.id.select_view, "field 'selectView'", ShadowLayout.class);
    selectViewClick = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a button reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.to_sub, "field 'toSub' and method 'onClick'");
    target.toSub = Utils.castView(view, R.id.to_sub, "field 'toSub'", ShadowLayout.class);
    toSubClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClick = view;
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
    ErrorRcoActivity target = this.target;
    // A second unbind fails instead of doing nothing, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.title = null;
    target.selectNameTv = null;
    target.selectView = null;
    target.edContent = null;
    target.toSub = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.actionBar = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    selectViewClick.setOnClickListener(null);
    selectViewClick = null;
    toSubClick.setOnClickListener(null);
    toSubClick = null;
    backLlClick.setOnClickListener(null);
    backLlClick = null;
  }
}
