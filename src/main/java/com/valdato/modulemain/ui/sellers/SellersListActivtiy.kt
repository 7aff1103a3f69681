/*
 * Shows one seller's header (avatar, name, credit score, follower count and follow button) above a
 * tabbed pager of that seller's items, with one tab per category. initView wires the back and
 * search clicks, starts the category request, binds the header from the routed bean and registers
 * with AttentionManager. When the category reply arrives, loadCategories rebuilds titles,
 * categories and fragments together and hands them to the indicator and pager. The follow button
 * posts a toggle, updates the header and dispatches the pre-change count through AttentionManager,
 * whose onAttentionNotify callback rewrites bean and the header. An event-bus message can also
 * open the dialer once the phone permissions are granted.
 */
package com.valdato.modulemain.ui.sellers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.base.BaseView
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.CategroyBean
import com.valdato.modulemain.entity.ImpressBean
import com.valdato.modulemain.ui.fragment.home.CategroyFragment
import com.valdato.modulenetwork.entity.BaseResponse

import app.event.Event
import app.util.AppUtils
import app.util.clickN
import app.util.emptyLineValue
import app.util.gone
import app.util.visible
import app.util.StringUtils
import app.network.JsonCallback

import app.api.AttentionManager
import app.common.ImageLoader
import app.common.NotificationUtils
import com.app.common.widget.indicator.view.slidebar.ColorBar
import com.app.common.widget.indicator.view.core.OrgModel
import com.app.common.widget.indicator.view.core.OrgPagerAdapter
import com.app.common.widget.indicator.view.core.TransitionColorBuilder

import kotlinx.android.synthetic.main.impresslist_activity.*

/**
 * 店铺列表
 */
@Route(path = "/sellers/SellersListActivtiy")
class SellersListActivtiy : BaseActivity(), OrgModel.OnIndicatorPageChangeListener, AttentionManager.AttentionChangeManager {

    // Links magicIndicator with vp_home; it is set only after categories load, so it stays null
    // until then.
    private var indicatorController: OrgModel? = null
    private var pagerAdapter: OrgPagerAdapter? = null
    // Holds whichever page was built last; the full set lives in fragments.
    private lateinit var childFragment: CategroyFragment

    // Seller header data from the "bean" extra; has_follow is read as "0" or "1" and follow_count
    // as a numeric string, and both are rewritten in place on follow changes.
    @JvmField
    @Autowired(name = "bean")
    var bean: ImpressBean? = null

    @JvmField
    @Autowired(name = "/user/userInfo")
    var userService: IUserService? = null
    // Seller id from the "sellers" extra; it is sent as follow_business_id and passed to every
    // category page.
    @JvmField
    @Autowired(name = "sellers")
    var sellerId: String? = null


    // Index of the selected tab, starting at 0; it is used to restore and resume a page after the
    // pager is set up.
    private var currentPage: Int? = 0


    // titles[i] labels fragments[i]; index 0 is the all-items tab, so categories[i] pairs with
    // titles[i + 1] and fragments[i + 1].
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<BaseView>()
    private val categories = mutableListOf<CategroyBean>()


    override fun initView(savedInstanceState: Bundle?) {
        img_back.setOnClickListener {
            finish()
        }

        //分类list
        fetchCategories()

        // The header binds from the routed bean right away, without waiting for the category
        // request.
        bindSellerInfo()

        bindClickListeners()

        // This registration is undone in onDestroy.
        AttentionManager.getInstance().addAttentionChangeManager(this)
    }

    private fun bindClickListeners() {
        llyt_search.clickN {
            ARouter.getInstance().build("/main/SearchActivity")
                .navigation(this)
        }
        tv_search.clickN {
            ARouter.getInstance().build("/main/SearchActivity")
                .navigation(this)
        }
        tv_attention.clickN {
            // Passes the current flag, not a toggled one; toggleFollow chooses the request from
            // it.
            toggleFollow(bean?.has_follow)
        }
    }

