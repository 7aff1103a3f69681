/*
 * Shows a pull-to-refresh, paged list of CallBean records from the server, and lets each row open
 * a seller or product screen or save a contact note. loadPage requests one page, and its callback
 * either replaces `datas` (page 1) or appends to it. finishLoading deals with empty and failed
 * results by clearing the list or stepping `page` back. The adapter reports row actions to
 * onBackData, which finds the row by id and flips its flags or starts addRecord. selBean and the
 * position passed to addRecord carry the chosen row from onBackData to the note request's
 * callback.
 */
package com.valdato.modulemain.ui.fragment.book

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.Data
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.CallBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.common.BackDataListener
import app.util.StringUtils
import app.session.AppConfig
import app.common.NotificationUtils
import app.network.JsonCallback
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.mecall_fragment.*

class MeCallFragment : BaseFragment(), BackDataListener {
    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var adapter: CallMeAdapter? = null
    // List given to the adapter; the fragment changes it in place and then notifies the adapter
    // instead of handing over a new list.
    private var datas: MutableList<CallBean> = mutableListOf()
    // Last page requested; load-more increments it before the request, and finishLoading steps it
    // back when that request fails.
    private var page = 1
    // Row whose note is being saved, set in onBackData just before addRecord so the success
    // callback can write the note into it.
    private var selBean: CallBean? = null
    override fun getContentLayoutId(): Int {
        return R.layout.mecall_fragment
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Starts the first request before the adapter exists; the reply is handled in an
        // asynchronous callback, after initView has finished setting rv.adapter.
        onGetRefresh()
        rv.layoutManager = LinearLayoutManager(activity)
        adapter = CallMeAdapter(R.layout.callme_item, datas)
        rv.adapter = adapter
        adapter?.setFrom(AppConfig.MECALL)
        // With no item animator, notifyItemChanged redraws a row directly instead of running the
        // default change animation.
        rv.itemAnimator = null

        activity?.let {
            rv.addItemDecoration(RecycleViewNBottomDivider(it, 5, ContextCompat.getColor(it, R.color.color_F7)))
        }
        initListeners()
    }

    private fun initListeners() {
        srlRefresh.setEnableRefresh(true) //是否启用下拉刷新功能
        srlRefresh.setEnableLoadMore(true) //是否启用上拉加载功能
        // Refresh always starts again from page 1, which makes the success callback clear `datas`
        // before adding.
        srlRefresh.setOnRefreshListener {
            page = 1
            loadPage(page)
        }
        srlRefresh.setOnLoadMoreListener {
            // Pre-increment, so page 2 is requested after page 1; a failed request is undone by
            // finishLoading, so the next pull asks for the same page again.
            loadPage(++page)
        }
        adapter?.setCallBack(this)
        // Only these two views are reported to ChildClickHandler; other taps in the row are not
        // routed there.
        adapter?.addChildClickViewIds(R.id.llyt_impress, R.id.llyt_good)

        adapter?.setOnItemChildClickListener(ChildClickHandler)


    }

