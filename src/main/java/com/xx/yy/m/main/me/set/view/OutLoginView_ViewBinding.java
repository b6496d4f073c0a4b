/*
 * Connects OutLoginView's two TextView fields to their views and sends clicks on both to its
 * onClick. Construction finds each view by id under the given root, casts it into the field, and
 * keeps the view so its listener can be removed later. unbind then nulls the fields and detaches
 * both listeners.
 */
package com.xx.yy.m.main.me.set.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class OutLoginView_ViewBinding implements Unbinder {
  private OutLoginView target;

  private View disActionView;
  private View outActionView;

  public OutLoginView_ViewBinding(OutLoginView target) {
    // The popup itself serves as the root for every id lookup.
    this(target, target);
  }

  public OutLoginView_ViewBinding(final OutLoginView target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws, naming this field and method, if the id is not found under the
    // root.
    view1 = Utils.findRequiredView(view, R.id.dis_action, "field 'disAction' and method 'onClick'");
    target.disAction = Utils.castView(view1, R.id.dis_action, "field 'disAction'", TextView.class);
    disActionView = view1;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding to
    // target.onClick.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.out_action, "field 'outAction' and method 'onClick'");
    target.outAction = Utils.castView(view1, R.id.out_action, "field 'outAction'", TextView.class);
    outActionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutLoginView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disAction = null;
    target.outAction = null;

    // Listeners are removed through the stored views, since the target's fields were nulled just
    // above.
    disActionView.setOnClickListener(null);
    disActionView = null;
    outActionView.setOnClickListener(null);
    outActionView = null;
  }
}