    /**
     * 店铺关注、取消 bean
     */
    private fun toggleFollow(followFlag: String?){
        // A null or empty flag sends no request and shows no loading.
        if (!StringUtils.isEmpty(followFlag)){
            showLoding("")
            // Maps the current flag to the requested action: "0" (not followed) sends "1", "1"
            // sends "0", and any other value also sends "0".
            val followType = when(followFlag){
                "0" -> "1"
                "1" -> "0"
                else -> "0"
            }
            //未关注(0)时关注，已关注(1)时取消关注
            OkGo.post<BaseResponse<ImpressBean>>("https://www.shop.example/v2.00/android/buy/follow/sellers/").params("follow_business_id",sellerId).params("follow_type",followType)
                .execute(object : JsonCallback<BaseResponse<ImpressBean>>(NotificationUtils.getPrivteKey()){
                    // Only clears the loading state; the header and bean stay as they were.
                    override fun onError(response: Response<BaseResponse<ImpressBean>>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<ImpressBean>>?) {
                        val body = response?.body()
                        hideLoding()
                        // A null body ends with no message once the loading state is cleared.
                        if (body!=null){
                            if (body.responseCode != null && body.responseCode == 200){
                                // Branches on the flag captured at click time. bean.follow_count
                                // is not changed here, so the shown and dispatched counts come
                                // from the pre-toggle value: with "10", following shows 11 and
                                // dispatches (10, true).
                                when(followFlag){
                                    "0" -> {
                                        tv_attention.text = "已关注"
                                        bean?.has_follow = "1"
                                        tv_attention.background = resources.getDrawable(R.drawable.bg_white_rect)
                                        tv_count.text = "${bean?.follow_count?.toInt()?.plus(1)}人关注"
                                        AttentionManager.getInstance().dispatchAttentionChange(bean?.follow_count?.toInt()!!,true)
                                    }
                                    "1" -> {
                                        tv_attention.text = "关注"
                                        bean?.has_follow = "0"
                                        tv_attention.background = resources.getDrawable(R.drawable.bg_white_circlr_bg)
                                        tv_count.text = "${bean?.follow_count?.toInt()?.minus(1)}人关注"
                                        AttentionManager.getInstance().dispatchAttentionChange(bean?.follow_count?.toInt()!!,false)
                                    }
                                }
                            }else{
                                showShortMessage(body.responseMsg)
                            }
                        }
                    }
                })
        }
    }

    /**
     * 绑定数据
     */
    private fun bindSellerInfo(){
        // Does nothing when no bean was routed, leaving the layout's defaults.
        bean?.also {
            // An empty has_follow leaves the button text and background untouched; unknown values
            // render as not followed.
            if (!StringUtils.isEmpty(it.has_follow)){
                when(it.has_follow){
                    "0" -> {
                        tv_attention.text = "关注"
                        tv_attention.background = resources.getDrawable(R.drawable.bg_white_circlr_bg)
                    }
                    "1" -> {
                        tv_attention.text = "已关注"
                        tv_attention.background = resources.getDrawable(R.drawable.bg_white_rect)
                    }
                    else -> {
                        tv_attention.text = "关注"
                        tv_attention.background = resources.getDrawable(R.drawable.bg_white_circlr_bg)
                    }
                }
            }
            // image_path is relative and gets the media host prefix; without it a default circular
            // avatar is drawn.
            if (!StringUtils.isEmpty(it.image_path)) {
                ImageLoader.loadImageCircle(iv_img, "http://cdn.shop.example/media/" + it.image_path)
            } else {
                ImageLoader.loadCircleImageSource(iv_img, R.mipmap.icon_header_default, 4)
            }

            tv_name.text = String.emptyLineValue(it.username)
            tv_score.text = "店铺信用分：${it.credit_score}分"

            tv_count.text = "${it.follow_count}人关注"

            // Hides the follow button on the user's own store: if sellerId equals queryUserId(),
            // for example both "42", it is gone. If either is empty, visibility is left as the
            // layout set it.
            if (!StringUtils.isEmpty(sellerId) && !StringUtils.isEmpty(userService?.queryUserId())) {
                if (TextUtils.equals(sellerId,userService?.queryUserId())) {
                    tv_attention.gone()
                }else {
                    tv_attention.visible()
                }
            }
        }
    }

    /**
     * 获取分类
     */
    private fun fetchCategories() {
        // The loading shown here is cleared in both callbacks.
        showLoding("")
        OkGo.get<BaseResponse<MutableList<CategroyBean>>>("https://www.shop.example/v2.00/android/base/info/category/").execute(object :
            JsonCallback<BaseResponse<MutableList<CategroyBean>>>(NotificationUtils.getPrivteKey()) {
            override fun onError(response: Response<BaseResponse<MutableList<CategroyBean>>>?) {
                super.onError(response)
                hideLoding()
            }

            override fun onSuccess(response: Response<BaseResponse<MutableList<CategroyBean>>>?) {
                val body = response?.body()
                hideLoding()
                if (body != null) {
                    if (body.responseCode != null && body.responseCode == 200){
                        // body.data may be null; loadCategories then builds only the all-items
                        // tab.
                        loadCategories(body.data)
                    }else{
                        showShortMessage(body.responseMsg)
                    }
                }
            }
        })
    }

