/*
 * Shows one seller's goods of a single type in a list that can be refreshed and paged, and lets
 * the seller edit, delete, take down, put up or mark an item as sold. Taps on an item store it in
 * selectedBean and either open another screen or show a confirm dialog. A confirmed dialog posts a
 * status change and then reloads page one. loadData fills the shared mDatas list that the adapter
 * displays, and finishLoad closes the refresh or load-more state when a page is empty or fails.
 * Every onResume reloads from page one.
 */
package com.valdato.modulemain.ui.fragment.good

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulecommon.widget.ChooseDialog
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.FromType
import com.valdato.modulemain.entity.PutEditBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.util.Logger
import app.network.JsonCallback
import app.common.NotificationUtils
import app.session.UserSession
import java.io.Serializable

class GoodListFragment : BaseFragment() {
    /**
     * The item last tapped; updateGoodStatus reads its id once the dialog is confirmed, so it must
     * be set before the dialog opens.
     */
    private var selectedBean: GoodListBean? = null
    /**
     * Read from the "key_type" argument; it is sent as "types" when listing and as "local_status"
     * when changing status, and is also passed to the adapter and the detail screen.
     */
    private var mTypes: String? = null
    private var mAdapter: GoodAdapter? = null
    /**
     * The adapter holds this same list, so changes to it only appear after notifyDataSetChanged.
     */
    private val mDatas: MutableList<GoodListBean> = mutableListOf()
    /**
     * Current page, starting at 1; refresh resets it, load-more increments it and finishLoad steps
     * it back when a later page fails.
     */
    private var page = 1;

    /**
     * Builds a new fragment with the type stored under "key_type", which initView reads back into
     * mTypes.
     */
    fun newInstance(type: String): GoodListFragment {
        val fragment = GoodListFragment()
        val bundle = Bundle()
        bundle.putString("key_type", type)
        fragment.arguments = bundle
        return fragment
    }

