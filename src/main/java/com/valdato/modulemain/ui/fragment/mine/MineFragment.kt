/*
 * Shows the "mine" profile page: phone, name, balance, avatar, credit, VIP level, real-name and
 * company verification states, and a new-version badge. initView styles the status bar, asks
 * UserInfoApi for the user, wires the row click handlers and runs a silent version check. The user
 * data is not read back from that call; it is bound when a user-info message reaches onEventBus,
 * which dispatches by message id to bindUser, a reload, an avatar refresh or a balance refresh.
 * bindUser caches the user in mUser, and the click handlers read that cache to pass verification
 * states and the user object on to the next screens.
 */
package com.valdato.modulemain.ui.fragment.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.BalanceBean
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.ui.WebActivity
import com.valdato.modulecommon.widget.CircleImageView
import com.valdato.moduledatabase.User
import com.valdato.modulemain.R

import app.util.clickN
import app.util.gone
import app.util.visible
import app.event.Event
import app.util.StringUtils
import app.session.UserSession
import app.api.UserInfoApi
import app.common.ImageLoader
import app.common.UpdateManager
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/MineFragment")
class MineFragment : BaseFragment(){

    /**
     * Stays null until the first user message arrives, so rows tapped before then open their
     * screens with null extras.
     */
    var mUser:User?=null;
    /**
     * Scratch state written by updateAuthStatus and read later in that same call; each call
     * overwrites what the previous call left.
     */
    private var realNameStatusText: String? = null
    private var isRealNamed = false

    /**
     * Null until the injector's inject runs; it resolves the same route path through ARouter.
     */
    @Autowired(name = "/user/userInfo")
    @JvmField
    var userService:IUserService?=null

