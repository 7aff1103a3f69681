/*
 * Shows one goods listing, loaded by the id in the route-injected bean, and offers different
 * controls depending on whether the seller id equals the signed-in user id. loadGoodDetail fetches
 * the detail, and showDetail stores it in mDetailData and calls updateButtonVisibility. Most tap
 * handlers read mDetailData at tap time, so they act on the latest refresh. Owner buttons post a
 * target status through updateGoodStatus; visitors can follow the goods or the seller, or request
 * a call, and a phone number arriving on the event bus is dialled after a runtime permission
 * check. This screen registers with AttentionManager in initView and unregisters in onDestroy;
 * onAttentionNotify adjusts the seller follower count it shows.
 */
package com.valdato.modulemain.ui.fragment.good

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.previewlibrary.GPreviewBuilder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulecommon.entity.ImageViewInfo
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulecommon.widget.ChooseDialog
import com.valdato.moduledatabase.User
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.DetailBean
import com.valdato.modulemain.entity.PutEditBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.event.Event
import app.util.StringUtils
import app.util.ViewUtils
import app.api.AttentionManager
import app.api.PhoneApi
import app.session.UserSession
import app.common.ImageLoader
import app.util.LayoutUtils
import app.common.NotificationUtils
import app.network.JsonCallback
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.gooddetail_activity.*
import java.util.ArrayList

@Route(path = "/main/ProductDetailActivity")
class ProductDetailActivity : BaseActivity(),AttentionManager.AttentionListener {

    /**
     * Only its id is read here. It keys the detail request, status changes, goods follow and the
     * call request, and it is sent as null if the bean is missing.
     */
    @JvmField
    @Autowired(name = "bean")
    var goodBean: GoodListBean? = null

    /**
     * The listing's status as the opener passed it. It is sent as local_status in updateGoodStatus
     * and picks the owner buttons in updateButtonVisibility: "1" shows edit and delete, "2" shows
     * complete, down and delete, "3" shows complete, up and delete, and "4" and "5" hide the
     * bottom bar.
     */
    @JvmField
    @Autowired(name = "type")
    var localStatus: String? = null

    /**
     * Null until the first successful load, and replaced on each refresh. The follow callbacks
     * change its follow flags and counts in place, so the next tap sends the opposite request.
     */
    var mDetailData: DetailBean? = null

    /**
     * Used only through queryUserId. If it is null or returns an empty id, the owner check fails
     * its emptiness test and neither the owner nor the visitor controls are changed.
     */
    @JvmField
    @Autowired(name = "/user/userInfo")
    internal var userService: IUserService? = null

    override fun getContentLayoutId(): Int {
        return R.layout.gooddetail_activity
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The detail request starts before the listeners are attached; its callbacks run later, so the
     * handlers are in place by then. The AttentionManager registration is undone in onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("详情")
        loadGoodDetail()
        initListeners()
        AttentionManager.getInstance().addAttentionChangeManager(this)

    }

    /**
     * The type is passed to ConfirmLoginListener, which routes on it and closes the dialog; the
     * negative button gets its own listener. Tapping outside cannot dismiss the dialog.
     */
    fun showConfirmDialog(content: String, type: String ,positive:String) {
        val dialog = ChooseDialog(this)
        dialog.setContentText(content)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setAnimationEnable(true)
        dialog.setTitle("温馨提示")
        dialog.setPositiveListener(positive,ConfirmLoginListener(type, dialog))
        dialog.setNegativeListener("取消",CancelDialogListener( dialog))
        dialog.show()
    }


