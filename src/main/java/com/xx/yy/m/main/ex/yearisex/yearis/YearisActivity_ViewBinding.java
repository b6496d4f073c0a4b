/*
 * Connects a YearisActivity to its layout. The constructor looks up each widget by id, casts it
 * and stores it in the matching field. It also attaches click listeners to the back and right
 * header containers that forward to the activity's onClick. The views carrying listeners are kept
 * here so unbind can detach them. unbind clears every field and listener and may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.xx.yy.m.main.ex.yearisex.yearis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;

public class YearisActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private YearisActivity target;

    private View backLlView;
    private View rightRlView;

    public YearisActivity_ViewBinding(YearisActivity target) {
        // Uses the window's decor view as the root to search, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public YearisActivity_ViewBinding(final YearisActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when its id is absent, so
        // the layout must contain every id bound here.
        target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        backLlView = view;
        // The debouncing listener ignores further clicks until it is re-enabled after the current
        // one is handled, so a fast double tap reaches onClick once.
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
        // Same pattern as the back container: the raw view is kept in rightRlView for unbind.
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
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YearisActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.lv = null;
        target.flashLayout = null;

        // Detaching the listeners drops their hold on the activity, which the anonymous listeners
        // capture through target.
        backLlView.setOnClickListener(null);
        backLlView = null;
        rightRlView.setOnClickListener(null);
        rightRlView = null;
    }
}
