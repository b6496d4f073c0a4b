// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-down refresh and
// pull-up load-more around one content child; an optional RefreshHeader child sits fixed behind the content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private boolean enableLoadMore, manualLoadMore, dragging, pullDown, initialized;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) return;
            setState(RefreshState.RefreshFinish);
            int wait = header != null ? header.onFinish(this, true) : 0;
            postDelayed(this::reset, wait);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state != RefreshState.Loading) return;
            setState(RefreshState.LoadFinish);
            reset();
        }, delayed);
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a RefreshHeader and one content child are recognized here; the library also
            // accepts a RefreshFooter child, which this stub has no notion of.
            if (child instanceof RefreshHeader && header == null) header = (RefreshHeader) child;
            else if (content == null) content = child;
        }
        if (header != null) header.getView().setVisibility(INVISIBLE);
        if (content != null) bringChildToFront(content);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, child == content ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (child == content) h = child.getMeasuredHeight();
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (header != null && !initialized) {
            initialized = true;
            // The kernel given to the header has no methods in this stub, unlike the library's
            // RefreshKernel, through which a header can reach the layout and move or animate the
            // spinner.
            header.onInitialized(new RefreshKernel() {
            }, headerHeight(), maxDrag());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(dy)) {
                    // The offset is simply half the pull beyond the touch slop and is never capped
                    // at maxDrag, whereas the library damps the drag (rate one half by default) so
                    // the offset approaches the max drag height.
                    int o = (int) Math.max(0, ((pullDown ? dy : -dy) - touchSlop) / 2);
                    moveTo(pullDown ? o : -o);
                    setState(pullDown ? (o >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                            : (o >= headerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) startRefresh();
                    else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                    else reset();
                }
                return true;
        }
        return true;
    }

    private boolean startDragIfPulled(float dy) {
        if (!dragging && state == RefreshState.None && content != null && Math.abs(dy) > touchSlop) {
            View target = scrollTarget(content);
            if (target == null) target = content;
            if (dy > 0 && !target.canScrollVertically(-1)) dragging = pullDown = true;
            else if (dy < 0 && enableLoadMore && !target.canScrollVertically(1)) {
                dragging = true;
                pullDown = false;
            }
        }
        return dragging;
    }

    private static View scrollTarget(View v) {
        if (v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView || v instanceof WebView) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = scrollTarget(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveTo(header != null ? headerHeight() : 0);
        if (header != null) {
            header.onReleased(this, headerHeight(), maxDrag());
            header.onStartAnimator(this, headerHeight(), maxDrag());
        }
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        // Load-more snaps the content back at once and shows nothing below it, unlike the library,
        // which holds the content up over its footer until loading finishes.
        moveTo(0);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void reset() {
        moveTo(0);
        setState(RefreshState.None);
    }

    /**
     * Offsets are applied directly as a content translation with no animation, while the library
     * animates the spinner to each new offset, including the return to zero.
     */
    private void moveTo(int o) {
        if (content != null) content.setTranslationY(o);
        if (header != null) {
            header.getView().setVisibility(o > 0 ? VISIBLE : INVISIBLE);
            header.onMoving(dragging, o / (float) headerHeight(), o, headerHeight(), maxDrag());
        }
    }

    private void setState(RefreshState s) {
        RefreshState old = state;
        state = s;
        if (header != null && old != s) header.onStateChanged(this, old, s);
    }

    private int headerHeight() {
        int h = header != null ? header.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : SmartUtil.dp2px(60);
    }

    private int maxDrag() {
        return headerHeight() * 5 / 2;
    }
}