    /**
     * Handlers read mDetailData and the prefs flag when tapped, not when attached, so they follow
     * later refreshes and verification changes.
     */
    fun initListeners() {
        // Opens a single-image preview of the quarantine image. The URL is the media prefix plus
        // the stored path, and an empty path makes the tap do nothing.
        iv_quarantine.setOnClickListener {
            if (!StringUtils.isEmpty(mDetailData?.quarantine_image_save_path)) {
                val photolist = ArrayList<ImageViewInfo>()
                photolist.add(ImageViewInfo("http://cdn.marketplace.example/media/" + mDetailData?.quarantine_image_save_path))
                GPreviewBuilder.from(this)
                        .setData(photolist)
                        .setCurrentIndex(0)
                        .setSingleShowType(true)
                        .setSingleFling(true)
                        .setDrag(true, 10.5f)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start()
            }

        }
        // Same preview as above, for the declaration image path.
        iv_clearance.setOnClickListener {
            if (!StringUtils.isEmpty(mDetailData?.declare_image_save_path)) {
                val photolist = ArrayList<ImageViewInfo>()
                photolist.add(ImageViewInfo("http://cdn.marketplace.example/media/" + mDetailData?.declare_image_save_path))
                GPreviewBuilder.from(this)
                        .setData(photolist)
                        .setCurrentIndex(0)
                        .setSingleShowType(true)
                        .setSingleFling(true)
                        .setDrag(true, 10.5f)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start()
            }

        }

        // Pull-to-refresh reruns the whole detail load; load-more is disabled because the screen
        // holds a single item.
        refreshLayout.setOnRefreshListener { loadGoodDetail() }
        refreshLayout.setEnableLoadMore(false)

        // Editing requires the real-name flag stored under USER_REALED and a loaded detail. The
        // editor gets a PutEditBean built from the detail, and this screen finishes so it is not
        // left behind with stale data.
        tv_editor.setOnClickListener {
            if (mSPUtils.getBoolean(UserSession.USER_REALED)) {
                if (mDetailData != null) {
                    if (toPutEditBean(mDetailData) != null) {
                        ARouter.getInstance().build("/main/PutGoodActivity")
                                .withSerializable("bean", toPutEditBean(mDetailData)).navigation()
                        finish()
                    }
                }
            } else {
                showShortMessage("请先完成实名认证")
            }
        }
        // Each owner button sends the target status: delete "5", take down "3", put up "2",
        // complete "4".
        tv_delete.setOnClickListener { updateGoodStatus("5") }
        tv_down.setOnClickListener { updateGoodStatus("3") }
        tv_up.setOnClickListener { updateGoodStatus("2") }
        tv_success.setOnClickListener { updateGoodStatus("4") }
        llyt_attention.setOnClickListener {
            val detail = mDetailData
            if (!StringUtils.isEmpty(goodBean?.id) && detail != null)
                // The current follow state is passed in and followGoods requests the opposite. Taps
                // before the detail has loaded are ignored.
                followGoods(goodBean?.id, if (detail.isFollow_status) "1" else "0")
        }
        // Verified users go straight to PhoneApi with the goods id; everyone else gets the confirm
        // dialog with type "1", which routes to real-name verification.
        llyt_call.setOnClickListener {
            if (mSPUtils.getBoolean(UserSession.USER_REALED)) {
                PhoneApi.instance.getCallPhone(goodBean?.id)
            } else {
                showConfirmDialog("为保障交易信息真实，请实名认证","1","去认证")
            }

        }
        // Same toggle for the seller. Taps before the detail has loaded are ignored.
        tv_attention.setOnClickListener { mDetailData?.let { followSeller(it.business?.id, if (it.isCollect_status) "1" else "0") } }
        // The seller id extra is null if the detail has not loaded yet.
        llyt_bussniss.setOnClickListener { ARouter.getInstance().build("/sellers/ImpressActivtiy").withString("sellers", mDetailData?.business?.id).navigation() }
    }

    /**
     * Copies the editable fields into a new PutEditBean. category_id goes into categoryname and
     * good_id into id. A null input returns an empty bean, so the result is never null.
     */
    fun toPutEditBean(bean: DetailBean?): PutEditBean {
        val bean1 = PutEditBean()
        if (bean != null) {
            bean1.categoryname = bean.category_id
            bean1.desc = bean.desc
            bean1.level = bean.level
            bean1.title = bean.title
            bean1.factory_code = bean.factory_code
            bean1.factory_code = bean.factory_code
            bean1.area = bean.area
            bean1.weight = bean.weight
            if (!StringUtils.isEmpty(bean.production_date)) {
                // The date string becomes whole epoch seconds, e.g. 1,600,000,000,123 ms becomes
                // "1600000000". An empty date leaves the field unset.
                bean1.production_date = (DateUtils.getTimeToMillis(bean.production_date).toLong() / 1000L).toString()
            }
            bean1.futures_date = bean.futures_date
            bean1.is_futures = bean.is_futures
            bean1.quarantine_image_save_path = bean.quarantine_image_save_path
            bean1.declare_image_save_path = bean.declare_image_save_path
            bean1.country = bean.country
            bean1.id = bean.good_id
        }
        return bean1
    }

