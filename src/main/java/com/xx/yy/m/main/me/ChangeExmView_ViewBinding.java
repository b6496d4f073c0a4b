/*
 * Binds the popup's list and selec_rl fields, using the popup itself as the lookup source by
 * default, and routes selec_rl taps to its onClick through a debouncing listener. unbind clears
 * both fields and the listener, and throws if called a second time.
 */
package com.xx.yy.m.main.me;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class ChangeExmView_ViewBinding implements Unbinder {
  private ChangeExmView target;

  private View view2131231256;

  public ChangeExmView_ViewBinding(ChangeExmView target) {
    // The popup is its own source view, so ids are searched within its inflated content.
    this(target, target);
  }

  public ChangeExmView_ViewBinding(final ChangeExmView target, View source) {
    this.target = target;

    View view;
    target.itemLv = Utils.findRequiredViewAsType(source, R.id.item_lv, "field 'itemLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.selec_rl, "field 'selecRl' and method 'onClick'");
    target.selecRl = Utils.castView(view, R.id.selec_rl, "field 'selecRl'", RelativeLayout.class);
    view2131231256 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLv = null;
    target.selecRl = null;

    // Detaching the listener releases the popup reference held by the anonymous listener.
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
  }
}
