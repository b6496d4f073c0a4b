// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): lays items left to right in wrapped rows
// (horizontal orientation only), scrolling vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Row strategy that widens the views of a row so that they fill it. */
    public static final int STRATEGY_FILL_VIEW = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private int rowStrategy;
    private boolean scrollingEnabled = true, strategyOnLastRow;
    private int scrollY, contentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        /**
         * The orientation argument is ignored, so rows always run horizontally, whereas the
         * library also offers a vertical orientation.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            strategyOnLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is created and laid out on each pass, including rows far off screen, unlike
        // the library, which lays out only the visible rows and recycles the rest.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = getDecoratedMeasuredWidth(v);
            if (!row.isEmpty() && (row.size() >= maxViewsInRow || rowWidth + w > width)) {
                top += layoutRow(row, top, width - rowWidth, false);
                row.clear();
                rowWidth = 0;
            }
            row.add(v);
            rowWidth += w;
        }
        if (!row.isEmpty()) top += layoutRow(row, top, width - rowWidth, true);
        contentHeight = top + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollY);
    }

    private int layoutRow(List<View> row, int top, int free, boolean last) {
        // Only STRATEGY_FILL_VIEW changes a row here, and any other value leaves rows
        // left-aligned, whereas the library also has strategies that spread out or centre a row.
        int extra = rowStrategy == STRATEGY_FILL_VIEW && (!last || strategyOnLastRow) && free > 0 ? free / row.size() : 0;
        int height = 0;
        for (View v : row) {
            if (extra > 0) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
                int w = v.getMeasuredWidth() + extra;
                v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height, true));
            }
            height = Math.max(height, getDecoratedMeasuredHeight(v));
        }
        int left = getPaddingLeft();
        for (View v : row) {
            int g = (gravityResolver != null ? gravityResolver.getItemGravity(getPosition(v)) : childGravity) & Gravity.VERTICAL_GRAVITY_MASK;
            int h = getDecoratedMeasuredHeight(v), w = getDecoratedMeasuredWidth(v);
            int t = top + (g == Gravity.BOTTOM ? height - h : g == Gravity.TOP ? 0 : (height - h) / 2);
            layoutDecoratedWithMargins(v, left, t, left + w, t + h);
            left += w;
        }
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = dy > 0 ? Math.min(dy, Math.max(0, contentHeight - getHeight() - scrollY)) : Math.max(dy, -scrollY);
        scrollY += d;
        offsetChildrenVertical(-d);
        return d;
    }
}
