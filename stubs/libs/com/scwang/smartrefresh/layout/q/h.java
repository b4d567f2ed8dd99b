package com.scwang.smartrefresh.layout.q;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (v1, api.RefreshLayout), which no registry serves:
 * what a load-more listener may call on the layout, under the short names the callers use.
 */
public interface h {
    /** finishLoadMore(delay): ends the current load-more after {@code delayed} ms, so the next one can start. */
    void f(int delayed);

    /** isRefreshing(). */
    boolean d();
}
