/*
 * Treats the BottomBarItem children as one exclusive selection. After inflation it collects the
 * items in child order and wires each tap to setCurrentItem. With a ViewPager attached, a tap goes
 * through the pager and returns through its page listener, so pager swipes and taps share one path
 * into select. Without a pager, a tap calls select directly. select records mCurrentItem, restyles
 * every item and notifies the listener.
 */
package com.xx.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar holding BottomBarItem children. Once tied to a ViewPager, tapping an item
 * shows its page and a page change selects its item; every change of selection is reported to the
 * OnItemSelectedListener.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> mItems = new ArrayList<>();
    private ViewPager mViewPager;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mCurrentItem;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mItems.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                // The index counts only BottomBarItem children, so other child views do not shift
                // item positions.
                final int position = mItems.size();
                mItems.add((BottomBarItem) child);
                child.setOnClickListener(v -> setCurrentItem(position));
            }
        }
        // mCurrentItem starts at 0, so the first item shows as selected before any pager is
        // attached.
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setStatus(i == mCurrentItem);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs the bar to the pager's current page. If that page is 0, nothing happens and no
        // callback fires, because select ignores the current item.
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public void setCurrentItem(int currentItem) {
        if (mViewPager != null) {
            // Jumps without smooth scrolling; the page listener then calls select.
            mViewPager.setCurrentItem(currentItem, false);
        } else {
            select(currentItem);
        }
    }

    private void select(int position) {
        // Selecting the current item again, or a position outside the items, changes nothing and
        // fires no callback.
        if (position == mCurrentItem || position < 0 || position >= mItems.size()) {
            return;
        }
        int previous = mCurrentItem;
        mCurrentItem = position;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setStatus(i == position);
        }
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItems.get(position), previous, position);
        }
    }
}
