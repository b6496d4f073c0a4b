/*
 * Keeps a row of TextView tabs in step with a ViewPager and draws decorations over them.
 * setViewPager builds one weighted tab per adapter page and registers mPageListener. Scrolling
 * updates mCurrentPosition and mCurrentOffset, which steer only the underline; a settled page sets
 * mSelectedPosition, which steers only the text colours. onDraw paints a divider at the right edge
 * of every tab but the last, then the underline between the current and next tab.
 */
package com.xx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one tab per page titled by the adapter's page title, an underline
 * indicator that follows the pager, and dividers between tabs. Tapping a tab, while the strip is
 * enabled, shows its page.
 */
public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        /** Tabs share the width equally; every tab's indicator has the width of the widest title. */
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private IndicatorMode mIndicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    /**
     * These hold the page whose left edge is showing and the fraction scrolled past it; together
     * they place the underline mid-swipe.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;
    private int mSelectedPosition;
    private int mIndicatorHeight;
    private int mDividerPadding;
    private int mTextColor = Color.GRAY;
    private int mTextColorSelected = Color.BLACK;
    private int mTextSize;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        // Fires on every frame of a swipe, so it only redraws and does not restyle the tabs.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Resetting the offset makes the underline snap to the centre of the selected tab.
            mSelectedPosition = position;
            mCurrentPosition = position;
            mCurrentOffset = 0;
            updateTabStyles();
            invalidate();
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the scroll view's width so the weighted tabs split it evenly.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        // 14sp is converted to pixels here because updateTabStyles applies sizes in pixels.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(Color.BLACK);
        mDividerPaint.setColor(Color.LTGRAY);
        // At least 1 px, so the divider stays visible on low-density screens.
        mDividerPaint.setStrokeWidth(Math.max(1, density));
    }

    public void setViewPager(ViewPager pager) {
        if (mViewPager != null) {
            // Detaches from the previous pager so its scrolling no longer drives this strip.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // Tabs are rebuilt from scratch each time; a pager with no adapter leaves the strip empty.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(v -> {
                // While the strip is disabled the tabs still receive taps, but the taps are
                // ignored.
                if (isEnabled()) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share, whatever its title length.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts in the settled state of the pager's current page, with no offset.
        mSelectedPosition = pager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        mCurrentOffset = 0;
        updateTabStyles();
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        mIndicatorMode = indicatorMode;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerPadding(int padding) {
        mDividerPadding = padding;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        mTextColorSelected = color;
        updateTabStyles();
    }

    /** Text size in pixels. */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // COMPLEX_UNIT_PX is used because mTextSize is already in pixels; plain setTextSize
            // would read the value as sp.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(i == mSelectedPosition ? mTextColorSelected : mTextColor);
        }
        invalidate();
    }

    /**
     * Returns the widest title in pixels, measured with each tab's own paint; every tab's
     * underline gets this width. It is recomputed on each draw.
     */
    private float indicatorWidth() {
        float width = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            width = Math.max(width, tab.getPaint().measureText(tab.getText().toString()));
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        for (int i = 0; i < count - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
        // Clamped so that a position beyond the last tab still draws under the last one.
        View current = mTabsContainer.getChildAt(Math.min(mCurrentPosition, count - 1));
        float center = (current.getLeft() + current.getRight()) / 2f;
        // Mid-swipe, the centre moves linearly toward the next tab: centres at 100 and 300 with an
        // offset of 0.25 give 150.
        if (mCurrentOffset > 0 && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * mCurrentOffset;
        }
        float half = indicatorWidth() / 2f;
        // The underline runs along the bottom edge and is mIndicatorHeight tall.
        canvas.drawRect(center - half, height - mIndicatorHeight, center + half, height, mIndicatorPaint);
    }
}
