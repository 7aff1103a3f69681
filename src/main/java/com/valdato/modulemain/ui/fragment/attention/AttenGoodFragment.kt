/*
 * Lists the goods the user follows as a paged, pull-to-refresh list and handles taps on each row's
 * name, call and detail areas. initView starts the first load, builds the RecyclerView over
 * attentionGoods and wires the refresh layout. Refresh and becoming visible reset to page one,
 * while load-more advances pageNo. loadGoods fetches pages of 10 and either replaces or appends,
 * and finishLoading handles failed or empty pages, rolling pageNo back after a failed load-more.
 * Event-bus messages keep the USER_REALED flag in sync, which gates the call action, and deliver
 * numbers to dial after a permission request.
 */
package com.valdato.modulemain.ui.fragment.attention

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.moduledatabase.User
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.AttentionGoodBean
import com.valdato.modulenetwork.entity.BaseResponse
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.event.Event
import app.util.StringUtils
import app.session.AppConstants
import app.api.PhoneApi
import app.common.NotificationUtils
import app.network.JsonCallback

class AttenGoodFragment:BaseFragment() {
    /**
     * The adapter is built over this same list instance, so loads change it in place and then call
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private var attentionGoods: MutableList<AttentionGoodBean> = mutableListOf()
    private var adapter:AttentionGoodtAdapter? = null
    /**
     * Set to 1 by refresh and incremented by load-more. finishLoading reads it, not the page that
     * was requested, to decide between clearing the list and rolling back.
     */
    var pageNo = 1

    override fun initData() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.attention_good_fragment
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        // The request is asynchronous, so its callback runs after initView has created the adapter
        // and the refresh layout.
        onGetRefresh()
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        adapter = AttentionGoodtAdapter(R.layout.category_item,attentionGoods)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // The divider is added only while the fragment is attached to an activity.
        activity?.let { requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(RecycleViewNBottomDivider(it,5,ContextCompat.getColor(it,R.color.color_F7))) }

