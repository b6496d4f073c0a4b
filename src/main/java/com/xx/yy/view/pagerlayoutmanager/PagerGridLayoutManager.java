/*
 * Scrolls by one pixel offset, mOffset, along the paging axis. Every layout and scroll clamps it
 * to between 0 and (pages - 1) x page size and refills only the items of the pages the window
 * touches. Page requests made before the view has a size wait in mPendingPage until
 * onLayoutChildren can turn them into an offset. Page count and current page reach the listener
 * through dispatchPageState, which is posted after layout and run directly when scrolling goes
 * idle, and reports only changes.
 */
package com.xx.yy.view.pagerlayoutmanager;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * LayoutManager that lays items out in pages of rows x columns, the pages side by side
 * (HORIZONTAL) or one under the other (VERTICAL). The PageListener hears the page count and the
 * page shown once a layout or a scroll settles.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    /**
     * Items per page; a position maps to page position / mOnePageSize, e.g. 2 x 4 gives 8, so
     * position 13 is page 1, index 5.
     */
    private final int mOnePageSize;
    /**
     * Pixels scrolled from the start of page 0 along the paging axis; page p starts at p x
     * pageSize().
     */
    private int mOffset;
    /**
     * -1 means none; set when scrollToPage runs before the view has been measured.
     */
    private int mPendingPage = -1;
    /**
     * Last values sent to the listener; -1 makes the first dispatch report both.
     */
    private int mPageCount = -1;
    private int mPageIndex = -1;
    /**
     * Set on attach; smooth scrolling and posting page state do nothing without it.
     */
    private RecyclerView mRecyclerView;
    private PageListener mPageListener;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
        mOnePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    /** Shows the page at once. */
    public void scrollToPage(int pageIndex) {
        if (mRecyclerView != null) {
            // Stops any fling or smooth scroll so it cannot move the offset away after the jump.
            mRecyclerView.stopScroll();
        }
        // Before measurement the page size is unknown, so the page is kept for onLayoutChildren.
        if (pageSize() <= 0) {
            mPendingPage = pageIndex;
        } else {
            // Clamped to an existing page: with 3 pages, a request for page 7 lands on page 2 at
            // offset 2 x pageSize.
            mOffset = Math.max(0, Math.min(pageIndex, getPageCount() - 1)) * pageSize();
        }
        requestLayout();
    }

    public void nextPage() {
        // Past the last page the target is clamped, so nextPage there only realigns to the last
        // page's start.
        smoothScrollToPage(currentPage() + 1);
    }

    public void prePage() {
        smoothScrollToPage(currentPage() - 1);
    }

    private void smoothScrollToPage(int pageIndex) {
        if (mRecyclerView == null || getPageCount() == 0) {
            return;
        }
        int page = Math.max(0, Math.min(pageIndex, getPageCount() - 1));
        int[] distance = distanceToPage(page);
        // A pixel distance; RecyclerView feeds it back through scrollBy, which clamps it again.
        mRecyclerView.smoothScrollBy(distance[0], distance[1]);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the page holding the position: with 8 per page, position 13 shows page 1.
        scrollToPage(position / mOnePageSize);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing is placed in the pre-layout pass; only the real pass lays out views.
        if (state.isPreLayout()) {
            return;
        }
        // With no items or no size yet, every view goes back to the recycler and the offset
        // resets, but the listener still hears the page count.
        if (getItemCount() == 0 || pageSize() <= 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            postPageState();
            return;
        }
        // A page asked for before measurement becomes an offset here; the clamp below handles
        // pages past the end.
        if (mPendingPage >= 0) {
            mOffset = mPendingPage * pageSize();
            mPendingPage = -1;
        }
        // Re-clamped because the item count or size may have changed since the offset was set,
        // e.g. after items were removed from the last page.
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        fill(recycler);
        postPageState();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Clamped so scrolling stops at the first and last page: offset 2000, max 2160 and delta
        // 500 consume only 160, and the smaller return ends the fling there.
        int newOffset = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int consumed = newOffset - mOffset;
        mOffset = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Page state is reported once scrolling settles, not on every scrolled pixel.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPageState();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The SmoothScroller gets only the direction toward the target's page, each component -1,
        // 0 or 1.
        int[] distance = distanceToPage(targetPosition / mOnePageSize);
        return new PointF(Integer.signum(distance[0]), Integer.signum(distance[1]));
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return canScrollHorizontally() ? mOffset : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // The range counts whole pages, so a partly filled last page scrolls as a full one.
        return canScrollHorizontally() ? getPageCount() * pageSize() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return canScrollHorizontally() ? pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return canScrollVertically() ? mOffset : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return canScrollVertically() ? getPageCount() * pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return canScrollVertically() ? pageSize() : 0;
    }

    /** Lays out the items of the pages that show in the window [offset, offset + page size). */
    private void fill(RecyclerView.Recycler recycler) {
        // Every view is scrapped and re-added each pass; views still needed come back from scrap
        // and the rest are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int pageSize = pageSize();
        // Integer division leaves leftover pixels empty: width 1000 with 3 columns gives cells of
        // 333.
        int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        // Pages the window touches: offset 1500 with pageSize 1000 gives pages 1 and 2, offset
        // 1000 only page 1.
        int firstPage = mOffset / pageSize;
        int lastPage = (mOffset + pageSize - 1) / pageSize;
        // Stops at the item count, so a short last page lays out only the items it has.
        int end = Math.min((lastPage + 1) * mOnePageSize, getItemCount());
        for (int position = firstPage * mOnePageSize; position < end; position++) {
            int page = position / mOnePageSize;
            int index = position % mOnePageSize;
            int x = (index % mColumns) * itemWidth;
            int y = (index / mColumns) * itemHeight;
            if (mOrientation == HORIZONTAL) {
                // Shifts into window coordinates; items wholly outside the window are skipped and
                // never bound.
                x += page * pageSize - mOffset;
                if (x + itemWidth <= 0 || x >= pageSize) {
                    continue;
                }
            } else {
                y += page * pageSize - mOffset;
                if (y + itemHeight <= 0 || y >= pageSize) {
                    continue;
                }
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            // Measures only when needed, always to the exact cell size, so item layout params
            // cannot change the grid.
            if (view.isLayoutRequested() || view.getMeasuredWidth() != itemWidth || view.getMeasuredHeight() != itemHeight) {
                view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        // Copied because recycling a view takes it out of the scrap list being iterated.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    /** Width (HORIZONTAL) or height (VERTICAL) of one page. */
    int pageSize() {
        return mOrientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getPageCount() {
        // Ceiling division: 17 items at 8 per page give 3 pages.
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    int getOffset() {
        return mOffset;
    }

    private int maxOffset() {
        // Start of the last page; 0 with one page or none.
        return Math.max(0, getPageCount() - 1) * pageSize();
    }

    /** The page that covers most of the window. */
    int currentPage() {
        int pageSize = pageSize();
        // Rounds to the nearest page start: with pageSize 1000, offset 1499 gives page 1 and
        // offset 1500 gives page 2.
        return pageSize <= 0 ? 0 : (mOffset + pageSize / 2) / pageSize;
    }

    /** {dx, dy} from the present offset to the start of the page. */
    int[] distanceToPage(int pageIndex) {
        // Negative when the page lies before the offset, which scrolls back.
        int distance = pageIndex * pageSize() - mOffset;
        return mOrientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    private void postPageState() {
        // Listeners may touch the adapter, which RecyclerView forbids during layout.
        if (mRecyclerView != null) {
            mRecyclerView.post(this::dispatchPageState);
        }
    }

    private void dispatchPageState() {
        if (mPageListener == null) {
            return;
        }
        int count = getPageCount();
        // Reports only changes, compared against the values last sent.
        if (count != mPageCount) {
            mPageCount = count;
            mPageListener.onPageSizeChanged(count);
        }
        // With no items only the count is reported, and mPageIndex keeps its last value.
        if (count > 0) {
            int page = Math.min(currentPage(), count - 1);
            if (page != mPageIndex) {
                mPageIndex = page;
                mPageListener.onPageSelect(page);
            }
        }
    }
}
