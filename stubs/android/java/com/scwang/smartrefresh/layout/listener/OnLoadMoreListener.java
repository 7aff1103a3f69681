// Stand-in for SmartRefreshLayout 1.x's API, written from this app's calls: setOnLoadMoreListener(...) with a
// Kotlin lambda or an object overriding onLoadMore(refreshLayout: RefreshLayout). Called when the content is
// at its end and a pull-up past the footer's height is released.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
