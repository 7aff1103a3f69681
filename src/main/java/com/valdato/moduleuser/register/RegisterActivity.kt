/*
 * Drives a phone-number sign-up screen: initView wires up the form, and OkGo POST calls with
 * JsonCallback replies send an SMS code, check it, check the username and create the account.
 * Registration runs as a chain. The register button calls checkUsername, whose success sets
 * nameAvailable and runs validateForm, which calls register once every local rule passes. A
 * successful register publishes the phone and password on the event bus and closes the screen.
 * Sending a code starts a Timer that posts one message per second to countdownHandler, which
 * updates the get-code button. Server errors appear as toasts and in the tv_error label through
 * showError2.
 */
package com.valdato.moduleuser.register

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.Data
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.ui.WebActivity
import com.valdato.modulecommon.widget.LineProgressView
import com.valdato.modulecommon.widget.clearedit.ClearEditText
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.moduleuser.R
import app.event.Event
import app.util.AppUtils
import app.util.EventBusHelper
import app.util.StringUtils
import app.util.ViewUtils
import app.network.JsonCallback
import app.session.AppConfig
import app.common.NotificationUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Registered with ARouter under this path so other modules can open it by route, the same way
 * tv_login opens the login screen.
 */
@Route(path = "/user/RegisterActivity")
class RegisterActivity : BaseActivity() {

    /**
     * Set only by checkUsername's reply. validateForm refuses to go on while it is false, so the
     * form cannot be submitted without a successful name check first.
     */
    var nameAvailable = false
    /**
     * Created anew by each startCountdown call, and cancelled by the handler when the count
     * reaches zero and again in onDestroy.
     */
    var countdownTimer: Timer? = null
    /**
     * Each flag records whether its password field is masked. Each eye icon's click handler flips
     * its own flag together with the icon and the transformation method.
     */
    var passwordHidden = true
    var passwordAgainHidden = true

    /**
     * Created along with the activity, so it handles messages on that thread; the Timer thread can
     * only change the get-code button by posting messages here.
     */
    var countdownHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                // Only messages with this what value, which startCountdown sends, are handled.
                // arg1 carries the seconds left.
                4163 -> {
                    // While seconds remain, the button shows text such as "42秒" and stays
                    // disabled, so no second code request can start. At 0 it reads "重新获取", the
                    // timer stops and the button becomes clickable again.
                    if (msg.arg1 > 0) {
                        val getCodeText = findViewById<TextView>(R.id.tv_getcode)
                        getCodeText.text = msg.arg1.toString() + "秒"
                        getCodeText.isEnabled = false
                    } else {
                        val getCodeText = findViewById<TextView>(R.id.tv_getcode)
                        getCodeText.text = "重新获取"
                        countdownTimer?.cancel()
                        getCodeText.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Submits the account together with the invite code and device details read at call time. The
     * loading dialog shown here is hidden in both callbacks.
     */
    fun register(phone: String, password: String, username: String) {
        showLoding("")
        val keyStr = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB"
        val decoded = Base64.decode(keyStr, Base64.DEFAULT)
        val passwordBytes = password.toByteArray(Charsets.UTF_8)

        OkGo.post<BaseResponse<String>>("https://api.service.example/v2.00/android/user/register/")
                .params("mobile", phone)
                .params("username", username)
                .params("password", password)
                .params("invite", findViewById<ClearEditText>(R.id.edit_invite_code).text.toString().trim())
                .params("login_device", AppUtils.getPhoneModel())
                .params("device_id", AppUtils.getDeviceId(this))
                .params("login_ip", AppUtils.getIPAddress(true))
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {

                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val body = response?.body()
                        hideLoding()
                        body?.let {
                            // Only responseCode 200 counts as success. Any other code shows
                            // responseMsg both as a toast and in tv_error. A null body does
                            // nothing beyond hiding the loader.
                            if (it.responseCode == 200) {
                                showShortMessage("注册成功")
                                ViewUtils.gone(findViewById<TextView>(R.id.tv_error))
                                // Data carries the phone and password just registered to the
                                // subscribers of this event before the screen finishes.
                                val data = Data().apply {
                                    this.phone = phone
                                    this.pwd = password
                                }
                                EventBusHelper.instance.eventBus.sendEvent(Event("0x9993", EventLoopMessage(39315, "", data)))
                                finish()
                            } else {
                                showShortMessage(body.responseMsg)
                                showError2(body.responseMsg)
                            }
                        }
                    }
                })
    }

