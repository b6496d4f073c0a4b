/*
 * ViewPager with paging by touch switched off until setScroll(true), plus an optional fixed height
 * per page. addHeight records a pixel height under a page index; resetHeight then writes it into
 * the layout params, and onMeasure forces it as an exact measure spec. For example, addHeight(1,
 * 600) then resetHeight(1) gives a height of 600 px; an index with no entry leaves the height
 * unchanged.
 */
package com.xx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class NoScrollViewPager extends ViewPager {
    /**
     * Page index to height in pixels; a later addHeight for the same index overwrites the earlier
     * value.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    private boolean isScroll;
    private int currentPage;

    public NoScrollViewPager(Context context) {
        super(context);
        isScroll = false;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        isScroll = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only records the page index and resizes; it does not switch the shown page.
     */
    public void resetHeight(int current) {
        currentPage = current;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
        if ((map.size() > 0) && map.containsKey(currentPage)) {
            if (layoutParams == null) {
                // With no layout params yet, new ones are made with full width and the stored
                // height.
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, map.get(current));
            } else {
                layoutParams.height = map.get(currentPage);
            }
            setLayoutParams(layoutParams);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if ((map.size() > 0) && map.containsKey(currentPage)) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(map.get(currentPage), MeasureSpec.EXACTLY);
            }

        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    public void addHeight(int current, int height) {
         map.put(current,height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isScroll) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Never intercepting while disabled leaves touches to the page's child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isScroll) {
            return super.onTouchEvent(event);
        } else {
            // Consuming the event while disabled keeps the pager from paging and stops the touch
            // from reaching views behind it.
            return true;
        }
    }

    public void setScroll(boolean flag) {
        isScroll = flag;
    }
}
