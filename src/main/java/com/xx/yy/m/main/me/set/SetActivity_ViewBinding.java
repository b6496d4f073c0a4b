/*
 * Finds every view field SetActivity declares under the given root, casts each one to its field
 * type, and wires the three clickable views to SetActivity.onClick. Those three views are also
 * kept in private fields so that unbind can remove their listeners. unbind then clears every
 * reference and can run only once.
 */
package com.xx.yy.m.main.me.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.xx.yy.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131230851;

  private View view2131231170;

  private View view2131231362;

  /**
   * This shorter form binds against the window's decor view, so the activity's content view must
   * already be set.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field in its message, if the id is missing from the layout or
   * the view has a different type. A layout change therefore fails here instead of leaving a null
   * field.
   */
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Reused holder for the three views that carry both a field and a click handler.
    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131230851 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run onClick twice, for example opening the
    // logout popup twice.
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
    view = Utils.findRequiredView(source, R.id.to_check_v, "field 'toCheckV' and method 'onClick'");
    target.toCheckV = Utils.castView(view, R.id.to_check_v, "field 'toCheckV'", RelativeLayout.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchButtonWifi = Utils.findRequiredViewAsType(source, R.id.switch_button_wifi, "field 'switchButtonWifi'", SwitchButton.class);
    target.switchButtonPosition = Utils.findRequiredViewAsType(source, R.id.switch_button_position, "field 'switchButtonPosition'", SwitchButton.class);
    target.switchButtonNext = Utils.findRequiredViewAsType(source, R.id.switch_button_next, "field 'switchButtonNext'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.out_login, "field 'outLogin' and method 'onClick'");
    target.outLogin = Utils.castView(view, R.id.out_login, "field 'outLogin'", TextView.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target reference is cleared first, so a second call hits the IllegalStateException. After
   * that the activity's view fields are nulled, and then the stored click views lose their
   * listeners.
   */
  @Override
  public void unbind() {
    SetActivity target = this.target;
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
    target.toCheckV = null;
    target.switchButtonWifi = null;
    target.switchButtonPosition = null;
    target.switchButtonNext = null;
    target.outLogin = null;

    // Each listener reaches the activity through target, so removing the listeners stops the views
    // from keeping the activity reachable.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
  }
}
