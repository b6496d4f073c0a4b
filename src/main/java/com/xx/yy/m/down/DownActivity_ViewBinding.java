/*
 * Looks up each view of the screen by id under a root view and assigns it to the activity's
 * matching field. Clicks on the back area and the right header area are routed to the activity's
 * onClick. References to the two clickable views are kept so unbind can detach their listeners.
 * unbind clears every field and may run only once per binding.
 */
package com.xx.yy.m.down;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.view.TabPageIndicator;
import com.xx.yy.R;
import com.xx.view.NoScrollViewPager;

public class DownActivity_ViewBinding implements Unbinder {
  private DownActivity target;

  private View backLlView;

  private View rightRlView;

  public DownActivity_ViewBinding(DownActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownActivity_ViewBinding(final DownActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the field if the id is not in the
    // layout. The layout therefore has to contain every id listed here.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing listener drops a click that arrives right after another handled click, so a
    // quick double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    rightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", TabPageIndicator.class);
    target.downPager = Utils.findRequiredViewAsType(source, R.id.down_pager, "field 'downPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DownActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast instead of writing to fields that
    // are already null.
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
    target.viewpagertab = null;
    target.downPager = null;

    // The listeners are removed so the retained views no longer point back to the activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
  }
}
