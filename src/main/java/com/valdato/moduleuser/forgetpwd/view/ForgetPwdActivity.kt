/*
 * Drives a password-reset screen where the user enters a phone number, requests and checks an SMS
 * verification code, and sets a new password. Requesting a code and submitting the new password
 * both go through the presenter, which reports back via newVerificationCode and submitSuccess.
 * Checking the entered code calls the server directly with OkGo. A Timer task and a main-thread
 * Handler share the message code 0x1043 to run the resend countdown on the request button. On a
 * successful reset, the phone number and password are posted on the event bus before the screen
 * closes.
 */
package com.valdato.moduleuser.forgetpwd.view

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.Data
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.moduleuser.R

import app.common.NotificationUtils
import app.event.Event
import app.util.EventBusHelper
import app.util.DeviceUtils
import app.util.StringUtils
import app.util.clickN
import app.util.gone
import app.util.visible
import app.network.JsonCallback
import password.presenter.PasswordPresenterImpl
import password.reset.ResetPasswordModel
import password.reset.ResetPasswordPresenter
import password.reset.ResetPasswordView

import kotlinx.android.synthetic.main.forgetpwd_activity.*

import java.util.Timer
import java.util.TimerTask

import kotlin.text.Regex
import kotlin.text.RegexOption

@Route(path = "/user/ForgetPwdActivity")
class ForgetPwdActivity : BaseMvpActivity<ResetPasswordView, ResetPasswordModel, ResetPasswordPresenter>(), ResetPasswordView {



    /**
     * 验证码时长
     */
    private var mTimer: Timer? = null

    /**
     * Each flag records whether its password field is currently masked; the eye-icon click
     * listeners flip it on every tap.
     */
    private var pwdHidden = true
    private var confirmPwdHidden = true

