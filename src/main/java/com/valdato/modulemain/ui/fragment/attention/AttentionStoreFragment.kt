/*
 * Lists followed stores, ten per page, inside the srlRefresh pull-to-refresh and load-more layout.
 * First layout, pull-to-refresh, the empty view's reload button and becoming visible again all set
 * page to 1 and call loadPage; load-more increments page first. loadPage's callback replaces or
 * extends mDatas and notifies mAdapter. It sends empty or failed pages to finishLoad, which shows
 * the empty view, ends paging or rolls page back. page, mDatas and srlRefresh's loading state are
 * shared by all these paths.
 */
package com.valdato.modulemain.ui.fragment.attention

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.AttentionStoreBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.util.Logger
import app.common.NotificationUtils
import app.network.JsonCallback
import kotlinx.android.synthetic.main.attention_store_fragment.*

class AttentionStoreFragment : BaseFragment(){

    private var mAdapter: AttentionStoreAdapter? = null

    // Rows behind mAdapter; a page-1 result replaces them and later pages append to them.
    private var mDatas: MutableList<AttentionStoreBean> = mutableListOf()

    private var page = 1


    // Shows the loading indicator and requests one page; inside the callback, page == 1 reads this
    // argument, not the field, to choose between replacing and appending.
    fun loadPage(page: Int) {
        showLoding("")
        OkGo.get<BaseResponse<MutableList<AttentionStoreBean>>>("https://www.shop.example/v2.00/android/buy/follow/sellers/")
                .params("page", page.toString())
                .params("limit", "10")
                .execute(object : JsonCallback<BaseResponse<MutableList<AttentionStoreBean>>>(NotificationUtils.privteKey) {

                    // The view check skips list and layout work once the fragment's view is gone;
                    // the loading indicator is hidden either way.
                    override fun onError(response: Response<BaseResponse<MutableList<AttentionStoreBean>>>?) {
                        super.onError(response)
                        if (view != null) {
                            finishLoad(false)
                        }
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<MutableList<AttentionStoreBean>>>?) {
                        Logger.d(response?.body())
                        hideEmpty()
                        hideLoding()
                        // Loading and empty views are hidden before this return, so a late reply
                        // still clears them but touches no rows.
                        if (view == null) return
                        if (response != null) {
                            when (response.body().responseCode) {
                                200 -> {
                                    val buyers = response.body()?.data
                                    // A null or empty page counts as the end: finishLoad(true)
                                    // shows the empty view on page 1, and otherwise marks that
                                    // there is no more data.
                                    if (!buyers.isNullOrEmpty()) {
                                        if (page == 1) {
                                            mDatas.clear()
                                            mDatas.addAll(buyers)
                                            srlRefresh.finishRefresh()
                                        } else {
                                            mDatas.addAll(buyers)
                                            srlRefresh.finishLoadMore()
                                        }
                                        mAdapter?.notifyDataSetChanged()
                                    } else {
                                        finishLoad(true)
                                    }
                                }
                                else -> {
                                    // A non-200 response code is handled like a network error.
                                    finishLoad(false)
                                }
                            }
                        }
                    }
                })
    }

    private fun initRefresh() {
        srlRefresh.setEnableRefresh(true)
        srlRefresh.setEnableLoadMore(true)
        srlRefresh.setOnRefreshListener {
            page = 1
            loadPage(page)
        }
        srlRefresh.setOnLoadMoreListener {
            page += 1
            loadPage(page)
        }
    }

    //加载 空数据
    private fun showEmptyView() {
        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载") {
            onGetRefresh()
        }
    }

    override fun getContentLayoutId(): Int = R.layout.attention_store_fragment

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        onGetRefresh()
        rv.layoutManager = LinearLayoutManager(activity)
        mAdapter = AttentionStoreAdapter(R.layout.store_item, mDatas)
        rv.adapter = mAdapter
        activity?.run {
            rv.addItemDecoration(RecycleViewNBottomDivider(this, DividerItemDecoration.VERTICAL,
                    ContextCompat.getColor(this, R.color.color_F7)))
        }
        mAdapter?.setOnItemClickListener(ItemClickListener)
        initRefresh()
    }

    //刷新
    fun onGetRefresh() {
        page = 1
        loadPage(page)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads from page 1 each time the fragment is shown again after being hidden.
        if (!hidden) onGetRefresh()
    }

    //加载结束：第一页显示空数据，否则结束加载更多
    private fun finishLoad(more: Boolean) {
        if (page == 1) {
            mDatas.clear()
            showEmptyView()
            srlRefresh.finishRefresh()
        } else {
            if (more) {
                srlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                // Example: load-more raised page from 2 to 3 and that request failed; page returns
                // to 2, so the next load-more asks for page 3 again.
                page -= 1
                srlRefresh.finishLoadMore()
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