    override fun getContentLayoutId(): Int {
        return R.layout.categroylist_fragment
    }
    /**
     * Copies the list item's fields into a PutEditBean for the edit screen; a null input gives an
     * empty PutEditBean rather than null.
     */
    private fun toPutEditBean(bean :GoodListBean?):PutEditBean{
        var putEditBean= PutEditBean()
        if(bean!=null){
            putEditBean.categoryname=bean?.category?.name
            putEditBean.desc=bean?.desc
            putEditBean?.level=bean?.level
            putEditBean.title=bean?.title
            putEditBean.factory_code=bean?.factory_code
            putEditBean.factory_code=bean?.factory_code
            putEditBean.area=bean?.area
            putEditBean.weight=bean?.weight
            putEditBean.production_date=bean?.production_date
            putEditBean.futures_date=bean?.futures_date
            putEditBean.is_futures=bean?.is_futures
            putEditBean.quarantine_image_save_path=bean?.quarantine_image_save_path
            putEditBean.declare_image_save_path=bean?.declare_image_save_path
            putEditBean.country=bean?.country
            putEditBean.id=bean?.id
        }
        return putEditBean
    }
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mTypes = arguments?.getString("key_type")
        // The adapter is bound to mDatas, so later loads only need to change that list and notify.
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        mAdapter = GoodAdapter(R.layout.good_item, mDatas)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        mAdapter?.setType(mTypes)
        activity?.let {
            requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(
                RecycleViewNBottomDivider(
                    activity,
                    5,
                    ContextCompat.getColor(it, R.color.color_F7)
                )
            )
        }
        // Only these child views raise the listener below, and each id has its own branch there.
        mAdapter?.addChildClickViewIds(
            R.id.tvEditor,
            R.id.tvDelete,
            R.id.tvDown,
            R.id.tvUp,
            R.id.tv_success,
            R.id.llyt_good
        )
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            selectedBean = adapter.getItem(position) as GoodListBean
            when (view.id) {
                R.id.tvEditor -> {
                    // Editing is allowed only when this stored flag is true; otherwise the dialog
                    // leads to real-name verification.
                    if (mSPUtils.getBoolean(UserSession.USER_REALED)) {
                        selectedBean?.let {
                            if (toPutEditBean(selectedBean) != null) {
                                val postcard = ARouter.getInstance().build("/main/PutGoodActivity")
                                var bean = toPutEditBean(selectedBean)
                                postcard.withSerializable("bean", bean as Serializable).navigation()
                            }
                        }
                    } else {
                        showConfirmDialog("为保障交易信息真实，请实名认证", FromType.APPROVE, "去认证")
                    }
                }
                R.id.tvDelete -> {
                    showConfirmDialog("请确认是否删除?", FromType.DELETE, "去删除")
                }
                R.id.tvDown -> {
                    showConfirmDialog("请确认是否下架?", FromType.DOWN, "去下架")

                }
                R.id.tvUp -> {
                    showConfirmDialog("请确认是否上架?", FromType.UP, "去上架")
                }
                R.id.tv_success -> {
                    showConfirmDialog("请确认当前货物已成交?", FromType.SUCCESS, "已确认")
                }
                // Tapping the item body opens the detail screen with the item and the current
                // type.
                R.id.llyt_good -> {
                    val postcard =
                        ARouter.getInstance().build("/main/ProductDetailActivity")
                    postcard.withSerializable("bean", selectedBean as Serializable).withString("type",mTypes).navigation()
                }

            }
        }
        // Only sets the listeners; the first load comes from onResume.
        initRefreshLayout()
    }

    override fun initData() {

    }

    private fun initRefreshLayout() {
        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.setEnableRefresh(true)
        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.setEnableLoadMore(true)
        // Pull to refresh always restarts at page 1, and loadData then replaces the list.
        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.setOnRefreshListener {
            page = 1
            loadData(page)
        }
        // page is incremented before the request, so a failure must undo it; finishLoad does this.
        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.setOnLoadMoreListener {
            page++
            loadData(page)
        }
    }

    fun onGetRefresh() {
        page = 1
        loadData(page)
    }

    /**
     * Reloading here brings the list up to date after returning from the edit, detail or
     * verification screens.
     */
    override fun onResume() {
        super.onResume()
        onGetRefresh()
    }

    /**
     * dialog监听
     */
    private fun showConfirmDialog(
        content: String?,
        fromType: FromType,
        positiveText: String?
    ) {
        val chooseDialog = ChooseDialog(context)
        chooseDialog.setContentText(content)
        chooseDialog.setCanceledOnTouchOutside(false)
        chooseDialog.setAnimationEnable(true)
        chooseDialog.setTitle("温馨提示")
        chooseDialog.setPositiveListener(positiveText, ChooseDialog.OnPositiveClickListener {
            // Each action is sent to the server as a fixed status string: SUCCESS as "4", DELETE
            // as "5", DOWN as "3" and UP as "2". APPROVE and LOGIN only open another screen.
            when (fromType) {
                FromType.APPROVE ->
                    ARouter.getInstance().build("/user/RealNameActivity").navigation()
                FromType.LOGIN ->
                    ARouter.getInstance().build("/user/LoginActivity").navigation()
                FromType.SUCCESS -> {
                    updateGoodStatus("4")
                }
                FromType.DELETE -> {
                    updateGoodStatus("5")
                }
                FromType.DOWN -> {
                    updateGoodStatus("3")
                }
                FromType.UP -> {
                    updateGoodStatus("2")
                }
                else -> {
                }
            }
            // The dialog closes after any positive click, whether or not a request was sent.
            chooseDialog.dismiss()
        })
        chooseDialog.setNegativeListener("取消", DismissClickListener(chooseDialog))
        chooseDialog.show()
    }

    fun showEmptyView() {
        // The reload button on the empty view runs the same page-1 refresh as onResume.
        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载", View.OnClickListener() {
            onGetRefresh()
        })
    }

    /**
     * Asks for ten items of type mTypes on page pageNumber. Page 1 replaces mDatas and any later
     * page appends to it.
     */
    fun loadData(pageNumber: Int) {
        showLoding("")
        OkGo.get< BaseResponse<List<GoodListBean>>>("https://api.trade-platform.example/v2.00/android/sales/sellers/goods/operations/")
            .params("types", mTypes)
            .params("page", pageNumber)
            .params("limit", "10")
            .execute(object : JsonCallback<BaseResponse<List<GoodListBean>>>(NotificationUtils.privteKey) {
                // A network error counts as a failed page, not an empty one: on page 1 the list is
                // cleared, and on a later page page is stepped back.
                override fun onError(response: Response<BaseResponse<List<GoodListBean>>>?) {
                    super.onError(response)
                    finishLoad(false);
                    hideLoding()
                }

                override fun onSuccess(response: Response<BaseResponse<List<GoodListBean>>>?) {
                    Logger.e(response)
                    hideEmpty()
                    hideLoding()
                    // A null response only hides the loading view, leaving the refresh or
                    // load-more state open.
                    if (response != null) {
                        if (response.body().responseCode == 200) {
                            val data = response.body()?.data
                            // Example: when page 3 returns an empty list, finishLoad(true) marks
                            // the end of the data. When page 1 returns an empty list, the list is
                            // cleared and the empty view is shown.
                            if (data != null && data.isNotEmpty()) {
                                if (pageNumber == 1) {
                                    mDatas.clear()
                                    mDatas.addAll(data!!)
                                    view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                                        ?.finishRefresh()
                                } else {
                                    mDatas.addAll(data!!)
                                    view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                                        ?.finishLoadMore()
                                }
                            } else {
                                finishLoad(true)
                            }
                            // Runs after both the replace and the append paths, so the list and
                            // the adapter stay in step.
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            // A non-200 code is handled like a network error.
                            finishLoad(false)
                        }
                    }
                }
            })
    }

    /**
     * Posts the item's current type, the target status and the id of selectedBean. A 200 reply
     * reloads page 1 so the item shows in its new place, and an error only hides the loading view.
     */
    private fun updateGoodStatus(toStatus: String) {
        showLoding("")
        OkGo.post<BaseResponse<String>>("https://api.trade-platform.example/v2.00/android/sales/sellers/goods/operations/")
            .params("local_status", mTypes)
            .params("to_status", toStatus)
            .params("goods_id", selectedBean?.id)
            .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.privteKey) {
                override fun onError(response: Response<BaseResponse<String>>?) {
                    super.onError(response)
                    hideLoding()
                }

                override fun onSuccess(response: Response<BaseResponse<String>>?) {
                    Logger.e(response)
                    hideLoding()
                    if (response != null) {
                        if (response.body().responseCode == 200) {
                            onGetRefresh()
                        }
                    }
                }
            })
    }

    /**
     * 结束刷新或加载更多，第一页时清空数据并显示空页面
     */
    private fun finishLoad(hasNoMoreData: Boolean) {
        // Checks the page field, not the pageNumber of the request. A refresh that starts while a
        // load-more is still running can therefore change which branch runs.
        if (page == 1) {
            mDatas.clear()
            showEmptyView()
            view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.finishRefresh()
        } else if (hasNoMoreData) {
            view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                ?.finishLoadMoreWithNoMoreData()
        } else {
            // A failed later page is requested again on the next load-more.
            page--
            view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.finishLoadMore()
        }
        // Needed after the clear on page 1 so the adapter stops showing rows that were removed.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * dialog 按鈕事件
    */
    private class DismissClickListener internal constructor(private val chooseDialog: ChooseDialog) :
        ChooseDialog.OnNegativeClickListener {
        /**
         * Dismisses the dialog passed to the constructor and ignores the dialog argument.
         */
        override fun onClick(dialog: ChooseDialog?) {
            chooseDialog.dismiss();
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
