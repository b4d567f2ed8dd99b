package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (v1), which no registry serves: what a load-more listener may
 * call on the layout.
 */
public interface RefreshLayout {
    /** Ends the current load-more after {@code delayed} ms, so the next one can start. */
    void finishLoadMore(int delayed);

    boolean isRefreshing();
}
