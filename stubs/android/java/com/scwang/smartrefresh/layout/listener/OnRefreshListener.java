// Stand-in for SmartRefreshLayout 1.x's API, written from this app's calls: setOnRefreshListener(...) with a
// Kotlin lambda or an object overriding onRefresh(refreshLayout: RefreshLayout). Called when a pull-down
// past the header's height is released.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