        // Only these three child ids reach the listener below; a new clickable view in the row
        // needs its id added here.
        adapter?.addChildClickViewIds(R.id.tv_name,R.id.tv_call,R.id.llyt_detail)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Rows without follow_goods ignore all three taps.
                val bean = adapter.getItem(position) as AttentionGoodBean?
                if (bean != null && bean.follow_goods!=null) {
                    when (view.id) {
                        R.id.tv_name->{
                            if(bean.follow_goods!!.business!=null) {
                                // Opens the seller page only for a non-empty business id, passing
                                // it as the "sellers" string.
                                if (!StringUtils.isEmpty(bean.follow_goods!!.business?.id)) {
                                    val postcard: Postcard =
                                        ARouter.getInstance().build("/sellers/ImpressActivtiy")
                                    postcard.withString(
                                        "sellers",
                                        bean.follow_goods!!.business?.id
                                    ).navigation()
                                }
                            }
                        }

                        R.id.tv_call->{
                            // Calling requires the USER_REALED flag written by onEventBus; the
                            // goods id, not a phone number, is passed to PhoneApi.
                            if (mSPUtils.getBoolean(AppConstants.USER_REALED)) {
                                PhoneApi.instance.getCallPhone(bean.follow_goods!!.id)
                            }else{
                                showMessage("请先完成实名认证")
                            }
                        }

                        R.id.llyt_detail->{
                            val postcard: Postcard =
                                ARouter.getInstance().build("/main/ProductDetailActivity")
                            // Sends the whole goods object under "bean" together with type "2".
                            postcard.withSerializable("bean", bean.follow_goods!!).withString("type","2").navigation()
                        }
                    }
                }
            } })

        initRefreshLayout()
    }

    /**
     * The retry button in the empty view reloads from page one.
     */
    fun showEmptyView(){
        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载", object : View.OnClickListener {
            override fun onClick(v: View) {
                onGetRefresh()
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again after being hidden, the list reloads from page
        // one.
        if (!hidden){
            onGetRefresh()
        }
    }

    fun onGetRefresh(){
        // pageNo is reset here because finishLoading branches on pageNo, not on the argument
        // passed to loadGoods.
        pageNo = 1
        loadGoods(1)
    }

    /**
     * Returning true makes the base class deliver events to onEventBus.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        if (event?.data is EventLoopMessage<*>) {
            val eventLoopMessage = (event.data as EventLoopMessage<*>)
            when (eventLoopMessage.id) {
                // 用户信息更新，同步实名认证状态
                419431 -> {
                    val user = eventLoopMessage.obj as User
                    // TextUtils.equals accepts null; only real_name exactly "3" stores true, and
                    // any other value, null included, stores false.
                    if (user != null && TextUtils.equals(user.real_name, "3")) {
                        mSPUtils.putBoolean(AppConstants.USER_REALED, true)
                    }else{
                        mSPUtils.putBoolean(AppConstants.USER_REALED, false)
                    }
                }

                // 拨打电话
                39320->{
                    // obj has to be a String or this cast throws.
                    val phoneNumber=eventLoopMessage.obj as String
                    callPhoneWithPermission(phoneNumber)
                }
            }
        }
    }

    fun loadGoods(page:Int) {
        // Both callbacks call hideLoding, so the indicator clears on success and on failure.
        showLoding("")

        // Each request asks for one page of at most 10 items; page and limit are sent as string
        // parameters.
        OkGo.get<BaseResponse<List<AttentionGoodBean>>>("https://api.shop.example/v2.00/android/buy/follow/goods/").params("page",page.toString()).params("limit","10").execute(object :JsonCallback<BaseResponse<List<AttentionGoodBean>>>(NotificationUtils.getPrivteKey()){
            override fun onError(response: Response<BaseResponse<List<AttentionGoodBean>>>?) {
                super.onError(response)
                // The response can arrive after the view is destroyed, and finishLoading calls
                // requireView, which would throw then.
                if (view != null) {
                    finishLoading(noMoreData = false)
                }
                hideLoding()

            }
            override fun onSuccess(response: Response<BaseResponse<List<AttentionGoodBean>>>?) {
                Logger.d(response?.body())
                hideEmpty()
                hideLoding()
                if (view == null) return
                response?.let {
                    val code = it.body().responseCode
                    // A missing or non-200 code counts as a failure: on page one it empties the
                    // list, and on later pages it rolls pageNo back.
                    if (code == null || code != 200) {
                        finishLoading(noMoreData = false)
                    } else {
                        val bean: List<AttentionGoodBean>? = it.body().data
                        // Example: page 1 with 10 items replaces the list; page 3 with 4 items is
                        // appended; an empty page 3 marks that there is no more data.
                        if (bean != null && !bean.isEmpty()) {
                            if (page == 1) {
                                attentionGoods.clear()
                                attentionGoods.addAll(bean)
                                requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
                            } else {
                                attentionGoods.addAll(bean)
                                requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMore()
                            }
                            adapter?.notifyDataSetChanged()
                        }else{
                            finishLoading(noMoreData = true)
                        }
                    }
                }
            }
        })
    }

    /**
     * Example: load-more moves pageNo from 2 to 3 and the request fails, so pageNo returns to 2
     * and the next pull asks for page 3 again. If page 3 comes back empty instead, pageNo stays at
     * 3 and the footer switches to no-more-data.
     */
    fun finishLoading(noMoreData: Boolean) {
        if (pageNo == 1) {
            attentionGoods.clear()
            // A failed or empty first page clears the list and shows the empty view with its retry
            // button.
            showEmptyView()
            requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
        } else {
            if (noMoreData) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMoreWithNoMoreData()
            } else {
                pageNo--
                requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMore()
            }

        }
        adapter?.notifyDataSetChanged()
    }

    fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo=1
                loadGoods(pageNo)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is incremented before the request; finishLoading undoes this if the load
                // fails.
                pageNo++
                loadGoods(pageNo)
            }
        })

    }

    @SuppressLint("CheckResult")
    fun callPhoneWithPermission(phone:String) {
        // The subscriber receives true only when both permissions are granted.
        val rxPermission = RxPermissions(this)
        rxPermission
            .request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
            .subscribe { granted ->
                if (granted) {
                    dial(phone) //授予权限
                } else {
                    showMessage("权限获取失败")
                }
            }
    }

    fun dial(phone:String) {
        // ACTION_DIAL fills in the number in the dialer without placing the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent) //这里一定要记得startActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
