/*
 * Binds the class tab fragment's views from an inflated root. Each id is looked up, type-checked
 * and written into the matching field. The right_rl container also gets a click listener that
 * forwards to the fragment's onClick. unbind reverses this by nulling every field and removing
 * that listener, and a second unbind throws.
 */
package com.xx.yy.m.main.clazz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.xx.yy.R;
import com.xx.view.NoScrollViewPager;

public class ClazzFragment_ViewBinding implements Unbinder {
    private ClazzFragment target;

    /**
     * Holds the right_rl view so that unbind can still remove its listener after the fragment
     * field is cleared.
     */
    private View view2131231229;

    public ClazzFragment_ViewBinding(final ClazzFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout and puts the field name in the
        // message. This makes layout changes fail at bind time rather than later.
        target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
        // Fetched as a plain view first because it serves both the field and the onClick method;
        // it is cast afterwards.
        view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
        target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
        view2131231229 = view;
        // The debouncing listener drops further clicks until it is re-enabled on the main thread,
        // so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
        target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SlidingScaleTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.class_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ClazzFragment target = this.target;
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
        target.viewPager = null;

        // Detaching the listener also releases its reference to the fragment, along with the
        // cleared view field.
        view2131231229.setOnClickListener(null);
        view2131231229 = null;
    }
}
