/*
 * Binding helper for EdiExmRightView. It finds list_view and pop under a root view, stores them in
 * the popup's fields and routes clicks on pop to the popup's onClick. unbind clears those fields,
 * detaches the listener and can run only once.
 */
package com.xx.yy.m.toex.edex;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.view.CommListView;
import com.xx.yy.R;

public class EdiExmRightView_ViewBinding implements Unbinder {
  private EdiExmRightView target;

  private View view7f0801d8;

  public EdiExmRightView_ViewBinding(EdiExmRightView target) {
    // Uses the popup itself as the root searched for its child views.
    this(target, target);
  }

  public EdiExmRightView_ViewBinding(final EdiExmRightView target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", CommListView.class);
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'onClick'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", RelativeLayout.class);
    // Keeps the clicked view so unbind can remove its listener after the target's field is
    // cleared.
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EdiExmRightView target = this.target;
    // A second unbind fails instead of failing silently on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.pop = null;

    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
