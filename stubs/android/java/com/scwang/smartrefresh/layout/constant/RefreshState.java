// Stand-in for SmartRefreshLayout 1.x's API, written from this app's calls: the header states that
// SmartRefreshLayout passes to RefreshHeader.onStateChanged (the app itself names none of them).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Header hidden, nothing running. */
    None,
    /** Being pulled down, not yet far enough to refresh on release. */
    PullDownToRefresh,
    /** Pulled far enough: releasing starts the refresh. */
    ReleaseToRefresh,
    /** The refresh listener was called; waiting for finishRefresh(). */
    Refreshing,
    /** finishRefresh() was called; the header goes away. */
    RefreshFinish
}
