/*
 * Looks up six views of MstartActivity by id, assigns them to its fields, and clears them again on
 * unbind. No click listeners are attached here.
 */
package com.xx.yy.m.mstart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.xx.yy.R;

public class MstartActivity_ViewBinding implements Unbinder {
  private MstartActivity target;

  public MstartActivity_ViewBinding(MstartActivity target) {
    // The window's decor view is the lookup root. setContentView must already have run, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MstartActivity_ViewBinding(MstartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The message names the field.
    target.guideIm = Utils.findRequiredViewAsType(source, R.id.guide_im, "field 'guideIm'", ImageView.class);
    target.startRl = Utils.findRequiredViewAsType(source, R.id.start_rl, "field 'startRl'", RelativeLayout.class);
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.btnRlEnter = Utils.findRequiredViewAsType(source, R.id.btn_rl_enter, "field 'btnRlEnter'", RelativeLayout.class);
    target.btnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'btnGuideEnter'", ImageView.class);
    target.guideRl = Utils.findRequiredViewAsType(source, R.id.guide_rl, "field 'guideRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MstartActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideIm = null;
    target.startRl = null;
    target.bannerGuideContent = null;
    target.btnRlEnter = null;
    target.btnGuideEnter = null;
    target.guideRl = null;
  }
}
