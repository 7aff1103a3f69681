/*
 * Shows a paged, pull-to-refresh list of goods, either all goods or the goods of one seller, and
 * routes row taps to seller, call or detail screens. initView inflates the layout, wraps the
 * shared mDatas list in a CategoryListAdapter and attaches the listeners, so it must run before
 * any request touches rv or srlRefresh. setData supplies the query values, and onResume then calls
 * onGetRefresh, which requests page 1. Refresh and load-more both go through requestGoods. Its
 * callback either merges the rows into mDatas or calls finishLoading, which shows the empty view
 * on page 1 or settles the load-more state on later pages.
 */
package com.valdato.modulemain.ui.fragment.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.valdato.modulecommon.base.BaseView
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulecommon.widget.ChooseDialog
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulemain.R
import com.valdato.modulenetwork.entity.BaseResponse

import com.orhanobut.logger.Logger
import app.network.JsonCallback
import app.util.StringUtils
import app.api.PhoneApi
import app.common.NotificationUtils
import app.session.UserSession

import kotlinx.android.synthetic.main.categroylist_fragment.view.*

import java.io.Serializable
import java.util.ArrayList

class CategroyFragment(context:Context) : BaseView(context){
    var category : String ?=null
    var from : String  ? =null
    var sellersId : String ?=null
    var mAdapter : CategoryListAdapter ?=null
    /**
     * This is the same list object the adapter is built on, so it is changed in place with clear
     * and addAll, followed by notifyDataSetChanged. Replacing it would leave the adapter showing
     * the old list.
     */
    var mDatas :MutableList<GoodListBean> = ArrayList()
    /**
     * One-based page counter shared by the refresh and load-more listeners and by finishLoading.
     */
    var page = 1
    var selectedBean : GoodListBean ? = null

    /**
     * Resetting to 1 makes the response replace mDatas instead of appending to it.
     */
    fun onGetRefresh() {
        page = 1
        requestGoods(page)
    }