    /**
     * Asks the server to text a code for the register flow. The countdown starts only after a 200
     * reply, so a failed request leaves the get-code button enabled.
     */
    fun sendVerifyCode(phone: String) {
        showLoding("")
        OkGo.post<BaseResponse<String>>("https://api.service.example/v2.00/android/user/sent/msg/")
                .params("mobile", phone)
                .params("send_type", "register")
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        hideLoding()
                        // A null response gets no toast; only the loader is hidden.
                        if (response != null) {
                            showShortMessage("获取验证码失败")
                        }
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val body = response?.body()
                        hideLoding()
                        body?.let {
                            if (it.responseCode == 200) {
                                startCountdown()
                                showShortMessage("获取验证码成功，请注意查收")
                                ViewUtils.gone(findViewById<TextView>(R.id.tv_error))
                            } else {
                                showShortMessage(body.responseMsg)
                                showError2(body.responseMsg)
                            }
                        }
                    }
                })
    }

    /**
     * Makes tv_error visible with the given message. Successful calls hide it again with
     * ViewUtils.gone.
     */
    fun showError2(msg: String?) {
        ViewUtils.visible(findViewById<TextView>(R.id.tv_error))
        findViewById<TextView>(R.id.tv_error).text = msg
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("注册")
        findViewById<ClearEditText>(R.id.edit_password).apply {
            // A password input type on its own switches the EditText to a monospace font, so
            // resetting the typeface keeps these fields in the default font.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            typeface = Typeface.DEFAULT
        }
        findViewById<ClearEditText>(R.id.edit_password_again).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            typeface = Typeface.DEFAULT
        }
        // Checks the phone locally before asking for a code. An empty value, a length other than
        // 11, or a first digit other than 1 is rejected. For example, "12345678901" passes, while
        // "22345678901" or a 10-digit number only shows a toast.
        findViewById<TextView>(R.id.tv_getcode).setOnClickListener {
            val phone = findViewById<ClearEditText>(R.id.edit_phone).text.toString()
            when {
                StringUtils.isEmpty(phone) -> showShortMessage("手机号不能为空")
                phone.length != 11 -> showShortMessage("请输入正确的手机号")
                phone.first().toString() != "1" -> showShortMessage("请输入正确的手机号")
                else -> sendVerifyCode(phone)
            }
        }

        // An empty nickname does nothing and shows no message. Otherwise the chain checkUsername,
        // validateForm, register starts here.
        findViewById<TextView>(R.id.tv_register).setOnClickListener {
            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_nikename).text.toString())) {
                checkUsername()
            }
        }

        findViewById<ImageView>(R.id.iv_inputtype).setOnClickListener {
            // Visible text uses HideReturnsTransformationMethod with the open icon; masked text
            // uses PasswordTransformationMethod with the close icon.
            if (passwordHidden) {
                findViewById<ImageView>(R.id.iv_inputtype).setImageResource(R.mipmap.open)
                findViewById<ClearEditText>(R.id.edit_password).let {
                    it.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // 切换后将 EditText 光标置于文本末尾
                    it.setSelection(it.getText().toString().length)
                }
                passwordHidden = false
            } else {
                findViewById<ImageView>(R.id.iv_inputtype).setImageResource(R.mipmap.close)
                findViewById<ClearEditText>(R.id.edit_password).let {
                    it.transformationMethod = PasswordTransformationMethod.getInstance()
                    // 切换后将 EditText 光标置于文本末尾
                    it.setSelection(it.getText().toString().length)
                }
                passwordHidden = true
            }
        }

        // The same toggle for the confirmation field, with its own flag so the two fields can be
        // shown or masked independently.
        findViewById<ImageView>(R.id.iv_inputtype_again).setOnClickListener {
            if (passwordAgainHidden) {
                findViewById<ImageView>(R.id.iv_inputtype_again).setImageResource(R.mipmap.open)
                findViewById<ClearEditText>(R.id.edit_password_again).let {
                    it.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // 切换后将 EditText 光标置于文本末尾
                    it.setSelection(it.getText().toString().length)
                }
                passwordAgainHidden = false
            } else {
                findViewById<ImageView>(R.id.iv_inputtype_again).setImageResource(R.mipmap.close)
                findViewById<ClearEditText>(R.id.edit_password_again).let {
                    it.transformationMethod = PasswordTransformationMethod.getInstance()
                    // 切换后将 EditText 光标置于文本末尾
                    it.setSelection(it.getText().toString().length)
                }
                passwordAgainHidden = true
            }
        }

        // Each field tells its LineProgressView whether it currently has focus.
        findViewById<ClearEditText>(R.id.edit_phone).setOnFocusChangeListener { v, hasFocus ->
            findViewById<LineProgressView>(R.id.mPhoneProgressView).isHasFocus(hasFocus)
        }

        findViewById<ClearEditText>(R.id.edit_registercode).setOnFocusChangeListener { v, hasFocus ->
            findViewById<LineProgressView>(R.id.mCodeProgressView).isHasFocus(hasFocus)
            // Leaving the code field sends the code to the server for checking. The outcome is
            // only a toast or tv_error text; validateForm itself checks just that the code is not
            // empty.
            if (!hasFocus) {
                verifyCode()
            }
        }

        findViewById<ClearEditText>(R.id.edit_password).setOnFocusChangeListener { v, hasFocus ->
            findViewById<LineProgressView>(R.id.mPwdProgressView).isHasFocus(hasFocus)
        }

        findViewById<ClearEditText>(R.id.edit_password_again).setOnFocusChangeListener { v, hasFocus ->
            findViewById<LineProgressView>(R.id.mPwdProgressView_again).isHasFocus(hasFocus)
        }

        findViewById<ClearEditText>(R.id.edit_invite_code).setOnFocusChangeListener { v, hasFocus ->
            findViewById<LineProgressView>(R.id.ProgressView_invite_code).isHasFocus(hasFocus)
        }

        // Opens the login screen by route without finishing this one, so this screen stays on the
        // back stack.
        findViewById<TextView>(R.id.tv_login).setOnClickListener {
            ARouter.getInstance().build("/user/LoginActivity").navigation()
        }
        initSpannableString()
    }

    /**
     * Schedules the task at once and then every 1000 ms. secondsLeft-- is a post-decrement, so the
     * messages carry 60, 59, … 0. That makes 61 ticks, and the handler stops the timer on the one
     * carrying 0, about 60 seconds after the first.
     */
    fun startCountdown() {
        countdownTimer = Timer()
        object : TimerTask() {
            var secondsLeft = 60
            override fun run() {
                val msg = Message().apply {
                    what = 4163
                    arg1 = secondsLeft--
                }
                countdownHandler.sendMessage(msg)
            }
        }.also {
            countdownTimer?.schedule(it, 0, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread from posting to the handler after the screen is gone.
        countdownTimer?.cancel()
    }

    /**
     * Runs without the loading dialog. A 200 reply marks the name as free and goes straight on to
     * validateForm. Any other code clears nameAvailable and shows responseMsg, so register is not
     * reached.
     */
    fun checkUsername(){
        OkGo.post<BaseResponse<String>>(AppConfig.instance.USER_CHECK_USERNAME)
                .params("username", findViewById<ClearEditText>(R.id.edit_nikename).text.toString())
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()){
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        // Network failures toast the exception's message and leave nameAvailable
                        // unchanged.
                        if (null != response)
                            showShortMessage(response.exception.message)
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val body = response?.body()
                        body?.let {
                            if (it.responseCode == 200) {
                                nameAvailable = true
                                ViewUtils.gone(findViewById<TextView>(R.id.tv_error))
                                validateForm()
                            } else {
                                nameAvailable = false
                                showError2(body.responseMsg)
                            }
                        }
                    }
                })
    }

    /**
     * Sends the phone and code currently in the fields, tagged with the register send_type. Only
     * onSuccess is overridden here.
     */
    fun verifyCode() {
        OkGo.post<BaseResponse<String>>("https://api.service.example/v2.00/android/user/verify/msg/code/")
                .params("mobile", findViewById<ClearEditText>(R.id.edit_phone).text.toString())
                .params("code", findViewById<ClearEditText>(R.id.edit_registercode).text.toString())
                .params("send_type", "register")
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val body = response?.body()
                        body?.let {
                            if (it.responseCode == 200) {
                                showShortMessage("验证码正确")
                                ViewUtils.gone(findViewById<TextView>(R.id.tv_error))
                            } else {
                                showError2(body.responseMsg)
                            }
                        }
                    }
                })
    }

    /**
     * The checks run in order, and only the first failing one is reported. For the password,
     * "123456" hits the all-digits rule, "abc123!" the special-character rule and "abcdef" the
     * all-letters rule. "ab12" passes those three but fails the 6–16 length rule, and "abc123"
     * goes on to the isTruePassword check.
     */
    fun validateForm() {
        val code = findViewById<ClearEditText>(R.id.edit_registercode).text.toString().trim()
        val pwd = findViewById<ClearEditText>(R.id.edit_password).text.toString().trim()
        val pwdagain = findViewById<ClearEditText>(R.id.edit_password_again).text.toString().trim()
        // pattern_num and pattern_word must match the whole string, so they catch passwords made
        // only of digits or only of letters. pattern_symbol is wrapped in .*, so one listed symbol
        // anywhere in the password is enough to match.
        val pattern_num = "[0-9]+"
        val pattern_word = "[a-zA-Z]+"
        val pattern_symbol = ".*[~!@#\$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*"
        val isF_num = pwd.matches(pattern_num.toRegex())
        val isF_word = pwd.matches(pattern_word.toRegex(RegexOption.IGNORE_CASE))
        val isF_symbol = pwd.matches(pattern_symbol.toRegex())

        when {
            // When this is reached from checkUsername's success, the flag is already true.
            !nameAvailable -> showShortMessage("用户名已存在，请重新输入")
            // The phone checks repeat the tv_getcode ones because the field can still be edited
            // after a code is sent.
            StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_phone).text.toString()) -> showShortMessage("手机号不能为空")
            findViewById<ClearEditText>(R.id.edit_phone).text.toString().length != 11 -> showShortMessage("请输入正确的手机号")
            findViewById<ClearEditText>(R.id.edit_phone).text.toString().first().toString() != "1" -> showShortMessage("请输入正确的手机号")
            StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_nikename).text.toString()) -> showShortMessage("用户名不能为空")
            StringUtils.isEmpty(code) -> showShortMessage("验证码不能为空")
            StringUtils.isEmpty(pwd) -> showShortMessage("请输入密码")
            // Both fields are compared after trimming, so "abc123 " and "abc123" count as equal.
            !TextUtils.equals(pwdagain, pwd) -> showShortMessage("两次密码不一样，请重新输入")
            isF_num -> showShortMessage("密码不能全部为数字")  //匹配数字
            isF_symbol -> showShortMessage("密码不能包含特殊字符")
            isF_word -> showShortMessage("密码不能全部为字母")   //匹配字母

            (pwd.length < 6 || pwd.length > 16) || !StringUtils.isTruePassword(pwd) -> showShortMessage("请输入长度6-16的字母加数字")
            else -> {
                // The phone and username are sent untrimmed, while the password is the trimmed
                // pwd.
                val phone = findViewById<ClearEditText>(R.id.edit_phone).text.toString()
                val password = pwd
                val username = findViewById<ClearEditText>(R.id.edit_nikename).text.toString()
                register(phone, password, username)
            }
        }
    }

    /**
     * Span indices count characters of the 24-character text. 11 to 17 covers 《用户协议》 at positions
     * 11–16, and 18 to 24 covers 《隐私协议》 at positions 18–23. The end index is exclusive, so
     * changing the wording means recomputing all four index pairs.
     */
    fun initSpannableString() {
        val spannableString = SpannableString("注册即代表阅读并同意此《用户协议》和《隐私协议》")
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColor))
        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColor))
        //字体颜色
        spannableString.setSpan(colorSpan1, 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(colorSpan2, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        //点击事件 自己设置TextView样式 第一个协议
        val clickableSpan1 = object : ClickableSpan() {
            // Opens WebActivity and passes the page title and address through the action_title and
            // action_url extras.
            override fun onClick(widget: View) {
                //点击事件
                val intent = Intent(this@RegisterActivity, WebActivity::class.java)
                intent.putExtra("action_title", "用户协议")
                intent.putExtra("action_url", "https://api.service.example/v2.00/android/base/info/doc/user-record")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            //去掉下划线
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        //第二个协议
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击事件
                val intent = Intent(this@RegisterActivity, WebActivity::class.java)
                intent.putExtra("action_title", "隐私协议")
                intent.putExtra("action_url", "https://api.service.example/v2.00/android/base/info/doc/hide-agreement")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            //去掉下划线
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickableSpan1, 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(clickableSpan2, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        //使用这个方法生效
        findViewById<TextView>(R.id.tv_span).text = spannableString
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        findViewById<TextView>(R.id.tv_span).movementMethod = LinkMovementMethod.getInstance()
    }

}
