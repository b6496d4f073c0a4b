/*
 * Snaps a paged grid RecyclerView to whole pages. Pages are numbered by integer division of an
 * adapter position by the layout manager's items-per-page count. findSnapView picks an attached
 * child on the manager's current page, and calculateDistanceToFinalSnap asks the manager how far
 * that child's page lies. findTargetSnapPosition maps the scroll offset plus the fling direction
 * to the first adapter position of a page.
 */
package com.xx.yy.view.pagerlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * SnapHelper for PagerGridLayoutManager: a drag settles on the nearest page and a fling moves one
 * page in its direction.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // The cast is unchecked. SnapHelper hands in a view from findSnapView, or a view at the
        // position findTargetSnapPosition chose, and both return nothing for other managers.
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // With 12 items per page, position 17 gives page 1.
        int page = manager.getPosition(targetView) / manager.getOnePageSize();
        return manager.distanceToPage(page);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.currentPage();
        // The first attached child whose page matches wins. If none is laid out, null means no
        // snap happens.
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.getPosition(child) / manager.getOnePageSize() == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // pageSize() is in the units of getOffset(), while getOnePageSize() counts items. Both are
        // needed to go from offset to page and from page to position.
        int pageSize = manager.pageSize();
        // This guard avoids a division by zero below and a clamp to page -1 when there are no
        // pages.
        if (pageSize <= 0 || manager.getPageCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        // Offset 1500 with pageSize 1000 gives page 1, and a positive velocity makes it 2. Zero or
        // negative velocity keeps the floored page the offset has already entered.
        int page = manager.getOffset() / pageSize;
        if (velocity > 0) {
            page++;
        }
        // With 3 pages, page 5 becomes 2 and page -1 becomes 0. At 10 items per page, page 2
        // returns position 20.
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return page * manager.getOnePageSize();
    }
}