    fun setupListeners() {//设置监听事件
        srlRefresh?.setEnableRefresh(true)
        srlRefresh?.setEnableLoadMore(true)
        srlRefresh?.setOnRefreshListener(object:OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onGetRefresh()
            }

            })
        srlRefresh?.setOnLoadMoreListener(object:OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is raised before the request. If that page fails, finishLoading
                // lowers it again.
                page++;
                requestGoods(page)
            }

        })
        // Only these three child views fire the listener below.
        mAdapter?.addChildClickViewIds(R.id.tv_name,R.id.tv_call,R.id.llyt_detail)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if(mSPUtils.getBoolean(UserSession.USER_LOGGED)) {
                selectedBean = adapter.getItem(position) as GoodListBean?
                if (selectedBean != null) {
                    when (view.id) {
                        R.id.tv_name -> {
                            if (selectedBean?.business != null && !StringUtils.isEmpty(selectedBean?.business?.id)) {
                                ARouter.getInstance().build("/sellers/ImpressActivtiy")
                                    .withString("sellers", selectedBean?.business?.id).navigation()
                            }
                        }
                        R.id.tv_call -> {
                            // Calling requires the real-name flag. Without it, the real-name
                            // prompt (type "1") is shown.
                            if (mSPUtils.getBoolean(UserSession.USER_REALED)) {
                                PhoneApi.instance.getCallPhone(selectedBean?.id)
                            } else {
                                showConfirmDialog("为保障交易信息真实，请实名认证","1","去认证")
                            }
                        }
                        R.id.llyt_detail->{
                            // Opens the detail screen with the whole bean as a serializable extra
                            // and type "2".
                            ARouter.getInstance().build("/main/ProductDetailActivity").withSerializable(
                                "bean",
                                selectedBean as Serializable
                            ).withString("type","2").navigation()
                        }
                    }
                }
            }else{
                showConfirmDialog("浏览当前内容需登录!","2","去登录")
            }
        }
    }

    fun showEmptyView() {

        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载", object : View.OnClickListener {
            override fun onClick(v: View) {
                onGetRefresh()
            }
        })
    }
    fun initView() {

        // Passing this as the root attaches the layout to this view, which creates rv and
        // srlRefresh.
        LayoutInflater.from(context).inflate(R.layout.categroylist_fragment,this)
        rv.layoutManager = LinearLayoutManager(context);
        mAdapter = CategoryListAdapter(R.layout.category_item,mDatas)
        rv.adapter = mAdapter
        // Adds a divider below each row with height 5 and the light gray color resource.
        rv.addItemDecoration(RecycleViewNBottomDivider(context, 5, ContextCompat.getColor(context,R.color.color_F7)))
        setupListeners()
    }

    /**
     * Must be called before the first request, because onResume refreshes at once and null values
     * would be sent as the query parameters.
     */
    fun setData(category :String?,from :String?,sellersId :String?){
        this.category = category
        this.from =from
        this.sellersId = sellersId
    }


    /**
     * Type "2" opens login and "1" opens real-name verification. Any other type only dismisses the
     * dialog. It closes the dialog given to the constructor, not the callback's argument.
     */
    class PositiveClickListener(private val type: String, private val dialog: ChooseDialog) :
        ChooseDialog.OnPositiveListener {
        override fun onClick(dialog: ChooseDialog?) {
            when(type){
                "2"->{
                    ARouter.getInstance().build("/user/LoginActivity").navigation()
                }
                "1"->{
                    ARouter.getInstance().build("/user/RealNameActivity").navigation()
                }
            }
            this.dialog.dismiss()
        }
    }

    class NegativeClickListener(private val dialog: ChooseDialog) : ChooseDialog.OnNegativeListener {

        override fun onClick(dialog: ChooseDialog?) {
            this.dialog.dismiss()
        }
    }

        /**
         * Touches outside are ignored, so the dialog closes only through its two buttons.
         */
        fun showConfirmDialog( content: String,type:String,positiveText:String) {
            val dialog = ChooseDialog(context)
            dialog.setContentText(content)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setAnimationEnable(true)
            dialog.setTitle("温馨提示")
            dialog.setPositiveListener(positiveText, PositiveClickListener(type,dialog))
            dialog.setNegativeListener("取消", NegativeClickListener(dialog))
           dialog.show()
        }


        /**
         * The page parameter shadows the field, so the success branch decides between replacing
         * and appending by the page that was requested.
         */
        fun requestGoods(page: Int){
       // the home page lists all goods, otherwise only the goods of one seller
       val okGetRequest = if(from=="HomeFragment"){
           OkGo.get<BaseResponse<MutableList<GoodListBean>>>("https://www.goods-market.example/v2.00/android/buy/goods/all/")
       }else{
           OkGo.get<BaseResponse<MutableList<GoodListBean>>>("https://www.goods-market.example/v2.00/android/sales/sellers/goods/")
               .params("sellers",sellersId)
       }
            // Both endpoints share the page, category and a fixed page size of 10.
            okGetRequest
                .params("page",page.toString())
                .params("category",category)
                .params("limit", "10")
                .execute(object : JsonCallback<BaseResponse<MutableList<GoodListBean>>>(
                    NotificationUtils.privteKey)  {
                    override fun onError(response: com.lzy.okgo.model.Response<BaseResponse<MutableList<GoodListBean>>>?) {
                        super.onError(response)
                        finishLoading(false)
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<BaseResponse<MutableList<GoodListBean>>>?) {
                        Logger.e("$response")
                        // Hides any empty view left from an earlier failed or empty page 1 before
                        // the new rows are applied.
                        hideEmpty()
                        if (response != null) {
                            when(response.body().responseCode){
                                200 ->{
                                    val datawb = response.body()?.data
                                    // An empty or missing list on page 1 clears the list and shows
                                    // the empty view. On a later page it marks that there is no
                                    // more data.
                                    if(datawb== null || datawb.isEmpty()){
                                        finishLoading(true)
                                    }else{
                                        // Page 1 replaces the rows. Later pages append them: for
                                        // example, 10 rows plus a second page of 10 gives 20.
                                        if(page==1){
                                            mDatas.clear()
                                            mDatas.addAll(datawb)
                                            srlRefresh?.finishRefresh()
                                        }else{
                                            mDatas.addAll(datawb)
                                            srlRefresh?.finishLoadMore()
                                        }
                                    }


                                    mAdapter?.notifyDataSetChanged()
                                }
                                else ->{
                                    // Any non-200 code counts as a failure. On a later page this
                                    // steps page back, so the next load-more asks for the same
                                    // page again.
                                    finishLoading(false)
                                }
                            }
                        }
                    }

                    })
        }
    /**
     * Reads the page field, not the requested page. After a failed load-more of page 3, page
     * returns to 2, so the next load-more requests 3 again.
     */
    fun finishLoading( isLoadMoreWithNoMoreData:Boolean) {

        // On the first page, a failure or an empty result wipes the list and shows the empty view,
        // whose reload button calls onGetRefresh.
        if (page == 1) {
            mDatas.clear()
            showEmptyView()

            srlRefresh?.finishRefresh()

        } else {
            Log.d("jdoe", "isLoadMoreWithNoMoreData==$isLoadMoreWithNoMoreData")
            // True marks the end of the data; false stops the load-more spinner and steps the
            // counter back, so the same page can be tried again.
            if(isLoadMoreWithNoMoreData){
                srlRefresh?.finishLoadMoreWithNoMoreData()
            }else{
                page--
                srlRefresh?.finishLoadMore()
            }
        }
        mAdapter?.notifyDataSetChanged()


    }

    /**
     * Each return to this view reloads from page 1, discarding any pages loaded before.
     */
    override fun onResume() {
        super.onResume()
        onGetRefresh()
    }

}
