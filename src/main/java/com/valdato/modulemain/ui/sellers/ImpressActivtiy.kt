/*
 * Shows one seller's profile screen. It loads the seller's record by the routed seller id, then
 * fills in the avatar, credit score, counts, join date, follow state and two certification labels,
 * and lets the viewer follow or unfollow. The bound bean is the shared state: the follow button,
 * the product-list navigation and the AttentionManager callback all read and change it. initView
 * starts the load, hides the follow button when the seller id equals the logged-in user's id,
 * wires the clicks and registers with AttentionManager, and onDestroy removes that registration.
 * onAttentionNotify adjusts the local count and label whenever AttentionManager reports a follow
 * change.
 */
package com.valdato.modulemain.ui.sellers

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.ImpressBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.event.Event
import app.util.StringUtils
import app.util.clickN
import app.util.emptyLineValue
import app.util.gone
import app.util.visible
import app.api.AttentionManager
import app.common.ImageLoader
import app.common.NotificationUtils
import app.network.JsonCallback
import kotlinx.android.synthetic.main.impress_activity.*
import java.io.Serializable

/**
 * 店铺印象
 */
@Route(path = "/sellers/ImpressActivtiy")
class ImpressActivtiy :BaseActivity(),AttentionManager.AttentionListener{
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.impress_activity
    }

    override fun getNaviteColor() = Color.TRANSPARENT

    override fun useBaseLayout() = true
    /**
     * Holds the last successfully bound seller record and stays null until the load succeeds,
     * which is why the click handlers check it before acting.
     */
    private var bean: ImpressBean? = null

    /**
     * Filled by the ARouter injector from the "/user/userInfo" service route and used only to
     * compare the logged-in user id with the seller id.
     */
    @Autowired(name = "/user/userInfo")
    @JvmField
    var userService:IUserService?=null

    /**
     * Seller id read from the "sellers" intent extra; it is the query parameter for loading and
     * the target of follow requests.
     */
    @Autowired(name = "sellers")
    @JvmField
    var sellersId:String?=null

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("店铺印象")
        loadSellerData()
        // Visibility is changed only when both ids are non-empty; if either is missing, the follow
        // button keeps its layout default.
        if(!StringUtils.isEmpty(sellersId)&&!StringUtils.isEmpty(userService?.queryUserId())){
            if(TextUtils.equals(sellersId,userService?.queryUserId())){
                tv_attention.gone()
            }else{
                tv_attention.visible()
            }
        }
        initClickListeners()
        // Paired with the removal in onDestroy so this screen is registered only while it exists.
        AttentionManager.instance.addAttentionChangeManager(this)
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(bean:ImpressBean?){
        // A null payload leaves the previous bean and all views untouched.
        if(bean==null)return
        this.bean = bean
        if(!StringUtils.isEmpty(bean.image_path)){
            ImageLoader.loadImageCircle(iv_img,"http://cdn.shop.example/media/"+ bean.image_path)
        }else{
            ImageLoader.loadCircleImageSource(iv_img, R.mipmap.icon_header_default,4)
        }
        tv_score.text = "店铺信用分：${bean.credit_score}分"
        tv_name.text = String.emptyLineValue(bean.username)
        tv_see.text = String.emptyLineValue(bean.view_count)
        tv_goodcount.text = "${String.emptyLineValue(bean.goods_count)}件"
        // join_date is treated as seconds and multiplied by 1000 for the millisecond-based
        // formatter, so "1600000000" becomes 1600000000000.
        tv_time.text = DateUtils.dateTimeFormat.format(if(bean.join_date!=null)java.lang.Long.parseLong(bean.join_date)*1000 else null)
        // An empty has_follow skips updateFollowState, so the follower count text is not set on
        // this path either.
        if(!StringUtils.isEmpty(bean.has_follow)){
            updateFollowState(bean.has_follow)
        }

        // Type "1" sends real_name to the real-name label; any other type, here an empty string,
        // sends company to the company label.
        updateAuthStatus(bean.real_name,"1")
        updateAuthStatus(bean.company,"")
    }

    private fun updateFollowState(state:String?){
        // The count is rewritten on every call, so it shows follow_count after onAttentionNotify
        // has changed it.
        tv_count?.text = "${bean?.follow_count}人关注"
        // States other than "0" and "1" leave the button text and background unchanged.
        when (state) {
            "0" -> {
                tv_attention?.text = "关注"
                bean?.has_follow = state
                tv_attention?.background = resources.getDrawable(R.drawable.bg_grey5_rect)
            }
            "1" -> {
                tv_attention.text = "已关注"
                bean?.has_follow = state
                tv_attention?.background = resources.getDrawable(R.drawable.bg_theme)
            }
        }
    }

    /**
     * Scratch state shared by both updateAuthStatus calls; each call resets it first so the
     * company label never inherits the real-name result.
     */
    private var isCertified: Boolean = false
    private var authText:String?=null
    /**
     * Status "0" to "3" map to fixed labels, and any other non-empty value reads as failed review.
     * An empty status clears the label and shows it as not certified.
     */
    private fun updateAuthStatus(text: String?,type: String?) {
        authText = null
        isCertified = false
        if (!StringUtils.isEmpty(text)) {
            when (text) {
                "0" -> {
                    authText = "未认证"
                    isCertified = false
                }
                "1" -> {
                    authText = "重新审核中"
                    isCertified = false
                }
                "2" -> {
                    authText = "审核中"
                    isCertified = false
                }
                "3" -> {
                    authText = "已认证"
                    isCertified = true
                }
                else -> {
                    authText = "审核失败"
                    isCertified = false
                }
            }
        }
        // Only status "3" gets the col_9 colour; every other status, including an empty one, gets
        // main_color.
        if (type == "1") {
            tv_IsRealName.text = authText
            if (isCertified) {
                tv_IsRealName.setTextColor(resources.getColor(R.color.col_9))
            } else {
                tv_IsRealName.setTextColor(resources.getColor(R.color.main_color))
            }
        } else {
            tv_IsCompany.text = authText
            if (isCertified) {
                tv_IsCompany.setTextColor(resources.getColor(R.color.col_9))
            } else {
                tv_IsCompany.setTextColor(resources.getColor(R.color.main_color))
            }
        }
    }

    private fun loadSellerData(){
        // Both onError and onSuccess call hideLoding, so the indicator is dismissed whatever the
        // outcome.
        showLoding("")
        OkGo.get<BaseResponse<ImpressBean>>("https://www.shop.example/v2.00/android/sales/center/")
            .params("sellers", sellersId)
            .execute(object :JsonCallback<BaseResponse<ImpressBean>>(NotificationUtils.getPrivteKey()){
                override fun onError(response: Response<BaseResponse<ImpressBean>>?) {
                    super.onError(response)
                    hideLoding()
                }

                override fun onSuccess(response: Response<BaseResponse<ImpressBean>>?) {
                    val body = response?.body()
                    hideLoding()
                    body?.apply {
                        // Only code 200 binds data; any other code shows the server's message and
                        // leaves the screen as it was.
                        if(responseCode == 200){
                            bindData(data)
                        }else{
                            showShortMessage(body.responseMsg)
                        }
                    }
                }

            })
    }

    private fun initClickListeners() {
        tv_allgood.clickN {
            // Navigation waits until the seller record has loaded, then passes the whole bean as a
            // Serializable extra along with the seller id.
            if(bean!=null&&!StringUtils.isEmpty(sellersId)) {
                ARouter.getInstance()
                    .build("/sellers/SellersListActivtiy")
                    .withString("sellers", sellersId)
                    .withSerializable("bean",bean as Serializable)
                    .navigation(this)
            }
        }

        tv_attention.clickN {
            toggleFollow(bean?.has_follow)
        }
    }

    private fun toggleFollow(has_follow:String?) {
        if(!StringUtils.isEmpty(has_follow)){
            showLoding("")
            // The request asks for the opposite of the current state: "0" (not following) sends
            // "1", and any other non-empty value sends "0".
            val followType = if(has_follow == "0") "1" else "0"
            OkGo.post<BaseResponse<ImpressBean>>("https://www.shop.example/v2.00/android/buy/follow/sellers/")
                .params("follow_business_id", sellersId)
                .params("follow_type", followType)
                .execute(object :JsonCallback<BaseResponse<ImpressBean>>(NotificationUtils.getPrivteKey()){
                    override fun onError(response: Response<BaseResponse<ImpressBean>>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<ImpressBean>>?) {
                        val body = response?.body()
                        hideLoding()
                        body?.apply {
                            if(responseCode == 200){
                                // Branches on the state captured when the button was clicked, not
                                // on the bean's current value; for example "0" is set to "1"
                                // locally, the label is refreshed, and the change is dispatched
                                // with the current count and true for an add.
                                when(has_follow){
                                    "0"->{
                                        bean?.has_follow = "1"
                                        updateFollowState(bean?.has_follow)
                                        AttentionManager.instance.dispatchAttentionChange(bean?.follow_count?.toInt()!!,true)
                                    }
                                    "1"->{
                                        bean?.has_follow = "0"
                                        updateFollowState(bean?.has_follow)
                                        AttentionManager.instance.dispatchAttentionChange(bean?.follow_count?.toInt()!!,false)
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
     * Moves follow_count by one in the reported direction and sets has_follow to match; data is
     * not read. For example, "12" with isAdd true becomes "13" and the label then shows 13.
     */
    override fun onAttentionNotify(data: Int, isAdd: Boolean) {
        if(isAdd){
            bean?.has_follow = "1"
            bean?.follow_count = (bean?.follow_count?.toInt()?.plus(1)).toString()
            updateFollowState(bean?.has_follow)
        }else{
            bean?.has_follow = "0"
            bean?.follow_count = (bean?.follow_count?.toInt()?.minus(1)).toString()
            updateFollowState(bean?.has_follow)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initView.
        AttentionManager.instance.removeAttentionChangeManager(this)
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        if (event?.data is EventLoopMessage<*>) {
            val data = event.data as EventLoopMessage<Any>
            data.id
        }
    }
}
