/*
 * Shows a paged, pull-to-refresh list of CallBean records fetched with OkGo, ten per request, in
 * dataList, which CallMeAdapter renders. The page field drives paging: refresh resets it to 1,
 * load-more increments it, and loadPage's callbacks either replace or append rows and close the
 * SmartRefresh gesture, while updateLoadState handles empty and failed results. Row actions come
 * back through onBackData as an action code plus a Data object. The fragment finds the matching
 * row by id, then flips its flags or posts a remark through addSellerRecord, and redraws only that
 * row. Taps on two child views of a row go to ChildClickHandler.
 */
package com.valdato.modulemain.ui.fragment.book

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.Data
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.CallBean
import com.valdato.modulenetwork.entity.BaseResponse
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.common.BackDataListener
import app.network.JsonCallback
import app.common.NotificationUtils
import app.session.AppConfig
import kotlinx.android.synthetic.main.callme_fragment.*

class CallMeFragment : BaseFragment(), BackDataListener {
    // Current page, starting at 1. Refresh, load-more and updateLoadState change it, and
    // updateLoadState reads it to choose between first-page and later-page handling.
    var page = 1


    // Set by onBackData just before each remark request. The success handler writes into whatever
    // row this holds when the response arrives.
    private var selectedItem: CallBean? = null
    // Posts a remark for one goods and connection pair. On response code 200 it copies the remark
    // into selectedItem, turns edit mode off and redraws only that position; on any other code it
    // shows the server message. A transport error only hides the loading indicator, so the row
    // keeps edit mode and its old remark.
    private fun addSellerRecord(remark: String, goodsId: String, connectId: String, position: Int) {
        showLoding("")
        OkGo.post<BaseResponse<List<CallBean>>>("https://www.shop.example/v2.00/android/buy/sellers/add/record/")
            .params("role", "sellers")
            .params("goods_id", goodsId)
            .params("record_info", remark)
            .params("connect_id", connectId)
            .execute(
                object :
                    JsonCallback<BaseResponse<List<CallBean>>>(NotificationUtils.getPrivteKey()) {

                    override fun onError(response: Response<BaseResponse<List<CallBean>>>) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<List<CallBean>>>?) {
                        Logger.d(response?.body())
                        hideLoding()
                        if (response != null) {
                            if (response.body().responseCode == 200){
                                showMessage("添加备注成功")
                                selectedItem?.connect_goods_business_record = remark
                                selectedItem?.isEditorisCheck = false
                                adapter?.notifyItemChanged(position)
                            } else {
                                showMessage(response.body().responseMsg)
                            }
                        }
                    }

                })
    }

    private fun setupListeners() {

        // Both gestures go through loadPage. Load-more advances page before the request, and
        // updateLoadState steps a failed later page back.
        srlRefresh.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    loadPage(page)
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    loadPage(page)
                }
            })
        }
        // The adapter is created in initView just before this runs. Registering the fragment as
        // BackDataListener routes row actions to onBackData.
        adapter?.apply {
            setCallBack(this@CallMeFragment)
            addChildClickViewIds(R.id.llyt_impress, R.id.llyt_good)
            setOnItemChildClickListener(ChildClickHandler)
        }
    }

    // Empty placeholder whose button restarts loading from page 1 through onGetRefresh.
    private fun showEmptyState() {
        showEmptyBtn(
            R.mipmap.empty_nodata,
            "\u6682\u65e0\u6570\u636e",
            "\u91cd\u65b0\u52a0\u8f7d",
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    onGetRefresh()
                }
            })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.callme_fragment
    }

    // Nothing to prepare here; initView starts the first load.
    override fun initData() {
    }

    private var adapter: CallMeAdapter? = null
    // Backing list shared with the adapter. loadPage and updateLoadState change it in place and
    // then notify, so it must remain the same instance.
    private var dataList = mutableListOf<CallBean>()

    fun onGetRefresh() {
        page = 1
        loadPage(page)
    }

    // Reloads from page 1 every time the fragment is shown again after being hidden.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onGetRefresh()
        }
    }

    // The first request starts before the adapter exists. Its response is handled in a later
    // callback, after the adapter and dataList are wired.
    override fun initView(view: View, savedInstanceState: Bundle?) {
        onGetRefresh()
        rv.layoutManager = LinearLayoutManager(activity)
        adapter = CallMeAdapter(R.layout.callme_item, dataList).apply {
            rv.adapter = this
            setFrom(AppConfig.instance.CALLME)
        }
        // Adds a RecycleViewNBottomDivider built with 5 and color_F7. This is skipped when no
        // activity is attached.
        activity?.let { activity ->
            val divider: RecycleViewNBottomDivider = RecycleViewNBottomDivider(
                activity,
                5, ContextCompat.getColor(activity, R.color.color_F7)
            )
            rv.addItemDecoration(divider)
        }
        setupListeners()
    }

    // Requests one page of 10 rows. Inside the callbacks, page is this parameter and not the
    // field. Example: a refresh loads page 1, and a 10-row reply replaces the list; load-more then
    // loads page 2 and appends, giving 20 rows.
    private fun loadPage(page: Int) {
        showLoding("")
        OkGo.get<BaseResponse<MutableList<CallBean>>>("https://www.shop.example/v2.00/android/sales/connect/buys/")
            .params("page", page.toString())
            .params("limit", "10")
            .execute(
                object :
                    JsonCallback<BaseResponse<MutableList<CallBean>>>(NotificationUtils.getPrivteKey()) {

                    override fun onError(response: Response<BaseResponse<MutableList<CallBean>>>) {
                        super.onError(response)
                        hideLoding()
                        // The view check keeps a late response from touching a destroyed layout.
                        if (view != null) {
                            updateLoadState(false)
                        }
                    }

                    override fun onSuccess(response: Response<BaseResponse<MutableList<CallBean>>>?) {
                        Logger.d(response?.body())
                        hideLoding()
                        hideEmpty()
                        if (view == null) return
                        if (response != null) {
                            if (response.body().responseCode == 200){
                                val list = response.body()?.data
                                // Code 200 with missing or empty data is treated as no more data;
                                // on page 1 this shows the empty state.
                                if (list.isNullOrEmpty()){
                                    updateLoadState(true)
                                } else {
                                    if (page == 1){
                                        dataList.clear()
                                        dataList.addAll(list)
                                        srlRefresh.finishRefresh()
                                    }else{
                                        dataList.addAll(list)
                                        srlRefresh.finishLoadMore()
                                    }
                                }
                                // Full redraw after a replace, an append or the empty case.
                                adapter?.notifyDataSetChanged()
                            } else {
                                // A non-200 code is handled like a failure, so a later page is
                                // stepped back for a retry.
                                updateLoadState(false)
                            }
                        }
                    }

                })
    }

    // isEmpty only matters after page 1, where false also steps the page back so the next load-more
    // asks for it again. Page 1 always clears the list and shows the empty state,
    // whatever the reason.
    private fun updateLoadState(isEmpty: Boolean) {
        if (page == 1) {
            dataList.clear()
            showEmptyState()
            srlRefresh.finishRefresh()
        } else {
            if (isEmpty) {
                srlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                page--
                srlRefresh.finishLoadMore()
            }
        }
        adapter?.notifyDataSetChanged()
    }


    /*以下是回调事件*/
    override fun onBackData(action: Int, obj: Any?) {
        // Dispatches row actions by code. 4659 posts a remark, 4660 toggles the expanded flag,
        // 4661 toggles edit mode and 4662 leaves edit mode. obj is cast to Data in every case, so
        // any other type throws.
        when (action) {
            /**
             * 添加备注
             */
            4659 -> {
                val data = obj as Data
                val remark = data.str
                val goodsId = data.goods_id
                val connectId = data.connect_id
                // indexOfFirst gives -1 when no row has this id, and the result is null only if
                // the adapter or its data is null; both cases stop the action.
                val position = adapter?.data?.indexOfFirst { (it as CallBean).id == data.id }
                if (position == null || position == -1) return
                selectedItem = adapter?.data?.get(position) as CallBean?
                addSellerRecord(remark, goodsId, connectId, position)
            }
            /**
             * 切换展开
             */
            4660 -> {
                val data = obj as Data
                val position = adapter?.data?.indexOfFirst { (it as CallBean).id == data.id }
                if (position == null || position == -1) return
                val bean = adapter?.data?.get(position) as CallBean?
                bean?.isOpenisCheck = !data.isOpenisCheck
                adapter?.notifyItemChanged(position)

            }
            /**
             * 切换编辑
             */
            4661 -> {
                val data = obj as Data
                val position = adapter?.data?.indexOfFirst { (it as CallBean).id == data.id }
                if (position == null || position == -1) return
                val bean = adapter?.data?.get(position) as CallBean?
                bean?.isEditorisCheck = !data.isEditorisCheck
                adapter?.notifyItemChanged(position)
            }
            /**
             * 退出编辑
             */
            4662 -> {
                val data = obj as Data
                val position = adapter?.data?.indexOfFirst { (it as CallBean).id == data.id }
                if (position == null || position == -1) return
                val bean = adapter?.data?.get(position) as CallBean?
                bean?.isEditorisCheck = false
                adapter?.notifyItemChanged(position)
            }
        }
    }

}
