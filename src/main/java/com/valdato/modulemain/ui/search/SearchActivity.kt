/*
 * Runs a keyword search for goods in a paged pull-to-refresh list and sends taps on each row to a
 * seller page, a phone call or a detail page. The keyboard search action and the search button
 * call onGetRefresh, which resets page to 1 and calls loadGoods. Load-more raises page and calls
 * loadGoods again. loadGoods fills mDatas, the list the adapter shows, and ends the refresh state
 * itself or through finishLoading. Row taps check login and real-name flags in mSPUtils and
 * otherwise open showChooseDialog, while event-bus messages update the real-name flag or start a
 * permission-checked dial.
 */
package com.valdato.modulemain.ui.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulecommon.widget.ChooseDialog
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.moduledatabase.User
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.home.CategoryListAdapter
import com.valdato.modulenetwork.entity.BaseResponse
import app.util.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.event.Event
import app.util.StringUtils
import app.api.PhoneApi
import app.common.NotificationUtils
import app.session.UserSession
import app.network.JsonCallback
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.search_activity.*
import java.io.Serializable

/**
 * Opened through ARouter by this path; one result list and one page counter are shared by every
 * load.
 */
@Route(path = "/main/SearchActivity")
class SearchActivity : BaseActivity() {
    /**
     * Set up in initView over mDatas, so loads change that same list in place and then notify this
     * adapter.
     */
    private var mAdapter: CategoryListAdapter? = null
    private val mDatas = mutableListOf<GoodListBean>()
    /**
     * Page of the most recent load, starting at 1. onGetRefresh resets it, load-more raises it,
     * and finishLoading lowers it after a failed later page.
     */
    private var page = 1
    /**
     * Row last tapped, kept in a field so each branch of the click handler reads the same bean.
     */
    private var selectedBean: GoodListBean? = null
    override fun getContentLayoutId(): Int {
        return R.layout.search_activity
    }

