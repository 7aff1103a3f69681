// Stand-in for SmartRefreshLayout 1.x's API, written from this app's calls:
// SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator), as a Kotlin lambda
// `{ context, layout -> layout.setPrimaryColorsId(...); ClassicsHeader(context) }` and as objects overriding
// createRefreshHeader(Context, RefreshLayout): ClassicsHeader. Every SmartRefreshLayout built afterwards asks
// the creator for its header.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
