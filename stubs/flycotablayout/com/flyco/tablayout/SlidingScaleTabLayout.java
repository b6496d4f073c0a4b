// Stand-in for SlidingScaleTabLayout (com.flyco.tablayout): scrollable strip of title tabs, the selected one larger and
// bold; it follows a ViewPager or stands alone with setTitle.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingScaleTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int current;
    private OnTabSelectListener listener;
    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(follower);
        viewPager = vp;
        vp.addOnPageChangeListener(follower);
        // A pager without an adapter gives an empty strip here, whereas the library's setViewPager
        // throws IllegalStateException for a null pager or adapter.
        int n = vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
        String[] titles = new String[n];
        for (int i = 0; i < n; i++) {
            CharSequence t = vp.getAdapter().getPageTitle(i);
            titles[i] = t == null ? "" : t.toString();
        }
        build(titles, vp.getCurrentItem());
    }

    public void setTitle(String[] titles) {
        build(titles, 0);
    }

    public void setCurrentTab(int position) {
        if (viewPager != null && viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    private void build(String[] titles, int selected) {
        tabs.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            final int position = i;
            tv.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            tabs.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(selected);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tv = (TextView) tabs.getChildAt(i);
            boolean on = i == position;
            // Selected and unselected sizes, weights and colours are fixed here, and no indicator
            // is drawn, whereas the library reads these from the layout's attributes.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? 18 : 14);
            tv.setTypeface(Typeface.DEFAULT, on ? Typeface.BOLD : Typeface.NORMAL);
            tv.setTextColor(on ? 0xFF333333 : 0xFF999999);
        }
        if (position >= 0 && position < tabs.getChildCount()) {
            TextView tv = (TextView) tabs.getChildAt(position);
            post(() -> smoothScrollTo(tv.getLeft() - (getWidth() - tv.getWidth()) / 2, 0));
        }
    }
}