    override fun getNaviteColor(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the status bar through the view with id topview, without a full-screen layout.
        ImmersionBar.with(this)
                .statusBarView(R.id.topview)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init()
        initRefresh()
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter holds mDatas by reference, which is why loadGoods changes that list rather
        // than replacing it.
        mAdapter = CategoryListAdapter(R.layout.category_item, mDatas)
        rv.adapter = mAdapter
        rv.addItemDecoration(RecycleViewNBottomDivider(this, 5, ContextCompat.getColor(this, R.color.color_F7)))
        // Only these three child ids reach the child-click listener below.
        mAdapter?.addChildClickViewIds(R.id.tv_name, R.id.tv_call, R.id.llyt_detail)
        mAdapter?.setOnItemChildClickListener(object : 
            OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View,
                                          position: Int) {
                // A null item ends handling with no action.
                selectedBean = adapter.getItem(position) as GoodListBean?
                if (selectedBean != null) {
                    when (view.id) {
                        R.id.tv_name -> {
                            // Each branch first checks the logged-in flag. When it is false, the
                            // type "2" dialog is shown, and its confirm button opens the login
                            // route.
                            if (mSPUtils.getBoolean(UserSession.USER_LOGGED)) {
                                if (selectedBean?.business != null) {
                                    val id: String? = selectedBean?.business?.id
                                    // An empty business id opens nothing and gives no feedback.
                                    if (!StringUtils.isEmpty(id)) {
                                        ARouter.getInstance().build("/sellers/ImpressActivtiy")
                                                .withString("sellers", selectedBean?.business?.id)
                                                .navigation(
                                                        this@SearchActivity
                                                )
                                    }
                                }
                            } else {
                                showChooseDialog("浏览当前内容需登录!", "2", "去登录")
                            }
                        }
                        R.id.tv_call -> {
                            if (mSPUtils.getBoolean(UserSession.USER_LOGGED)) {
                                // Calling also needs the real-name flag, which onEventBus writes.
                                // Without it, the type "1" dialog offers the real-name route.
                                if (mSPUtils.getBoolean(UserSession.USER_REALED)) {
                                    PhoneApi.instance.getCallPhone(selectedBean?.id)
                                } else {
                                    showChooseDialog("为保障交易信息真实，请实名认证", "1", "去认证")
                                }
                            } else {
                                showChooseDialog("浏览当前内容需登录!", "2", "去登录")
                            }
                        }
                        R.id.llyt_detail -> {
                            if (mSPUtils.getBoolean(UserSession.USER_LOGGED)) {
                                ARouter.getInstance()
                                        .build("/main/ProductDetailActivity")
                                        .withSerializable("bean", selectedBean as Serializable)
                                        .withString("type", "2")
                                        .navigation()
                            } else {
                                showChooseDialog("浏览当前内容需登录!", "2", "去登录")
                            }
                        }
                    }
                }
            }
        })
        editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or space-only input starts no search. The listener returns false, so
                    // the action is not reported as consumed.
                    if (!StringUtils.isEmpty(editSearch.text.toString().trim())) {
                        onGetRefresh()
                    }
                }
                return false
            }
        })
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        // Only EventLoopMessage payloads are handled, and the branch is chosen by their id.
        if (event?.data is EventLoopMessage<*>) {
            when ((event.data as EventLoopMessage<Any>).id) {
                39320 -> 
                    callPhoneWithPermission((event.data as EventLoopMessage<Any>).obj as String)
                419431 -> {
                    val user: User? = (event.data as EventLoopMessage<Any>).obj as User?
                    if (user != null && TextUtils.equals(user.real_name, "3")) {
                        mSPUtils.putBoolean(UserSession.USER_REALED, true)
                    } else {
                        mSPUtils.putBoolean(UserSession.USER_REALED, false)
                    }
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun initRefresh() {
        srlRefresh?.setEnableRefresh(true)
        srlRefresh?.setEnableLoadMore(true)
        srlRefresh?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onGetRefresh()
            }
        })
        srlRefresh?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: with pages 1 and 2 shown, this requests page 3 using whatever text is
                // in the field now.
                page++
                loadGoods(editSearch.text.toString().trim(), page)
            }
        })
        ivNaviBack.setOnClickListener { finish() }
        // Uses the same blank-input guard as the keyboard search action.
        tv_search.setOnClickListener {
            if (!StringUtils.isEmpty(editSearch.text.toString().trim())) {
                onGetRefresh()
            }
        }
    }

    /**
     * Starts a fresh search from page 1; the empty view's reload button calls it too.
     */
    fun onGetRefresh() {
        page = 1
        loadGoods(editSearch.text.toString().trim(), page)
    }

    //加载商品
    private fun loadGoods(keyword: String, page: Int) {
        // Requests ten items per page, sending the keyword and page as query parameters.
        OkGo.get<BaseResponse<List<GoodListBean>>>("https://www.shop-api.example/v2.00/android/goods/search/")
                .params("keyword", keyword)
                .params("page", page)
                .params("limit", "10")
                .execute(object :
                        JsonCallback<BaseResponse<List<GoodListBean>>>(NotificationUtils.getPrivteKey()) {
                    override fun onSuccess(response: Response<BaseResponse<List<GoodListBean>>>?) {
                        Logger.e(response)
                        // Clears any earlier empty view before the new result is applied.
                        hideEmpty()
                        if (response != null) {
                            val commenList: BaseResponse<List<GoodListBean>> = response.body()
                            // A null code or any code other than 200 goes to finishLoading(false).
                            val code = commenList.responseCode?.toInt()
                            when (code) {
                                200 -> {
                                    val responseBean = response.body()?.data
                                    if (responseBean != null && responseBean.isNotEmpty()) {
                                        // Page 1 replaces the list and later pages append to it.
                                        // Example: page 1 with ten items shows those ten and ends
                                        // the refresh; page 2 with four more shows fourteen and
                                        // ends load-more.
                                        if (page == 1) {
                                            mDatas.clear()
                                            mDatas.addAll(responseBean)
                                            srlRefresh?.finishRefresh()
                                        } else {
                                            mDatas.addAll(responseBean)
                                            srlRefresh?.finishLoadMore()
                                        }
                                    } else {
                                        // Null or empty data on page 1 leaves the empty view
                                        // showing. On a later page it marks that no more data
                                        // exist.
                                        finishLoading(true)
                                    }
                                    mAdapter?.notifyDataSetChanged()
                                }
                                else -> finishLoading(false)
                            }
                        }
                    }

                    override fun onError(response: Response<BaseResponse<List<GoodListBean>>>?) {
                        super.onError(response)
                        // Network or parse errors end the loading state the same way as a bad
                        // code, and the exception message is shown.
                        finishLoading(false)
                        showShortMessage(response?.exception?.message)
                    }
                })
    }

    private fun finishLoading(noMoreData: Boolean) {
        // On page 1, any result without data, failed or empty, leaves an empty list and shows the
        // empty view.
        if (page == 1) {
            mDatas.clear()
            showEmptyView()
            srlRefresh?.finishRefresh()
        } else {
            if (noMoreData) {
                // Puts the footer into its no-more-data state instead of a normal load-more
                // finish.
                srlRefresh?.finishLoadMoreWithNoMoreData()
            } else {
                // A failed later page is requested again on the next load-more.
                page--
                srlRefresh?.finishLoadMore()
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun showEmptyView() {
        // The reload button restarts the search from page 1 with the current field text.
        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载") { onGetRefresh() }
    }

    /**
     * type picks the confirm target in ConfirmActionListener: "1" opens the real-name route and
     * "2" the login route.
     */
    fun showChooseDialog(content: String?, type: String, positiveText: String) {
        val chooseDialog = ChooseDialog(this)
        chooseDialog.setContentText(content)
        // Touching outside does not close the dialog, so it closes only through its buttons.
        chooseDialog.setCanceledOnTouchOutside(false)
        chooseDialog.setAnimationEnable(true)
        chooseDialog.setTitle("温馨提示")
        chooseDialog.setPositiveListener(positiveText, ConfirmActionListener(type, chooseDialog))
        chooseDialog.setNegativeListener("取消", CancelDialogListener(chooseDialog))
        chooseDialog.show()
    }

    /**
     * A nested class, not inner, so it holds no reference to the activity, only the action type
     * and its dialog.
     */
    private class ConfirmActionListener(
            private val actionType: String,
            private val chooseDialog: ChooseDialog
    ) :
            ChooseDialog.OnPositiveListener {
        override fun onClick(dialog: ChooseDialog) {
            // Any type other than "1" or "2" only dismisses the dialog.
            when (actionType) {
                "1" -> ARouter.getInstance().build("/user/RealNameActivity")
                        .navigation()
                "2" -> ARouter.getInstance().build("/user/LoginActivity").navigation()
            }
            chooseDialog.dismiss()
        }
    }

    private class CancelDialogListener(private val chooseDialog: ChooseDialog) : ChooseDialog.OnNegativeListener {
        override fun onClick(dialog: ChooseDialog) {
            chooseDialog.dismiss()
        }
    }

    fun dialPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val uri = Uri.parse("tel:$phone")
        intent.data = uri
        startActivity(intent)
    }

    /**
     * The Disposable returned by subscribe is not kept, and the CheckResult lint warning for that
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    fun callPhoneWithPermission(phone: String) {
        val rxPermissions = RxPermissions(this)
        // The single Boolean emitted is true only if both permissions are granted. Otherwise a
        // short failure message is shown and nothing is dialed.
        rxPermissions
                .request(
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE
                )
                .subscribe { granted ->
                    if (granted) {
                        dialPhone(phone)
                    } else {
                        showShortMessage("权限获取失败")
                    }
                }
    }
}
