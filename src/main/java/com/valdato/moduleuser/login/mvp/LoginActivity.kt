/*
 * Runs the login screen, where a user signs in with either a user name and password or a phone
 * number and SMS code, chosen by two radio tabs. initView prefills the fields from the locally
 * stored User. initEvent wires the tab switch, the text watchers and the buttons, and the shared
 * valid flags decide through refreshLoginButton whether login is enabled. A login click hands the
 * account, credential, type and device id to the presenter, which reports back through
 * userLoginSuccess; that method replaces the stored User, writes the session preferences and opens
 * HomeActivity. An SMS code request starts a Timer whose ticks reach the views only through the
 * handler, and event bus messages can refill the account and password fields.
 */
package com.valdato.moduleuser.login.mvp

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.widget.RadioButton
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.moduleuser.R
import com.valdato.modulecommon.entity.Data
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.moduledatabase.DbManagerImpl
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.moduledatabase.User_
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.modulesystem.provider.CommonContentProvider
import app.event.Event
import app.util.DeviceUtils
import app.util.clickN
import app.util.gone
import app.util.visible
import app.util.textWatcher
import app.util.StringUtils
import app.network.JsonCallback
import app.api.UserInfoManager
import app.common.NotificationUtils
import app.login.remote.LoginModel
import app.login.remote.LoginPresenter
import app.login.remote.LoginPresenter2
import app.login.remote.LoginView
import app.session.UserSession
import kotlinx.android.synthetic.main.login_activity.*
import java.util.Timer
import java.util.TimerTask

@Route(path = "/user/LoginActivity")
class LoginActivity : BaseMvpActivity<LoginView, LoginModel, LoginPresenter>(), LoginView {
    /**
     * Backing field for mPresenter, created eagerly as a LoginPresenter2; the mPresenter override
     * below only reads and writes this field.
     */
    private var presenter: LoginPresenter? = LoginPresenter2()

    override var mPresenter: LoginPresenter?
        get() = presenter
        set(value) {
            presenter = value
        }

