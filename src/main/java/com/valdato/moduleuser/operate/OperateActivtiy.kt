/*
 * Shows a paged list of operation records fetched over HTTP, with pull-to-refresh and load-more on
 * srlRefresh. The refresh listeners, the empty-view button and onGetRefresh all set the page
 * counter and then call requestPage. The request callback fills the list that the adapter also
 * holds, then ends the refresh or load-more, either directly or through finishRefreshing. The page
 * counter is shared by the listeners, the callback and finishRefreshing, so the number it holds is
 * the page last requested.
 */
package com.valdato.moduleuser.operate

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.OperateBean
import app.common.NotificationUtils
import app.event.Event
import app.network.JsonCallback
import kotlinx.android.synthetic.main.operate_activity.*
import java.util.ArrayList

@Route(path = "/user/OperateActivtiy")
class OperateActivtiy : BaseActivity() {

    /**
     * Created in initView; every use goes through ?. so a callback that arrives before it exists
     * only skips the redraw.
     */
    private var adapter: OperateAdapter? = null

    /**
     * One-based page index.
     */
    private var page = 1
    /**
     * The adapter receives this same list, so clearing or adding here and then notifying the
     * adapter is what redraws the rows.
     */
    private var datas: MutableList<OperateBean> = ArrayList()

    /**
     * Ends the running refresh or load-more; on the first page the list is cleared and the empty view shown. A later
     * page that did not reach the end is stepped back, so the next load-more asks for it again.
     */
    fun finishRefreshing(noMoreData: Boolean) {
        if (page == 1) {
            datas.clear()
            showEmptyView()
            srlRefresh.finishRefresh()
        } else {
            if (noMoreData) {
                srlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                // Example: load-more moves page from 2 to 3, the request fails, and page returns
                // to 2, so the next load-more asks for 3 again.
                page--
                srlRefresh.finishLoadMore()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Requests 20 records for pageNumber; a successful first page replaces the list, later pages
     * are appended, and an empty result marks the end.
     */
    fun requestPage(pageNumber: Int) {
        showLoding("")
        OkGo.get<BaseResponse<List<OperateBean>>>("https://api.example/v2.00/android/user/operation/record/")
                .params("page", "$pageNumber")
                .params("limit", "20")
                .execute(object : JsonCallback<BaseResponse<List<OperateBean>>>(NotificationUtils.privteKey) {
                    override fun onError(response: Response<BaseResponse<List<OperateBean>>>?) {
                        super.onError(response)
                        finishRefreshing(false)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<List<OperateBean>>>?) {
                        val body = response?.body()
                        hideLoding()
                        if (body == null) return
                        // A response code other than 200 is handled like a network error, so a
                        // failed load-more also steps the page back.
                        if (body.responseCode?.toInt() != 200) {
                            finishRefreshing(false)
                            return
                        }

                        hideEmpty()
                        val list = body.data
                        // With no records, page 1 clears the list and shows the empty view, while
                        // a later page stops further load-more.
                        if (list.isNullOrEmpty()) {
                            finishRefreshing(true)
                        } else {
                            // Branches on pageNumber captured at call time, not on the shared page
                            // field.
                            if (pageNumber == 1) {
                                datas.clear()
                                datas.addAll(list)
                                srlRefresh.finishRefresh()
                            } else {
                                datas.addAll(list)
                                srlRefresh.finishLoadMore()
                            }
                        }

                        adapter?.notifyDataSetChanged()
                    }
                })
    }

    fun setupRefreshListeners() {
        srlRefresh?.setEnableRefresh(true)
        srlRefresh?.setEnableLoadMore(true)
        srlRefresh.setOnRefreshListener {
            page = 1
            requestPage(page)
        }
        srlRefresh.setOnLoadMoreListener {
            // The counter moves before the request is sent, so page names the page last
            // requested; a failed load-more moves it back.
            page++
            requestPage(page)
        }
    }

    fun showEmptyView() {
        // The button reloads from the first page.
        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载") { onGetRefresh() }
    }

    override fun getContentLayoutId(): Int = R.layout.operate_activity

    override fun initView(savedInstanceState: Bundle?) {

        setNavigationTitle("操作记录")
        // The first page is requested before the adapter is created; the callback's adapter?. call
        // tolerates that order.
        onGetRefresh()

        rv.layoutManager = LinearLayoutManager(this)
        adapter = OperateAdapter(R.layout.operate_item, datas)
        rv.adapter = adapter
        rv.addItemDecoration(RecycleViewNBottomDivider(this, 1, ContextCompat.getColor(this, R.color.color_F7)))
        setupRefreshListeners()
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        when (event?.data) {
            is EventLoopMessage<*> -> {
                val loop = (event?.data) as EventLoopMessage<*>
                when (loop.id) {

                }
            }
        }
    }

    /**
     * Resets to page 1 and requests it, the same path as pull-to-refresh.
     */
    fun onGetRefresh() {
        page = 1
        requestPage(page)
    }

    override fun useBaseLayout(): Boolean = true

    fun isShowBack(): Boolean = true

    override fun getNaviteColor(): Int = 0

}
