// Stand-in for SmartRefreshLayout 1.x's API, written from this app's calls: the header type that
// DefaultRefreshHeaderCreator returns (the app returns a ClassicsHeader). SmartRefreshLayout shows its view
// above the content while the user pulls down and while a refresh runs, and tells it the state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /** The view placed above the content. */
    View getView();

    /** Resolved colours (not resource ids): [0] background, [1] text. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