    /**
     * A null user is ignored, leaving the views and mUser as they were. Each text field is passed
     * through StringUtils.isEmptyStr before it is displayed.
     */
    fun bindUser(user: User?){
        if (user != null) {
            this.mUser=user
            requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_phone).text= StringUtils.isEmptyStr(user.mobile)
            requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_username).text= StringUtils.isEmptyStr(user.username)
            requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_balance).text=StringUtils.isEmptyStr(user.money_balance)
            // An empty image shows the bundled default icon; otherwise the image value is appended
            // to the media base path and loaded.
            if (StringUtils.isEmpty(user.image)) {
                requireView().findViewById<CircleImageView>(com.valdato.modulemain.R.id.iv_changehead).setImageResource(R.mipmap.icon_header_default)
            } else {
                ImageLoader.loadImage(requireView().findViewById<CircleImageView>(com.valdato.modulemain.R.id.iv_changehead),"http://cdn.appvendor.example/media/${user.image}")
            }
            // An empty score leaves the previous text in place, whether that is the layout's text
            // or an earlier user's score.
            if (!StringUtils.isEmpty(user.credit_score)) {
                requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_credit).text = user.credit_score
            }
            // The level badge is shown only when a level is present; otherwise it is removed from
            // layout.
            if (!StringUtils.isEmpty(user.vip_level)) {
                requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_level).text = user.vip_level
                requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_level).visible()
            } else {
                requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_level).gone()
            }
            // Type "1" drives the real-name row and the USER_REALED flag; the company call passes
            // "", which falls to the company branch. The company call runs second, so the shared
            // status fields end up holding the company result.
            updateAuthStatus(user.real_name, "1")
            updateAuthStatus(user.company, "")
            // This also runs when real_name is null or empty, where updateAuthStatus does nothing,
            // so in that case the flag is written false. Only the exact value "3" stores true.
            if (TextUtils.equals(user.real_name, "3")) {
                mSPUtils.putBoolean(UserSession.USER_REALED, true)
            } else {
                mSPUtils.putBoolean(UserSession.USER_REALED, false)
            }
        }
    }

    /**
     * Uses requireView, so it must run after the view exists; initView calls it.
     */
    private fun bindClickListeners(){

        // Passes 0, the manual mode, so an up-to-date result also shows a message.
        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.llyt_check).setOnClickListener { checkAppVersion(0) }
        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.llyt_info).clickN{
            // The cached user goes along as a Serializable extra under "userbean".
            ARouter.getInstance().build("/home/UserSettingActivity")
                .withSerializable("userbean",mUser)
                .navigation(activity)
        }

        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.llyt_balance).clickN{
            ARouter.getInstance().build("/user/BalanceActivtiy").navigation(activity)
        }

        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.llyt_score).clickN{
            ARouter.getInstance().build("/user/ScoreActivtiy").navigation(activity)
        }

        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.llyt_realname).clickN{
            // Passes the cached real-name state; it is null if no user has been bound yet.
            ARouter.getInstance().build("/user/RealNameActivity")
            .withString("real_state",mUser?.real_name)
            .navigation(activity)
        }
        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.ll_company).clickN{
            ARouter.getInstance().build("/user/CompanyActivity")
                .withString("company_state",mUser?.company)
                .navigation(activity)
        }
        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.llyt_friend).clickN{
            ARouter.getInstance().build("/code/FriendCodeActivtiy").navigation(activity)
        }

        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.ll_reminder_feedback).clickN{
            ARouter.getInstance().build("/user/MyFeedBackActivity").navigation(activity)
        }

        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.ll_operation).clickN{
            ARouter.getInstance().build("/user/OperateActivtiy").navigation(activity)
        }

        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.ll_addservice).clickN{
            ARouter.getInstance().build("/user/ServiceAddActivtiy").navigation(activity)
        }
        requireView().findViewById<LinearLayout>(com.valdato.modulemain.R.id.llyt_call)
            .clickN {
                // Opens the in-app web page with a title and URL extra; FLAG_ACTIVITY_NEW_TASK
                // starts it as a new task.
                startActivity(Intent(
                    activity,
                    WebActivity::class.java
                ).apply {
                    putExtra("action_title", "联系客服")
                    putExtra(
                        "action_url",
                        "https://www.appvendor.example/v2.00/android/base/info/doc/connect-web"
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.mine_fragment
    }

    /**
     * Left empty; data arrives through the event bus instead.
     */
    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.main_color)
            .init()
        // No result is read here; the views fill only when the user-info message reaches
        // onEventBus.
        UserInfoApi.instance.getEmplByUserId()
        bindClickListeners()
        // Passes 1, the automatic mode: the badge is updated, but no message is shown when the app
        // is current.
        checkAppVersion(1)
    }

    /**
     * Returning true opts into the messages that onEventBus handles.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        // Data that is not an EventLoopMessage is ignored, and ids not listed below fall through
        // with no effect.
        if (event?.data is EventLoopMessage<*>) {
            val msg = event.data as EventLoopMessage<Any>
            when (msg.id) {
                // user info delivered
                419431 -> {
                    // obj must be a non-null User for this cast to succeed.
                    bindUser(msg.obj as User)
                }
                // reload user info
                26131 -> {
                    UserInfoApi.instance.getEmplByUserId()
                }
                // avatar changed
                39287 -> {
                    // A null or empty image is ignored. mUser is updated as well, so later
                    // navigation carries the new image.
                    if (msg.obj!=null){
                        val image=msg.obj as String
                        if (!StringUtils.isEmpty(image)){
                            ImageLoader.loadImage(requireView().findViewById<CircleImageView>(com.valdato.modulemain.R.id.iv_changehead),"http://cdn.appvendor.example/media/${image}")
                            mUser?.image=image
                        }
                    }
                }
                // balance changed
                419430 -> {
                    // Only the label changes; mUser keeps its old money_balance until the next
                    // user message.
                    requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_balance).text=(msg.obj as BalanceBean).money_balance
                }
            }
        }
    }


    /**
     * Only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs when the fragment is shown again after being hidden. It re-applies the status bar style
     * and requests the user again, while hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .init()
            UserInfoApi.instance.getEmplByUserId()
        }
    }

    /**
     * An empty status changes nothing: no fields, views or flag. "0" to "3" map to fixed labels,
     * and any other value, e.g. "4", gets the failure label. Type "1" updates the real-name row
     * and flag, and any other type, "" or null included, updates the company row. Example: status
     * "3" with type "" shows the verified label in col_9 on tv_IsCompany and leaves USER_REALED
     * untouched.
     */
    private fun updateAuthStatus(status: String?, type: String?) {
        if (!StringUtils.isEmpty(status)) {
            when (status) {
                "0" -> {
                    realNameStatusText = "未认证"
                    isRealNamed = false
                }
                "1" -> {
                    realNameStatusText = "重新审核中"
                    isRealNamed = false
                }
                "2" -> {
                    realNameStatusText = "审核中"
                    isRealNamed = false
                }
                "3" -> {
                    realNameStatusText = "已认证"
                    isRealNamed = true
                }
                else -> {
                    realNameStatusText = "审核失败"
                    isRealNamed = false
                }
            }
            when (type) {
                "1" -> { //认证状态
                    if (TextUtils.equals(status, "3")) {
                        mSPUtils.putBoolean(UserSession.USER_REALED, true)
                    } else {
                        mSPUtils.putBoolean(UserSession.USER_REALED, false)
                    }
                    requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_IsRealName).text=realNameStatusText
                    // Verified states use col_9 and all other states use main_color.
                    if (isRealNamed) {
                        requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_IsRealName)
                            .setTextColor(resources.getColor(R.color.col_9))
                    } else {
                        requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_IsRealName)
                            .setTextColor(resources.getColor(R.color.main_color))
                    }
                }
                else -> {
                    // The company branch never touches USER_REALED.
                    requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_IsCompany).text=realNameStatusText
                    if (isRealNamed) {
                        requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_IsCompany)
                            .setTextColor(resources.getColor(R.color.col_9))
                    } else {
                        requireView().findViewById<TextView>(com.valdato.modulemain.R.id.tv_IsCompany)
                            .setTextColor(resources.getColor(R.color.main_color))
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached (activity is null). type is handed back unchanged
     * to showVersionResult to decide whether to show a message.
     */
    private fun checkAppVersion(type: Int) {
        activity?.let {
            UpdateManager.getInstance(it).checkVersion(it, type, object : UpdateManager.OnCallBackVersionListener {
                override fun callBackValue(update: Boolean) {
                    showVersionResult(update, type)
                }
            })
        }
    }

    /**
     * Example: type 1 with no update only hides the badge. Type 0 with no update hides it and also
     * shows the up-to-date message. An available update shows the badge in either mode.
     */
    private fun showVersionResult(isUpdate: Boolean, type: Int) {
        if (isUpdate) {
            requireView().findViewById<TextView>(com.valdato.modulemain.R.id.text_new).visibility=View.VISIBLE
        } else {
            requireView().findViewById<TextView>(com.valdato.modulemain.R.id.text_new).visibility=View.GONE
            if (type == 0) showMessage("当前已是最新版本")
        }
    }

}