    /**
     * RxPermissions emits true only when both permissions are granted, and only then is the dialer
     * opened. The subscription is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    fun callPhoneWithPermission(phone: String) {
        RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        dialPhone(phone)
                    } else {
                        showShortMessage("权限获取失败")
                    }

                }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }

    override fun getNaviteColor(): Int {
        return 0
    }

    /**
     * The base handling runs first. Only EventLoopMessage payloads with the two ids below are
     * acted on; anything else is ignored.
     */
    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        val data = event?.data
        if (data is EventLoopMessage<*>) {
            when (data.id) {
                // Carries the phone number to dial
                39320 -> {
                    val phone = data.obj
                    // Precondition: obj must be a String for this id, otherwise the cast throws.
                    callPhoneWithPermission(phone as String)
                }
                // Carries the updated user; real_name "3" marks a verified user
                419431 ->{
                    // The flag written here is what the edit and call handlers read at tap time,
                    // so a verification change takes effect without reloading the screen.
                    val user = data.obj as User
                    if (user != null && TextUtils.equals(user.real_name, "3")){
                        mSPUtils.putBoolean(UserSession.USER_REALED,true)
                    } else {
                        mSPUtils.putBoolean(UserSession.USER_REALED,false)
                    }
                }
            }
        }
    }


    /**
     * Posts the current status, the target status and the goods id. The loading view is hidden in
     * both callbacks. A 200 response with any of the four statuses the buttons send closes the
     * screen; any other code shows the server message and keeps the screen open.
     */
    fun updateGoodStatus(status: String) {
        showLoding("")
        OkGo.post<BaseResponse<String>>("https://www.marketplace.example/v2.00/android/sales/sellers/goods/operations/")
                .params("local_status", localStatus)
                .params("to_status", status)
                .params("goods_id", goodBean?.id)
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                    // Failures hide the loading view, log and show a message. The screen stays
                    // open.
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        hideLoding()
                        Log.d("ProductDetail", "onError==" + response?.body()?.responseMsg)
                        showShortMessage("操作失败")
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        Logger.e("$response")
                        hideLoding()
                        if (response != null) {
                            val directReturn = response.body()
                            val code = directReturn.responseCode
                            // Only responseCode 200 counts. Any other code shows the server
                            // message.
                            if (code != null && code == 200) {
                                when (status) {
                                    "2" -> finish()
                                    "3" -> finish()
                                    "4" -> finish()
                                    "5" -> finish()
                                }
                                showShortMessage("操作成功")
                            } else {
                                showShortMessage(directReturn.responseMsg)
                            }
                        }
                    }
                })
    }

    /**
     * GET by good_id. Both callbacks stop the refresh animation and hide the loading view before
     * anything else, so the spinner ends even on errors or a null body. A null body returns
     * silently; 200 passes data to showDetail and any other code shows the server message.
     */
    fun loadGoodDetail() {
        showLoding("")
        OkGo.get<BaseResponse<DetailBean>>("https://www.marketplace.example/v2.00/android/goods/detail/")
                .params("good_id", goodBean?.id)
                .execute(object : JsonCallback<BaseResponse<DetailBean>>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<BaseResponse<DetailBean>>?) {
                        super.onError(response)
                        refreshLayout.finishRefresh()
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<DetailBean>>?) {
                        refreshLayout.finishRefresh()
                        hideLoding()
                        val body = response?.body() ?: return
                        val code = body.responseCode
                        if (code != null && code == 200) {
                            showDetail(body.data)
                        } else {
                            showShortMessage(body.responseMsg)
                        }
                    }
                })
    }

    /**
     * Does nothing until mDetailData is set. When both the seller id and the user id are
     * non-empty, it picks the owner or visitor controls. Owners get the bottom bar by localStatus
     * with call and goods follow hidden. Visitors get follow, call and the bottom bar shown. After
     * that it fills the detail texts whatever the owner check gave.
     */
    fun updateButtonVisibility() {
        mDetailData?.let {
            //登录用户界面显示
            if (!StringUtils.isEmpty(mDetailData?.business?.id) && !StringUtils.isEmpty(userService?.queryUserId())) {
                val isUserInfo =
                        TextUtils.equals(mDetailData?.business?.id, userService?.queryUserId())
                if (isUserInfo) {
                    // A localStatus outside "1" to "5" leaves the bottom buttons as they were, but
                    // call and follow are still hidden below.
                    when (localStatus) {
                        "1" -> {
                            ViewUtils.visible(tv_editor)
                            ViewUtils.visible(tv_delete)
                            tv_delete.text = "立即删除"
                            tv_delete.setTextColor(resources.getColor(R.color.white))
                            tv_delete.setBackgroundColor(resources.getColor(R.color.main_color))
                            ViewUtils.gone(tv_success)
                            ViewUtils.gone(tv_down)
                            ViewUtils.gone(tv_up)
                            ViewUtils.visible(llyt_botom)
                        }
                        "4" -> ViewUtils.gone(llyt_botom)
                        "2" -> {
                            ViewUtils.visible(tv_success)
                            ViewUtils.visible(tv_down)
                            ViewUtils.visible(tv_delete)
                            tv_delete.setBackgroundColor(resources.getColor(R.color.white))
                            tv_delete.setTextColor(resources.getColor(R.color.text_color))
                            tv_delete.text = "删除"
                            ViewUtils.gone(tv_up)
                            ViewUtils.gone(tv_editor)
                            ViewUtils.visible(llyt_botom)
                        }
                        "3" -> {
                            ViewUtils.visible(tv_success)
                            ViewUtils.visible(tv_up)
                            ViewUtils.visible(tv_delete)
                            tv_delete.setBackgroundColor(resources.getColor(R.color.white))
                            tv_delete.setTextColor(resources.getColor(R.color.text_color))
                            tv_delete.text = "删除"
                            ViewUtils.gone(tv_down)
                            ViewUtils.gone(tv_editor)
                            ViewUtils.visible(llyt_botom)
                        }
                        "5" -> ViewUtils.gone(llyt_botom)
                    }
                    ViewUtils.gone(llyt_call)
                    ViewUtils.gone(llyt_attention)
                } else {
                    ViewUtils.visible(llyt_attention)
                    ViewUtils.visible(llyt_call)
                    ViewUtils.visible(llyt_botom)

                }
            }
            //业务成员
            if (!StringUtils.isEmpty(mDetailData?.business?.is_company)) {
                // is_company "3" gets one label and any other non-empty value gets the other; an
                // empty value leaves the label untouched.
                if (mDetailData?.business?.is_company != "3")
                    tv_approve.text = "平台认证"
                else tv_approve.text = "企业认证"
            }
            //详情
            tv_country.text = mDetailData?.country
            // Kotlin string concatenation prints a null field as "null", e.g. a missing
            // factory_code shows the prefix followed by "null".
            tv_no.text = "厂号:" + mDetailData?.factory_code
            tv_level.text = mDetailData?.level + "级"
            tv_title.text = mDetailData?.title
            //收藏
            if (!StringUtils.isEmpty(mDetailData?.collect_num)) {
                // Collect and view counts are shown only when non-empty; otherwise their views are
                // hidden.
                tv_coll.text = mDetailData?.collect_num
                ViewUtils.visible(tv_coll)
            } else
                ViewUtils.gone(tv_coll)
            if (!StringUtils.isEmpty(mDetailData?.view_num)) {
                tv_see.text = mDetailData?.view_num
                ViewUtils.visible(tv_see)
            } else ViewUtils.gone(tv_see)


            tv_weight.text = mDetailData?.weight + "吨"
            // is_futures "2" hides tv_iscome and tv_timecome; any other value, including null,
            // shows them.
            if (TextUtils.equals(mDetailData?.is_futures, "2")) {
                tv_isNews.text = "是"
                ViewUtils.gone(tv_iscome)
                ViewUtils.gone(tv_timecome)
            } else {
                tv_isNews.text = "否"
                ViewUtils.visible(tv_iscome)
                ViewUtils.visible(tv_timecome)
            }
            // The flag image URL is the country code plus ".gif".
            ImageLoader.loadImageSmall(img_country, "http://cdn.marketplace.example/media/gq/" + mDetailData?.country + ".gif")
        }
    }

    /**
     * status is the current follow state; the request sends the opposite. On 200, "0" marks the
     * goods followed and raises collect_num by one, e.g. "12" becomes "13", and "1" marks it
     * unfollowed and lowers the count. The new count is then written to tv_coll.
     */
    fun followGoods(id: String?, status: String) {
        showLoding("")
        OkGo.post<BaseResponse<String>>("https://www.marketplace.example/v2.00/android/buy/follow/goods/")
                .params("follow_goods_id", id)
                // Requests the opposite of the current follow state
                .params("follow_type", when (status) {
                    "0" -> "1"
                    "1" -> "0"
                    else -> "0"
                })
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        Logger.d(response?.body())
                        hideLoding()
                        if (response != null) {
                            val directReturn = response.body()
                            val code = directReturn.responseCode
                            if (code != null && code == 200) {
                                // A status other than "0" or "1" still sends the request but
                                // changes nothing locally except rewriting tv_coll.
                                when (status) {
                                    "0" -> {
                                        mDetailData?.isFollow_status = true
                                        btn_attention.text = "已关注"
                                        updateAttentionButton(true)
                                        showShortMessage("关注成功")
                                        mDetailData?.collect_num = (if (mDetailData != null) (mDetailData?.collect_num?.toInt()
                                                ?.plus(1)).toString() else null)
                                    }
                                    "1" -> {
                                        mDetailData?.isFollow_status = false
                                        btn_attention.text = "关注"
                                        updateAttentionButton(false)
                                        showShortMessage("取消关注成功")
                                        mDetailData?.collect_num = (if (mDetailData != null) (mDetailData?.collect_num?.toInt()
                                                ?.minus(1)).toString() else null)
                                    }
                                }
                                tv_coll.text = mDetailData?.collect_num
                            } else {
                                showShortMessage(directReturn.responseMsg)
                            }
                        }
                    }
                })
    }

    /**
     * Null data is ignored, so the previous detail stays on screen. mDetailData is assigned before
     * updateButtonVisibility because that method reads it.
     */
    fun showDetail(data: DetailBean?) {
        if (data != null) {
            Logger.e("$data")
            mDetailData = data
            updateButtonVisibility()
            tv_location.text = data.area
            tv_birth.text = data.production_date
            // futures_date holds epoch seconds and is multiplied by 1000 for formatting, e.g.
            // "1600000000" becomes 1,600,000,000,000 ms.
            tv_timecome.text = if (StringUtils.isEmpty(data.futures_date)) "" else DateUtils.dateFormat.format(data.futures_date?.toLong()?.times(1000))

            // The image view is resized to 700 by 420 only when there is an image to show.
            if (!StringUtils.isEmpty(data.quarantine_image_save_path)) {
                ImageLoader.loadImg(iv_quarantine, "http://cdn.marketplace.example/media/" + data.quarantine_image_save_path)
                LayoutUtils.setLayoutParams(iv_quarantine, 700, 420)
            }

            if (!StringUtils.isEmpty(data.declare_image_save_path)) {
                ImageLoader.loadImg(iv_clearance, "http://cdn.marketplace.example/media/" + data.declare_image_save_path)
                LayoutUtils.setLayoutParams(iv_clearance, 700, 420)
            }

            tv_desc.text = data.desc

            // The seller block is filled only when business is present. It shows an avatar or the
            // default circular image, the goods follow button from isFollow_status, and the seller
            // follow button hidden on one's own listing or drawn from isCollect_status otherwise.
            if (data.business != null) {
                if (!StringUtils.isEmpty(data.business.image_path)) {
                    ImageLoader.loadImg(iv_img, "http://cdn.marketplace.example/media/" + data.business.image_path)
                } else ImageLoader.loadCircleImageSource(iv_img, R.mipmap.icon_header_default, 4)
                tv_name.text = data.business?.username
                // Non-null assertion: a detail with business but no isFollow_status throws here.
                updateAttentionButton(data.isFollow_status!!)
                if ((!StringUtils.isEmpty(mDetailData?.business?.id) && !StringUtils.isEmpty(userService?.queryUserId()))) {
                    val isUserInfo = TextUtils.equals(mDetailData?.business?.id,userService?.queryUserId() )
                    if (isUserInfo == true) {
                        ViewUtils.gone(tv_attention)
                    }else {
                        ViewUtils.visible(tv_attention)
                        if (data.isCollect_status) updateAttentionView(true)
                        else updateAttentionView(false)
                    }

                }

            }
        }
    }

    /**
     * Sets the goods follow button text and its left icon for the given state.
     */
    fun updateAttentionButton(followed: Boolean) {
        if (followed) {
            btn_attention.text = "已关注"
            val drawable: Drawable? = resources.getDrawable(R.mipmap.ic_attent)
            // setCompoundDrawables uses the drawable's existing bounds, so they are set explicitly
            // to 55 by 45 first.
            drawable?.setBounds(0, 0, 55, 45)
            btn_attention?.setCompoundDrawables(drawable, null, null, null)
        } else {
            btn_attention.text = "关注"
            val drawable: Drawable? = resources.getDrawable(R.mipmap.ic_grey_attention)
            drawable?.setBounds(0, 0, 55, 45)
            btn_attention?.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Called by AttentionManager with the follow direction. It sets isCollect_status, moves
     * business.collect_num by one ("7" becomes "8" when isAdd is true) and redraws the seller
     * follow view, which also rewrites the follower count line.
     */
    override fun onAttentionNotify(data: Int, isAdd: Boolean) {
        if (isAdd) {
            mDetailData?.isCollect_status = true
            mDetailData?.business?.collect_num = (if (mDetailData != null) (mDetailData?.business?.collect_num?.toInt()?.plus(1)).toString() else null)
            mDetailData?.isCollect_status?.let { updateAttentionView(it) }
        } else {
            mDetailData?.isCollect_status = false
            mDetailData?.business?.collect_num = (if (mDetailData != null) (mDetailData?.business?.collect_num?.toInt()?.minus(1)).toString() else null)
            mDetailData?.isCollect_status?.let { updateAttentionView(it) }
        }
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    /**
     * Unregistering stops the manager from calling onAttentionNotify on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        AttentionManager.getInstance().removeAttentionChangeManager(this)

    }

    /**
     * status is the current seller follow state, and the request sends the opposite. On 200 it
     * redraws the follow view and passes the unchanged business.collect_num and the direction to
     * AttentionManager; the count itself is changed in onAttentionNotify. An empty status sends
     * nothing.
     */
    fun followSeller(id: String?, status: String?) {
        showLoding("")
        if (!StringUtils.isEmpty(status)) {
            OkGo.post<BaseResponse<String>>("https://www.marketplace.example/v2.00/android/buy/follow/sellers/")
                    .params("follow_business_id", id)
                    // Requests the opposite of the current follow state
                    .params("follow_type", when (status) {
                        "0" -> "1"
                        "1" -> "0"
                        else -> "0"
                    })
                    .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                        override fun onError(response: Response<BaseResponse<String>>?) {
                            super.onError(response)
                            hideLoding()
                        }

                        override fun onSuccess(response: Response<BaseResponse<String>>?) {
                            hideLoding()
                            val body = response?.body() ?: return
                            val code = body.responseCode
                            if (code != null && code == 200) {
                                when (status) {
                                    "0" -> {
                                        showShortMessage("关注成功")
                                        updateAttentionView(true)
                                        // Throws if business or collect_num is missing, or if
                                        // collect_num is not numeric.
                                        AttentionManager.getInstance().dispatchAttentionChange(mDetailData?.business?.collect_num?.toInt()!!,true)
                                    }
                                    "1" -> {
                                        showShortMessage("取消关注成功")
                                        updateAttentionView(false)
                                        AttentionManager.getInstance().dispatchAttentionChange(mDetailData?.business?.collect_num?.toInt()!!,false)
                                    }
                                }

                            } else {
                                showShortMessage(body.responseMsg)
                            }
                        }
                    })
        }

    }
    /**
     * Rewrites the credit and follower line from the business fields, then sets the text and
     * background. It also stores isCollect_status, so the next tap on tv_attention requests the
     * opposite.
     */
    fun updateAttentionView(followed: Boolean) {
        // The synthetic view lookup can return null if the layout lacks tv_count; the line is then
        // skipped.
        if (tv_count != null)
            tv_count.text = "店铺信用分：${mDetailData?.business?.credit_score}分       ${mDetailData?.business?.collect_num}人关注"

        if (!followed) {
            tv_attention.text = "关注"
            mDetailData?.isCollect_status = false
            tv_attention.setBackground(resources.getDrawable(R.drawable.bg_grey5_rect))
        } else {
            tv_attention.text = "已关注"
            mDetailData?.isCollect_status = true
            tv_attention.setBackground(resources.getDrawable(R.drawable.bg_theme))
        }
    }

}