    override fun getNaviteColor(): Int = 0

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.login_activity
    }

    /**
     * Account data received through the event bus (message id 39315). When its phone is non-empty,
     * it takes precedence over dbUser whenever the tab changes.
     */
    private var pendingData: Data? = null
    /**
     * The stored User whose user_id matches the saved USER_ID preference, loaded in initView; null
     * when no id is saved or no record matches.
     */
    private var dbUser: User? = null
    /**
     * Set on each login click: the password for the account tab or the SMS code for the code tab,
     * paired with loginType "username" or "mobile".
     */
    private var loginCredential: String? = null
    private var loginType: String? = null

    /**
     * Non-empty flags kept by the text watchers, one per field. refreshLoginButton combines two of
     * them depending on the checked tab, and they are updated even while their field's tab is
     * hidden.
     */
    private var accountValid = false
    private var pwdValid = false
    private var codeValid = false
    /**
     * Created anew by startCountdown; cancelled when the count reaches zero or in onDestroy.
     */
    private var countdownTimer: Timer? = null

    /**
     * Route parameter "from". When it is non-empty after a successful login, it is passed on to
     * HomeActivity as "whichPage".
     */
    @Autowired(name = "from")
    @JvmField
    var fromPage: String? = null
    /**
     * Requests a login SMS code for the given number. Only a response code of 200 starts the
     * countdown; any other code shows the server message, and a null body does nothing.
     */
    fun requestSmsCode(phone: String) {
        OkGo.post<BaseResponse<String>>("https://www.service.example/v2.00/android/user/sent/msg/")
                .params("mobile", phone)
                .params("send_type", "login")
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.privteKey) {
                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val base = response?.body()
                        base?.let {
                            val code =base?.responseCode
                            if (code==200) { //成功
                                startCountdown()
                                showShortMessage("获取验证码成功，请注意查收")
                            } else {
                                base.responseMsg.let { it1 ->
                                    showShortMessage(it1)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * initView calls this before prefilling the fields, so the watchers are already attached when
     * setText runs, and the prefilled values set accountValid and pwdValid.
     */
    private fun initEvent() {
        //切换密码是否可见
        iv_inputtype.setOnClickListener {
            if (!pwdVisible) {
                iv_inputtype.setImageResource(R.mipmap.open)
                login_text_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                // Changing inputType can move the cursor, so it is put back at the end of the
                // current text.
                login_text_pwd.setSelection(login_text_pwd.text.toString().length)
                pwdVisible = true
            } else {
                // 设置密码输入框输入类型为不可见
                iv_inputtype.setImageResource(R.mipmap.close)
                login_text_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                pwdVisible = false
                login_text_pwd.setSelection(login_text_pwd.text.toString().length)
            }
        }
        // The initial style assumes the account tab is the checked one.
        switchTabStyle(rbAccount, rbCode)
        rg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbAccount) {
                login_text_name.hint = "请输入您的用户名"
                rlyt_code.gone()
                llyt_account.visible()
                tv_86.gone()
                img_phone.setImageResource(R.mipmap.icon_name)
                img_pwd.setImageResource(R.mipmap.icon_pwd)
                switchTabStyle(rbAccount, rbCode)
                refreshLoginButton()
                // A phone number received through the event bus wins over the stored user's login
                // name; the return skips the dbUser fallback.
                if (pendingData != null && !StringUtils.isEmpty(pendingData?.phone)) {
                    login_text_name.setText(pendingData?.phone ?: null)
                    return@setOnCheckedChangeListener
                }
                login_text_name.setText(dbUser?.loginName ?: null)
            } else if (checkedId == R.id.rbCode) {
                login_text_name.hint = "请输入您的手机号码"
                llyt_account.gone()
                rlyt_code.visible()
                tv_86.visible()
                img_phone.setImageResource(R.mipmap.icon_phone)
                img_code.setImageResource(R.mipmap.icon_code)
                switchTabStyle(rbCode, rbAccount)
                refreshLoginButton()
                if (pendingData != null && !StringUtils.isEmpty(pendingData?.phone)) {
                    login_text_name.setText(pendingData?.phone ?: null)
                    return@setOnCheckedChangeListener
                }
                // The code tab falls back to the stored user's mobile number, and the field is
                // cleared when there is no stored user.
                login_text_name.setText(dbUser?.mobile ?: null)
            }
        }

        //字符监听事件
        login_text_name.textWatcher {
            // Each watcher updates only its own flag and then re-evaluates the button, so typing
            // in any field can enable or disable login.
            onTextChanged { text, _, _, _ ->
                accountValid = !StringUtils.isEmpty(text)
                refreshLoginButton()
            }
        }
        login_text_pwd.textWatcher {
            onTextChanged { text, _, _, _ ->
                pwdValid = !StringUtils.isEmpty(text)
                refreshLoginButton()
            }
        }
        edit_code.textWatcher {
            onTextChanged { text, _, _, _ ->
                codeValid = !StringUtils.isEmpty(text)
                refreshLoginButton()
            }
        }
        //焦点处理
        login_text_name.setOnFocusChangeListener { _, hasFocus ->
            login_text_name.isCursorVisible = hasFocus
            linePhone.isHasFocus(hasFocus)
        }
        login_text_pwd.setOnFocusChangeListener { _, hasFocus ->
            login_text_pwd.isCursorVisible = true
            linePwd.isHasFocus(hasFocus)
        }
        // 注册
        tvRegister.clickN(navigator = {
            ARouter.getInstance().build("/user/RegisterActivity").navigation()
        })

        // 登陆
        login_btn.clickN(navigator = {
                val account: String = login_text_name.text.toString()
                val pwd: String = login_text_pwd.text.toString()
                val code: String = edit_code.text.toString()
                loginCredential = if (rbAccount.isChecked) {
                    // loginType is assigned inside the branch that picks the credential, so both
                    // fields change together on each click.
                    loginType = "username"
                    pwd
                } else {
                    loginType = "mobile"
                    code
                }
                // 开启登录  参数账号,密码或验证码,登录类型,设备id
                mPresenter?.loginOauthToken(
                        account,
                        loginCredential,
                        loginType,
                        DeviceUtils.getDeviceId(this@LoginActivity)
                )
        })

        //忘记密码
        tvForgetPwd.clickN(navigator = {
            ARouter.getInstance().build("/user/ForgetPwdActivity").navigation(this@LoginActivity, 1000)
        })

        // 获取验证码
        tv_getcode.setOnClickListener {
            if (StringUtils.isEmpty(login_text_name.text.toString())) {
                showShortMessage("手机号不能为空")
                return@setOnClickListener
            }
            val phone: String = login_text_name.text.toString()
            // Accepts only 11-character input starting with "1". For example, a 10-digit number or
            // one starting with "2" is rejected with a message, and no request is sent.
            if (phone.length != 11 || phone.first().toString() != "1") {
                showShortMessage("请输入正确的手机号")
                return@setOnClickListener
            }
            requestSmsCode(login_text_name.text.toString())
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("登录")
        // The password field starts hidden, matching pwdVisible = false.
        login_text_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Resets the typeface after the password input type is applied, so the field uses the
        // default font.
        login_text_pwd.typeface = Typeface.DEFAULT

        // The button stays disabled until the watchers report the required fields as non-empty.
        login_btn.isEnabled = false

        initEvent()
        // The saved USER_ID selects at most one User from ObjectBox through findFirst, and use
        // closes the query afterwards.
        val userId: String? = mSPUtils.getString(UserSession.USER_ID)
        if (!StringUtils.isEmpty(userId)) {
            dbUser = ObjectBox.boxStore.boxFor(User::class.java).query().equal(User_.user_id, userId).build().use { it.findFirst() }
            if (dbUser != null) {
                // The account tab fills the login name and the stored password; the code tab fills
                // only the mobile number.
                if (rbAccount.isChecked) {
                    login_text_name.setText(dbUser!!.loginName)
                    login_text_pwd.setText(dbUser!!.loginPwd)
                } else {
                    login_text_name.setText(dbUser!!.mobile)
                }
            }
        }
    }

    override fun userLoginSuccess(user: User?) {
        // Success requires a non-blank user_id. A null user or a blank id shows an error instead.
        if (!user?.user_id.isNullOrBlank()) {
            //储存账号信息
            if (user != null) {
                // The stored login name and password come from the input fields at the moment of
                // success, not from the presenter's User.
                user.loginName = login_text_name.text.toString()
            }
            if (user != null) {
                user.loginPwd = login_text_pwd.text.toString()
            }
            // All User rows are removed before saving, so the box holds only the user who logged
            // in last.
            ObjectBox.boxStore.boxFor(User::class.java).removeAll()

            DbManagerImpl.instance.saveOrUpdate(User::class.java, user!!)
            val sp = SPUtils(CommonContentProvider.mContext)
            // USER_REALED is stored as true only when real_name equals "3"; any other value,
            // including null, stores false.
            if (TextUtils.equals(user?.real_name, "3")) {
                sp.putBoolean(UserSession.USER_REALED, true)
            } else {
                sp.putBoolean(UserSession.USER_REALED, false)
            }
            sp.putString(UserSession.USER_ID, user?.user_id)
            sp.putBoolean(UserSession.USER_LOGGED, true)
            sp.putString(UserSession.USER_MOBILE, user?.mobile)
            // The new user is dispatched through UserInfoManager, when an instance exists, before
            // navigation.
            val manager = UserInfoManager.getInstance()
            manager?.dispatchUserInfoChanage(user)
            if (!StringUtils.isEmpty(fromPage)) {
                ARouter.getInstance().build("/main/HomeActivity").withString("whichPage", fromPage).navigation()
            } else {
                ARouter.getInstance().build("/main/HomeActivity").navigation()
            }
            // finish closes the login screen after HomeActivity is started, so it does not stay on
            // the back stack.
            finish()
        } else {
            showError("用户登录失败")
        }
    }

    private var pwdVisible = false
    /**
     * Marks the active tab with a bottom underline drawable sized 100 by 10 pixels and bold text,
     * and clears both from the other tab.
     */
    fun switchTabStyle(activeView: RadioButton?, deactiveView: RadioButton?) {
        val drawable = resources.getDrawable(R.mipmap.ic_login_botom)
        drawable?.setBounds(0, 0, 100, 10)
        activeView?.setCompoundDrawables(null, null, null, drawable)
        deactiveView?.setCompoundDrawables(null, null, null, null)

        activeView?.typeface = Typeface.DEFAULT_BOLD
        deactiveView?.typeface = Typeface.DEFAULT

    }


    /**
     * The account tab needs the name and password, and the code tab needs the name and code. For
     * example, with the name and code filled but no password, the button is enabled only on the
     * code tab. The background follows the enabled state.
     */
    fun refreshLoginButton() {
        if (rbAccount.isChecked) {
            login_btn.isEnabled = accountValid && pwdValid
        } else {
            login_btn.isEnabled = accountValid && codeValid
        }
        if (login_btn.isEnabled) {
            login_btn.setBackgroundResource(R.drawable.bg_orange5_rect)
        } else {
            login_btn.setBackgroundResource(R.drawable.login_btn_selected)
        }
    }

    /**
     * Schedules a tick every second, starting immediately. The timer thread does not touch views;
     * it sends each count to the handler, which applies it on the main thread.
     */
    fun startCountdown() {
        countdownTimer = Timer()
        val countdownTask: TimerTask = object : TimerTask() {
            var i = 60
            override fun run() {
                val msg = Message()
                msg.what = 66704
                // Post-decrement sends the current value first, so ticks carry 60, 59, ... and the
                // 61st tick, about 60 seconds after start, carries 0.
                msg.arg1 = i--
                handler.sendMessage(msg)
            }
        }
        countdownTimer?.schedule(countdownTask, 0, 1000) //立即启动这个TimerTask，并且每1秒执行一次
    }

    override fun onDestroy() {
        // Cancelling the timer stops new ticks, and clearing the handler drops ticks already
        // queued, so no message updates tv_getcode after destruction.
        countdownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Created on the thread that constructs the activity, so handleMessage runs there and may
     * update views.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 验证码倒计时
                66704 -> {
                    // A positive count shows the remaining seconds and keeps the button disabled.
                    // A count of 0 restores the label, stops the timer and re-enables the button.
                    if (msg.arg1 > 0) {
                        tv_getcode.text = msg.arg1.toString() + "秒"
                        tv_getcode.isEnabled = false
                    } else {
                        tv_getcode.text = "重新获取"
                        countdownTimer?.cancel()
                        tv_getcode.isEnabled = true
                    }
                }
            }

        }

    }

    /**
     * Only EventLoopMessage payloads with id 39315 are handled, and their obj must be a Data for
     * the cast to succeed.
     */
    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        val data = event?.data
        if (data is EventLoopMessage<*>) {
            val loopMessage = data as EventLoopMessage<Any>
            when (loopMessage.id) {
                // 回填账号和密码
                39315 -> {
                    // The data is kept in pendingData so later tab switches reuse the received
                    // phone. Each non-null value is written into its input, which also updates the
                    // valid flags through the watchers.
                    pendingData = loopMessage.obj as Data
                    if (pendingData?.phone != null) {
                        login_text_name?.setText(pendingData?.phone ?: null)
                    }
                    if (pendingData?.pwd != null) {
                        login_text_pwd?.setText(pendingData?.pwd ?: null)
                    }
                }
            }
        }
    }
}
