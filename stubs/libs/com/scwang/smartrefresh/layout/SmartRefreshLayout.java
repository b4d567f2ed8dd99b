package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout v1 (scwang90), which no registry serves: wraps one content view and calls the
 * load-more listener when the user drags the content up while it cannot scroll further down. Once called, the
 * listener is not called again until {@link #finishLoadMore(int)} has run. There is no pull-down refresh
 * (no caller sets a refresh listener) and no footer view.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** How far (px) the content must be dragged up past its end for a load-more: 60dp, a footer's height. */
    private final int loadMoreDistance;

    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableOverScrollDrag = true;
    private boolean enableAutoLoadMore = true;
    private boolean loading;

    private float downY;
    private boolean dragging;
    private float dragDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadMoreDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Kept only as a flag, since this stand-in has no pull-down refresh. */
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Whether the content follows the finger while it is dragged past its end. */
    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    /** If true, a drag past the touch slop at the end is enough, without the full 60dp. */
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishLoadMore(int delayed) {
        main.postDelayed(() -> loading = false, Math.max(0, delayed));
    }

    @Override
    public boolean isRefreshing() {
        return false; // never refreshing: there is no refresh here
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean contentAtEnd() {
        View content = content();
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop && contentAtEnd()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && downY - ev.getY() > touchSlop && contentAtEnd()) {
                    dragging = true;
                }
                if (dragging) {
                    dragDistance = Math.max(0, downY - ev.getY());
                    View content = content();
                    if (enableOverScrollDrag && content != null) {
                        content.setTranslationY(-dragDistance / 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragging && released) {
                    dragDistance = Math.max(0, downY - ev.getY());
                    if (dragDistance >= (enableAutoLoadMore ? touchSlop : loadMoreDistance)) {
                        loadMore();
                    }
                }
                View content = content();
                if (content != null) {
                    content.setTranslationY(0);
                }
                dragging = false;
                dragDistance = 0;
                return true;
            default:
                return true;
        }
    }

    private void loadMore() {
        if (loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }
}
