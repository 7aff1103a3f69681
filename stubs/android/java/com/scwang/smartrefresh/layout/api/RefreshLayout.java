// Stand-in for SmartRefreshLayout 1.x's API, written from this app's calls: the RefreshLayout interface that
// SmartRefreshLayout implements and that the listeners and the header creator receive. It has the members
// the app calls on a refresh layout: setPrimaryColorsId(int...), getLayout() (Kotlin `.layout`), the enable
// switches, the two listener setters and the finish calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** The layout as a ViewGroup (the app calls bringChildToFront on it). */
    ViewGroup getLayout();

    /** Colour resources: [0] the header/footer background, [1] their text colour. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content may still be touched and scrolled while a refresh is running. */
    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a running refresh: the header slides away. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer slides away. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and marks that there is nothing more: pulling up no longer loads until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