    /**
     * Receives the countdown ticks posted from the Timer thread so that the button text and its
     * enabled state are changed through this Handler.
     */
    private var mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg?.what == 0x1043) {
                // While arg1 is positive, the button shows the seconds left and stays disabled.
                // The tick carrying 0 restores the retry label, stops the timer and re-enables the
                // button.
                if (msg.arg1 > 0) {
                    tvRequestCode.text = msg.arg1.toString() + "秒"
                    tvRequestCode.isEnabled = false
                } else {
                    tvRequestCode.text = "重新获取"
                    mTimer?.cancel()
                    tvRequestCode.isEnabled = true
                }
            }
        }
    }

    /**
     * 手机识别码
     */
    private var deviceId =  DeviceUtils.getDeviceId(this)

    override var mPresenter: ResetPasswordPresenter? = PasswordPresenterImpl()


    /**
     * 校验验证码
     */
    private fun requestVerifyCode() {
        showLoding("")
        // Sends the trimmed phone number, the raw code and the send type as form parameters, with
        // a JsonCallback built from NotificationUtils.getPrivteKey().
        OkGo.post<BaseResponse<String>>("https://www.service.example/v2.00/android/user/verify/msg/code/")
            .params("mobile", etPone.text.toString().trim())
            .params("code", etVeriCode.text.toString())
            .params("send_type", "forgetpwd")
            .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                override fun onSuccess(response: Response<BaseResponse<String>>?) {
                    val body = response?.body()
                    hideLoding()
                    // A null body only removes the loader. A responseCode of 200 hides the inline
                    // error, and any other code shows the server's responseMsg in tv_error.
                    if (body != null) {
                        when (body.responseCode) {
                            200 -> {
                                showShortMessage("验证码正确")
                                tv_error.gone()
                            }
                            else -> {
                                tv_error.visible()
                                tv_error.text = body.responseMsg
                            }
                        }
                    }
                }

                override fun onError(response: Response<BaseResponse<String>>?) {
                    super.onError(response)
                    hideLoding()
                    showShortMessage("验证码校验失败，请稍后重试")
                }
            })
    }


    /**
     * 显示验证码时长
     */
    private fun startCountdown() {
        // Each call creates a new Timer and assigns it to mTimer, so the handler and onDestroy
        // cancel only the most recent one.
        mTimer = Timer()
        val remainingTime = object : TimerTask() {
            private var remaining = 60
            override fun run() {
                val message = Message()
                message.what = 0x1043
                // Post-decrement sends the current value first. The ticks are 60, 59, … 0, which
                // makes 61 messages over about 60 seconds, and the final 0 tick ends the
                // countdown.
                message.arg1 = remaining--
                mHandler.sendMessage(message)
            }
        }
        // A delay of 0 shows "60秒" at once, and then a tick follows every 1000 ms.
        mTimer?.schedule(remainingTime, 0, 1000)
    }


    override fun getContentLayoutId(): Int {
        return R.layout.forgetpwd_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("忘记密码")

//        密码输入类型
        etNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Resetting the typeface keeps the masked fields in the default font rather than the one
        // Android gives password input types.
        etNewPwd.typeface = Typeface.DEFAULT

        etNewPwd_again.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        etNewPwd_again.typeface = Typeface.DEFAULT

        etPone.setOnFocusChangeListener { v, hasFocus -> linPhone.isHasFocus(hasFocus) }

        etVeriCode.setOnFocusChangeListener { v, hasFocus ->
            linVerCode.isHasFocus(hasFocus)
            // The code is checked against the server each time the code field loses focus,
            // independently of the reset button.
            if (!hasFocus) {
                requestVerifyCode()
            }
        }



        etNewPwd.setOnFocusChangeListener { v, hasFocus -> linNewPwd.isHasFocus(hasFocus) }

        etNewPwd_again.setOnFocusChangeListener{ v,  hasFocus -> linNewPwd_again.isHasFocus(hasFocus) }


        iv_inputtype.setOnClickListener {
            if (pwdHidden) {
                iv_inputtype.setImageResource(R.mipmap.open)
                etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // After the transformation method is swapped, the cursor is set to the end of the
                // text, so typing continues after the existing characters.
                etNewPwd.setSelection(etNewPwd.text.toString().length)
                pwdHidden = false
            } else {
                iv_inputtype.setImageResource(R.mipmap.close)
                etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                etNewPwd.setSelection(etNewPwd.text.toString().length)
                pwdHidden = true
            }
        }


        iv_inputtype_again.setOnClickListener {
            if (confirmPwdHidden) {
                iv_inputtype_again.setImageResource(R.mipmap.open)
                etNewPwd_again.transformationMethod = HideReturnsTransformationMethod.getInstance()
                etNewPwd_again.setSelection(etNewPwd_again.text.toString().length)
                confirmPwdHidden = false
            } else {
                iv_inputtype_again.setImageResource(R.mipmap.close)
                etNewPwd_again.transformationMethod = PasswordTransformationMethod.getInstance()
                etNewPwd_again.setSelection(etNewPwd_again.text.toString().length)
                confirmPwdHidden = true
            }
        }

//        重置密码
        tvNext.clickN {
            val verificationCode = etVeriCode.text.toString().trim()
            val newPassword = etNewPwd.text.toString().trim()
            val confirmNewPassword = etNewPwd_again.text.toString().trim()

            // Regex.matches tests the whole string. rule therefore means all digits, rule1 means
            // all letters, and rule2 means at least one listed symbol anywhere.
            val rule = Regex("[0-9]+")
            val rule1 = Regex("[a-zA-Z]+",RegexOption.IGNORE_CASE)
            val rule2 = Regex(".*[~!@#\$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*")

            // All three checks run before the empty-field checks, but their results are only read
            // after the phone, code and password have been confirmed non-empty.
            val matches = rule.matches(newPassword)
            val matches1 = rule1.matches(newPassword)
            val matches2 = rule2.matches(newPassword)

            if (StringUtils.isEmpty(etPone.text.toString().trim())) {
                showError("请输入手机号")
                return@clickN
            }

            if (StringUtils.isEmpty(verificationCode)) {
                showError("请输入验证码")
                return@clickN
            }

            if (StringUtils.isEmpty(newPassword)) {
                showError("请输入您的新密码")
                return@clickN
            }

            // The checks stop at the first failure. For example, "abc123" passes (6 chars, mixed,
            // no symbol), "123456" fails as all digits, and "abc12!" fails on rule2.
            if (newPassword.length < 6) {
                showError("密码长度必须大于6位")
                return@clickN
            }else if (newPassword.length > 20) {
                showError("密码长度必须小于20位")
                return@clickN
            }else if (matches) {
                showError("密码不能全部为数字")
                return@clickN
            }else if (matches1) {
                showError("密码不能全部为字母")
                return@clickN
            }else if (matches2) {
                showError("密码不能包含特殊字符")
                return@clickN
            }

            // Matching is checked on trimmed text, so a trailing space in only one field still
            // counts as the same password.
            if (!TextUtils.equals(newPassword, confirmNewPassword)) {
                showShortMessage("两次密码不一样，请重新输入")
                return@clickN
            }

            // The device id, trimmed phone, new password and code go to the presenter, which
            // reports the result through submitSuccess.
            mPresenter?.let {
                it.submitNewPwd(deviceId, etPone.text.toString().trim(), newPassword, verificationCode)
            }
        }

//        验证码获取
        tvRequestCode.clickN {
            if (StringUtils.isEmpty(etPone.text.toString().trim())) {
                showError("请输入手机号")
                return@clickN
            }

            // Only a minimum length is enforced, so any trimmed value of 11 or more characters is
            // accepted.
            if (etPone.text.toString().trim().length < 11) {
                showError("请输入正确的手机号码")
                return@clickN
            }

            mPresenter?.let {
                it.getNewVerificationCode( deviceId, etPone.text.toString().trim())
            }
        }
    }

    /**
     * No image code is used on this screen, so this callback does nothing.
     */
    override fun imageSuccessCode(imageUUidBean: Bitmap) {
    }

    override fun newVerificationCode(isSuccess: Boolean) {
        if (isSuccess) {
            // The countdown starts only after the presenter reports success, so a failed request
            // leaves the button enabled.
            startCountdown()
            showMessage("获取验证码成功，请注意查收")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the Timer from posting further ticks after the activity is
        // destroyed.
        mTimer?.cancel()
    }

    override fun submitSuccess(result: Boolean, resultDesc: String, phone: String, password: String) {
        if (result) {
            // Only a successful result sends the event and closes the screen. On failure the user
            // stays here and resultDesc is not shown.
            val data = Data()
            data.phone = phone
            data.pwd = password
            EventBusHelper.sendEvent(Event("0x9993", EventLoopMessage(39315, "", data)))
            finish()
        }
    }

    /**
     * Returning true opts this screen into the base activity's shared layout, which supplies the
     * title set in initView.
     */
    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }
}
