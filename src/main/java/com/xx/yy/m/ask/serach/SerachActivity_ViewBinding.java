/*
 * ButterKnife binding for SerachActivity. The constructor finds each required view under the
 * source root, casts it to the field's type, writes it into the activity and attaches a debounced
 * click listener to the delete-history icon. unbind reverses this by clearing every field and
 * detaching that listener.
 */
package com.xx.yy.m.ask.serach;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CmEditText;
import com.xx.yy.R;

public class SerachActivity_ViewBinding implements Unbinder {
    private SerachActivity target;

    /**
     * Keeps the clickable delete icon so unbind can remove its listener after the activity field
     * has been cleared.
     */
    private View view7f080283;

    public SerachActivity_ViewBinding(SerachActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SerachActivity_ViewBinding(final SerachActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing; the quoted text names the field in that
        // error.
        target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", CmEditText.class);
        target.toClear = Utils.findRequiredViewAsType(source, R.id.to_clear, "field 'toClear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_hist_im, "field 'deleteHistIm' and method 'onClick'");
        target.deleteHistIm = Utils.castView(view, R.id.delete_hist_im, "field 'deleteHistIm'", ImageView.class);
        view7f080283 = view;
        // The debouncing listener ignores rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.histRecy = Utils.findRequiredViewAsType(source, R.id.hist_recy, "field 'histRecy'", RecyclerView.class);
        target.cusRecy = Utils.findRequiredViewAsType(source, R.id.cus_recy, "field 'cusRecy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SerachActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTop = null;
        target.userName = null;
        target.toClear = null;
        target.deleteHistIm = null;
        target.histRecy = null;
        target.cusRecy = null;
        target.refreshLayout = null;
        target.main = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        view7f080283.setOnClickListener(null);
        view7f080283 = null;
    }
}
