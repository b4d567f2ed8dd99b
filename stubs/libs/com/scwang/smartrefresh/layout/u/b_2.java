package com.scwang.smartrefresh.layout.u;

import com.scwang.smartrefresh.layout.q.h;

/**
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener (v1, listener.OnLoadMoreListener), which no registry
 * serves: called when the user drags the content up past its end.
 */
public interface b_2 {
    void onLoadMore(h refreshLayout);
}
