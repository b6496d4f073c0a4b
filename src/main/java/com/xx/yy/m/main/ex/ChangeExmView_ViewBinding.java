/*
 * Binds ChangeExmView's two view fields from a view tree and forwards selec_rl clicks, through a
 * debouncing listener, to the popup's onClick; unbind undoes both. The one-argument constructor
 * searches the popup itself. Both lookups are required, so a layout lacking either id makes the
 * constructor throw.
 */
package com.xx.yy.m.main.ex;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class ChangeExmView_ViewBinding implements Unbinder {
  private ChangeExmView target;

  /**
   * Kept separately because unbind clears the target's field before it removes this view's
   * listener.
   */
  private View selecRlView;

  public ChangeExmView_ViewBinding(ChangeExmView target) {
    this(target, target);
  }

  public ChangeExmView_ViewBinding(final ChangeExmView target, View source) {
    this.target = target;

    target.itemLv = Utils.findRequiredViewAsType(source, R.id.item_lv, "field 'itemLv'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selec_rl, "field 'selecRl' and method 'onClick'");
    target.selecRl = Utils.castView(view, R.id.selec_rl, "field 'selecRl'", RelativeLayout.class);
    selecRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeExmView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLv = null;
    target.selecRl = null;

    selecRlView.setOnClickListener(null);
    selecRlView = null;
  }
}