    private fun loadCategories(list: MutableList<CategroyBean>?) {
        // All three lists are cleared first, so a repeated call rebuilds them instead of
        // appending.
        categories.clear()
        titles.clear()
        fragments.clear()
        titles.add("全部")
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                // Entries missing a name or id are dropped from both titles and categories, which
                // keeps them aligned; three entries with one blank name yield three titles.
                if (!StringUtils.isEmpty(list[i].name) && !StringUtils.isEmpty(list[i].id)) {
                    titles.add(list[i].name)
                    categories.add(list[i])
                }
            }
        }
        // Pages must exist before the adapter is built, because the adapter takes the fragments
        // list.
        createChildFragments()
        setupIndicatorAndPager()
    }

    /**
     * 子fragment
     */
    private fun createChildFragments() {
        //全部
        childFragment = CategroyFragment(this)
        // Each page is initialised, then given its category id, the caller tag and sellerId before
        // it is added; the empty id marks the all-items page.
        childFragment.initView()
        childFragment.setData("","SellersListActivtiy",sellerId)
        fragments.add(childFragment)
        for (i in categories.indices) {
            childFragment = CategroyFragment(this)
            childFragment.initView()
            childFragment.setData(categories[i].id,"SellersListActivtiy",sellerId)
            fragments.add(childFragment)
        }
    }

    private fun setupIndicatorAndPager() {
        // Keeps every page alive, so switching tabs does not tear pages down.
        vp_home.offscreenPageLimit = fragments.size

        magicIndicator.setOnTransitionListener(
            TransitionColorBuilder().setColor(resources.getColor(R.color.white), resources.getColor(R.color.color_FFEDD4)).setSize(15f,15f)
        )
        val scrollBar = ColorBar(this,resources.getColor(R.color.white), AppUtils.dip2px(this,6f))
        scrollBar.width = AppUtils.dip2px(this,20f)
        magicIndicator.setSplitAuto(true)
        magicIndicator.setScrollBar(scrollBar)

        indicatorController = OrgModel(magicIndicator, vp_home)
        indicatorController?.onIndicatorPageChangeListener = this

        // The adapter gets an array copy of titles but the live fragments list.
        pagerAdapter = OrgPagerAdapter(this, titles.toTypedArray(), fragments)
        indicatorController?.setAdapter(pagerAdapter)

        // Selects the stored page without animation and resumes it explicitly here; later tab
        // changes resume pages through onIndicatorPageChange.
        currentPage?.let {
            indicatorController?.setCurrentItem(it, false)
        }

        currentPage?.let {
            fragments[it].onResume()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.impresslist_activity
    }

    override fun getNaviteColor(): Int {
        return 5
    }


    // Receives the count from before the change and applies one step: data 10 with isAdd true
    // stores "11" in bean and shows 11 followers, while isAdd false stores "9".
    override fun onAttentionNotify(data: Int, isAdd: Boolean) {
        if (isAdd){
            tv_attention.text = "已关注"
            bean?.has_follow = "1"
            tv_attention.background = resources.getDrawable(R.drawable.bg_white_rect)
            bean?.follow_count = (data + 1).toString()
            tv_count.text = "${data + 1}人关注"
        }else{
            tv_attention.text = "关注"
            bean?.has_follow = "0"
            tv_attention.background = resources.getDrawable(R.drawable.bg_white_circlr_bg)
            bean?.follow_count = (data-1).toString()
            tv_count.text = "${data - 1}人关注"
        }
    }


    // Pages in fragments get onDestroy called by hand, then the listener is removed so
    // AttentionManager no longer calls back into this activity.
    override fun onDestroy() {
        super.onDestroy()
        for (fg in fragments) {
            fg.onDestroy()
        }
        AttentionManager.getInstance().removeAttentionChangeManager(this)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    // Only EventLoopMessage payloads with id 39320 are handled, and their obj must be a String
    // phone number.
    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        val eventData = event?.data
        if (eventData is EventLoopMessage<*>) {
            //拨号请求，obj 为电话号码
            if (eventData.id == 39320) {
                val phoneNumber = eventData.obj
                callPhoneWithPermission(phoneNumber as String)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun callPhoneWithPermission(phone: String) {
        // RxPermissions emits true only when both permissions are granted; a denial of either
        // shows the failure message.
        RxPermissions(this).request(Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE).subscribe { granted ->
            if (granted) {
                   dialPhone(phone)
            } else {
                showShortMessage("权限获取失败")
            }
        }
    }

    private fun dialPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val dialIntent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        dialIntent.data= data
        startActivity(dialIntent)
    }

    override fun onIndicatorPageChange(preItem: Int, currentItem: Int) {
        // Records the new tab so setupIndicatorAndPager can restore it; currentItem indexes
        // fragments directly.
        currentPage = currentItem
        fragments[currentItem].onResume()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun useBaseLayout(): Boolean {
        return false
    }

}
