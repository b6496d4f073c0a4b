/*
 * Butter Knife binding for SelectErrorView. The constructor finds list_view and pop inside the
 * source view and assigns them to the target's fields. Clicks on pop go through a debouncing
 * listener to target.onClick. unbind clears those fields and the listener, and it can succeed only
 * once.
 */
package com.xx.yy.m.toex.errorrco.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.view.CommListView;
import com.xx.yy.R;

public class SelectErrorView_ViewBinding implements Unbinder {
  private SelectErrorView target;

  private View popView;

  public SelectErrorView_ViewBinding(SelectErrorView target) {
    // The popup view itself serves as the root searched for the bound ids.
    this(target, target);
  }

  public SelectErrorView_ViewBinding(final SelectErrorView target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", CommListView.class);
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'onClick'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", RelativeLayout.class);
    // The pop view is kept so unbind can remove its click listener after the target's fields are
    // cleared.
    popView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectErrorView target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.pop = null;

    popView.setOnClickListener(null);
    popView = null;
  }
}
