/*
 * Links the activity's fields to the views of its layout and routes back_ll clicks to onClick
 * through a debouncing listener; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it only works after setContentView. Each view is required, so a missing
 * id or a wrong type fails while binding rather than later.
 */
package com.xx.yy.videobase.projection.projectionserach;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class ProjectionSerachActivity_ViewBinding implements Unbinder {
  private ProjectionSerachActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backLlView;

  public ProjectionSerachActivity_ViewBinding(ProjectionSerachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectionSerachActivity_ViewBinding(final ProjectionSerachActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectionSerachActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.lv = null;
    target.flashLayout = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