    // Stateless object, so one instance serves the adapter; it reads everything it needs from the
    // tapped item.
    object ChildClickHandler : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            (adapter.getItem(position) as CallBean?)?.also { connect ->
                if (connect.connect_goods == null) return
                // Rows without connect_goods have already returned, so neither tap navigates for
                // them. The impress screen opens only when business_id is non-empty, while the
                // goods tap always passes the whole goods object plus type "2".
                when (view.id) {
                    R.id.llyt_impress -> {
                        if (!StringUtils.isEmpty(connect.connect_goods.business_id)) {
                            ARouter.getInstance().build("/sellers/ImpressActivtiy")
                                .withString("sellers", connect.connect_goods.business_id)
                                .navigation()
                        }
                    }
                    R.id.llyt_good -> {
                        ARouter.getInstance().build("/main/ProductDetailActivity")
                            .withSerializable("bean", connect.connect_goods)
                            .withString("type", "2")
                            .navigation()
                    }
                }
            }
        }
    }

    // Empty state for a failed or empty first page; its button reruns onGetRefresh from page 1.
    private fun showEmptyView() {
        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载", View.OnClickListener {
            onGetRefresh()
        })
    }

    // Receives the adapter's row actions. Every branch casts data to Data and finds the row by
    // matching CallBean.id, doing nothing when the adapter is null or indexOfFirst gives -1.
    override fun onBackData(action: Int, data: Any?) {
        val position: Int?
        when (action) {
            //添加备注
            4659 -> {
                val mData = data as Data
                val origin = mData.str
                val goods_id = mData.goods_id
                val connect_id = mData.connect_id

                // For example, rows with ids [7, 9, 12] and mData.id 9 give position 1, while an
                // id not in the list gives -1.
                position = adapter?.let { adapter ->
                    adapter.data?.indexOfFirst { (it as CallBean).id == mData.id }
                }
                position?.let {
                    if (position != -1) {
                        // Kept in a field because the request result arrives later, in addRecord's
                        // callback.
                        selBean = adapter?.data?.get(position) as CallBean?
                        addRecord(origin, goods_id, connect_id, position)
                    }
                }

            }
            //备注 切换点击事件
            4660 -> {
                val mData = data as Data
                position = adapter?.let { adapter ->
                    adapter.data?.indexOfFirst { (it as CallBean).id == mData.id }
                }
                position?.let {
                    // The new value is the opposite of the flag carried in mData, not of the
                    // bean's current flag, and only that row is rebound.
                    if (position != -1) {
                        (adapter?.data?.get(position) as CallBean?)?.setOpenisCheck(!mData.isOpenisCheck)
                        adapter?.notifyItemChanged(it)
                    }
                }
            }
            //编辑 切换点击事件
            4661 -> {
                val mData = data as Data
                position = adapter?.let { adapter ->
                    adapter.data?.indexOfFirst { (it as CallBean).id == mData.id }
                }
                position?.let {
                    // Toggles the editor flag from the value sent in mData, in the same way as the
                    // note toggle above.
                    if (position != -1) {
                        (adapter?.data?.get(position) as CallBean?)?.setEditorisCheck(!mData.isEditorisCheck)
                        adapter?.notifyItemChanged(it)
                    }
                }
            }
            //取消编辑
            4662 -> {
                val mData = data as Data
                position = adapter?.let { adapter ->
                    adapter.data?.indexOfFirst { (it as CallBean).id == mData.id }
                }
                position?.let {
                    // Unlike the toggle, cancelling always closes the editor, whatever state was
                    // sent.
                    if (position != -1) {
                        (adapter?.data?.get(position) as CallBean?)?.setEditorisCheck(false)
                        adapter?.notifyItemChanged(it)
                    }
                }
            }
            else -> {
            }
        }

    }

    // Used on first display, by the empty view's reload button and when the fragment is shown
    // again.
    fun onGetRefresh() {
        page = 1
        loadPage(page)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again after being hidden, the list reloads from
        // page 1.
        if (!hidden) {
            onGetRefresh()
        }
    }

    // Requests one page of 10 items for the given page number; the `page` read inside the callback
    // is this parameter, not the field.
    private fun loadPage(page: Int) {
        showLoding("")
        OkGo.get<BaseResponse<List<CallBean>>>("https://backend.example/v2.00/android/sales/connect/sellers/")
            .params("page", page.toString())
            .params("limit", "10")
            .execute(object : JsonCallback<BaseResponse<List<CallBean>>>(NotificationUtils.getPrivteKey()) {
                override fun onSuccess(response: Response<BaseResponse<List<CallBean>>>?) {
                    Logger.d(response?.body())
                    hideLoding()
                    hideEmpty()
                    // srlRefresh and rv are reached through the fragment's view, so a reply that
                    // arrives after the view is gone stops here.
                    if (view == null) return
                    response?.let {
                        when (it.body().responseCode) {
                            200 -> {

                                val mList = it.body()?.data
                                // A 200 reply with no items ends loading as "no more data"; on
                                // page 1 that clears the list and shows the empty view.
                                if (mList.isNullOrEmpty()) {
                                    finishLoading(true)
                                } else {
                                    // Page 1 replaces the list so that a refresh does not
                                    // duplicate rows; later pages append.
                                    if (page == 1) {
                                        datas.clear()
                                        datas.addAll(mList)
                                        srlRefresh.finishRefresh()
                                    } else {
                                        datas.addAll(mList)
                                        srlRefresh.finishLoadMore()
                                    }
                                }
                                adapter?.notifyDataSetChanged()
                            }
                            else -> {
                                // Any other response code is handled like a failed request: page 1
                                // empties, later pages roll back.
                                finishLoading(false)
                            }
                        }
                    }
                }

                override fun onError(response: Response<BaseResponse<List<CallBean>>>?) {
                    super.onError(response)
                    hideLoding()
                    // Same view check as in onSuccess, done before touching srlRefresh.
                    if (view != null) {
                        finishLoading(false)
                    }
                }
            })
    }

    // For example, page 3 returning no items finishes with no more data and keeps page at 3, while
    // page 3 failing sets page back to 2 so the next load-more asks for 3 again. On page 1, both
    // cases clear datas and show the empty view.
    private fun finishLoading(hasNomore: Boolean) {
        if (page == 1) {
            datas.clear()
            showEmptyView()
            srlRefresh.finishRefresh()
        } else {
            if (hasNomore) {
                srlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                page--
                srlRefresh.finishLoadMore()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    // Posts the note text for one goods id and connect id with role "buys". On success it writes
    // the note into selBean, closes its editor and redraws the row at position.
    private fun addRecord(mRecord: String, commodityId: String, connect_id: String, position: Int) {
        showLoding("")
        OkGo.post<BaseResponse<List<CallBean>>>("https://backend.example/v2.00/android/buy/sellers/add/record/")

            .params("role", "buys")
            .params("goods_id", commodityId)
            .params("record_info", mRecord)
            .params("connect_id", connect_id)
            .execute(object : JsonCallback<BaseResponse<List<CallBean>>>(NotificationUtils.getPrivteKey()) {
                override fun onSuccess(response: Response<BaseResponse<List<CallBean>>>?) {
                    Logger.d(response?.body())
                    hideLoding()
                    response?.let {
                        when (it.body().responseCode) {
                            200 -> {
                                showMessage("添加备注成功")
                                selBean?.user_contact_record = mRecord
                                selBean?.setEditorisCheck(false)
                                adapter?.notifyItemChanged(position)
                            }
                            //警告提示
                            else -> {
                                // Shows the server's own message and leaves the row unchanged.
                                showMessage(it.body().responseMsg)
                            }
                        }
                    }
                }

                override fun onError(response: Response<BaseResponse<List<CallBean>>>?) {
                    super.onError(response)
                    hideLoding()
                    // Only the note save failed, so the list is left as it is.
                }
            })
    }
}
