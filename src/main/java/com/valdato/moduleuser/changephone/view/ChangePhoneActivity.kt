/*
 * Second step of changing the account's phone number: the user enters a new number, an image
 * captcha code and an SMS code. Click handlers check the input and call the presenter, which
 * reports back through the ChangePhoneView callbacks. A failed SMS request or a failed change
 * reloads the captcha. A successful SMS request starts a 60-second countdown, in which a Timer
 * thread posts messages to a Handler that updates the request button. A successful change saves
 * the new number as the stored User's login name, finishes all activities and opens the login
 * screen.
 */
package com.valdato.moduleuser.changephone.view

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Base64

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.valdato.modulecommon.entity.ImageUUidBean
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.modulecommon.service.IUserService
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.moduledatabase.User_
import com.valdato.moduleuser.R

import app.common.AppManager
import app.util.DeviceUtils
import app.util.clickN
import app.util.StringUtils
import app.user.contract.ChangePhonePresenter
import app.user.contract.ChangePhoneView
import app.user.contract.UserModel
import app.user.presenter.PhonePresenterImpl

import kotlinx.android.synthetic.main.changephonedetail_activity.*

import java.io.ByteArrayInputStream
import java.util.Timer
import java.util.TimerTask

@Route(path = "/user/ChangePhoneActivity")
class ChangePhoneActivity : BaseMvpActivity<ChangePhoneView, UserModel, ChangePhonePresenter>(), ChangePhoneView {
    /**
     * Injected through ARouter under this path; used only to read the current user id after a
     * successful change.
     */
    @Autowired(name = "/user/userInfo")
    @JvmField var userService: IUserService?=null
    /**
     * Old phone number, received as the "PHONE" extra from the verification screen; sent as the
     * first number to changePhone.
     */
    @Autowired(name = "PHONE")
    @JvmField var phone:String?=null
    /**
     * Set from the uuid of the last ImageUUidBean received.
     */
    private var imageUuid:String?=null
    /**
     * Computed when the activity object is constructed and sent with every captcha, SMS-code and
     * change request.
     */
    private var deviceId=DeviceUtils.getDeviceId(this)//设备Id
    override fun useBaseLayout(): Boolean=true
    override fun getNaviteColor(): Int=Color.TRANSPARENT
    override var mPresenter: ChangePhonePresenter? = PhonePresenterImpl()

    override fun getContentLayoutId(): Int =R.layout.changephonedetail_activity

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("更换手机号")
        // The captcha loads once on open and again each time the image is tapped.
        loadCaptcha()
        image_code.clickN{
            loadCaptcha()
        }
        // Checks run in this order: empty number, empty image code, then length under 11, so only
        // a trimmed number of 11 or more characters reaches the presenter.
        tvRequestCode.clickN{
            val phone = edit_phone.text.toString().trim()
            val imagenum = edit_imagenum.text.toString().trim()

            if (StringUtils.isEmpty(phone)) {
                showError("请输入手机号")
                return@clickN
            }
            if (StringUtils.isEmpty(imagenum)) {
                showError("请输入图形码")
                return@clickN
            }
            if (phone.length < 11) {
                showError("请输入正确的手机号码")
                return@clickN
            }
            mPresenter?.getNewVerificationCode(deviceId,phone,imagenum)
        }
        // Unlike the SMS request, these values are not trimmed and the number must pass
        // StringUtils.isPhoneNumber; the image code is required here but is not passed to
        // changePhone.
        tvFinish.clickN{
            val phone = edit_phone.text.toString()
            val imagenum = edit_imagenum.text.toString()
            val verificationcode = edit_verificationcode.text.toString()
            if (StringUtils.isEmpty(phone)) {
                showError("手机不能为空")
                return@clickN
            }
            if (StringUtils.isEmpty(imagenum)) {
                showError("图形码不能为空")
                return@clickN
            }
            if (!StringUtils.isPhoneNumber(phone)) {
                showError("请输入正确的手机号")
                return@clickN
            }
            if (StringUtils.isEmpty(verificationcode)) {
                showError("验证码不能为空")
                return@clickN
            }
            // this.phone is the old number from the extra; the local phone is the new number typed
            // here.
            mPresenter?.changePhone(deviceId,this.phone,phone,verificationcode)
        }
        // Each field shows its cursor and highlights its underline only while it has focus.
        edit_phone.setOnFocusChangeListener { _, hasfocus ->
            edit_phone.isCursorVisible=hasfocus
            linePhone.isHasFocus(hasfocus)
        }
        edit_imagenum.setOnFocusChangeListener { _, hasfocus ->
            edit_imagenum.isCursorVisible=hasfocus
            lineImageNum.isHasFocus(hasfocus)
        }
        edit_verificationcode.setOnFocusChangeListener { _, hasfocus ->
            edit_verificationcode.isCursorVisible=hasfocus
            lineVerCode.isHasFocus(hasfocus)
        }
        // A TextView only scrolls marquee text while it is selected.
        tv_marquee.isSelected=true
    }

    /**
     * 点击获取短信验证码返回
     */
    override fun newVerificationCode(isSuccess: Boolean, info: String?) {
        // On success the request button enters its countdown; on failure the message is shown and
        // a new captcha is loaded so the user can retry with a new image code.
        if(isSuccess){
            startCountdown()
            showMessage("获取验证码成功，请注意查收")
        }else{
            showError(info)
            loadCaptcha()
        }
    }

    /**
     * 确定修改手机号后返回
     */
    override fun changePhoneSuccessBack(isSuccess: Boolean) {
        if(isSuccess){
            //修改成功后更新用户信息中登录名
            val userId = userService?.queryUserId()
            // With no user id the local update is skipped, but the activities are still finished
            // and login still opens.
            if(!userId.isNullOrBlank()){
                val userBox = ObjectBox.boxStore.boxFor(User::class.java)
                // use closes the query after findFirst, which returns null when no User has this
                // id.
                val user = userBox.query().equal(User_.user_id, userId).build().use { it.findFirst() }
                if(user!=null){
                    // The login name becomes the trimmed new number, e.g. " 12345678901 " is saved
                    // as "12345678901".
                    val loginNameStr = edit_phone.text.toString()
                    user.loginName=loginNameStr.trim()
                    userBox.put(user)
                }
            }
            // The local record is saved first, then the whole activity stack is cleared before
            // login opens.
            AppManager.getInstance().finishAllActivity()
            //返回登录界面
            ARouter.getInstance().build("/user/LoginActivity").navigation()
        }else{
            // A failed change reloads the captcha but leaves the typed fields as they are.
            loadCaptcha()
        }
    }
    /**
     * 创建图形验证码
     */
    private fun loadCaptcha(){
        // Disk caching is off and the signature is the current time, so Glide does not reuse a
        // cached bitmap and each call fetches a new image for this device id.
        Glide.with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(" /captcha/image?deviceId="+deviceId)
            .signature(ObjectKey(System.currentTimeMillis())).into(image_code)
    }
    /**
     * Timer of the current countdown; cancelled by the handler when the count reaches zero and in
     * onDestroy.
     */
    private var countdownTimer:Timer?=null
    /**
     * Runs on the thread that created the activity, so the Timer thread never touches views
     * directly; only messages whose what matches the 4163 sent by startCountdown are handled.
     */
    private var timerHandler=object : Handler(){
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            //倒计时消息
            if(msg?.what== 4163){
                val countdownTimer=countdownTimer
                // arg1 counts down from 60: values above zero show the seconds and keep the button
                // disabled, while 0 restores the label, stops the timer and enables the button
                // again.
                if(msg.arg1>0){
                    tvRequestCode.text="${msg.arg1}秒"
                    tvRequestCode.isEnabled=false
                }else{
                    tvRequestCode.text="重新获取"
                    countdownTimer?.cancel()
                    tvRequestCode.isEnabled=true
                }
            }
        }

    }
    private fun startCountdown(){
        countdownTimer= Timer()
        val task=object :TimerTask(){
            // The post-decrement sends 60 first, then 59 and so on, one per second, so the final 0
            // arrives about 60 seconds after the start, 61 messages in all.
            var second = 60
            override fun run() {
                val message=Message()
                message.what=4163
                message.arg1=second--
                timerHandler.sendMessage(message)
            }

        }
        // Zero delay shows "60秒" at once, then the task repeats every 1000 ms.
        countdownTimer?.schedule(task,0,1000)
    }

    override fun onDestroy() {
        // Stopping the timer and dropping queued messages keeps the handler from updating views
        // after the activity is destroyed.
        countdownTimer?.cancel()
        countdownTimer=null
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    /**
     * 获取图形码返回
     */
    override fun imageSuccessCode(imageUUidBean: ImageUUidBean?) {
        if(imageUUidBean!=null){
            imageUuid=imageUUidBean.uuid
            // The image arrives as a Base64 string, decoded to bytes and then to a bitmap, which
            // is shown in the same view that loadCaptcha fills.
            val bitmapArray=Base64.decode(imageUUidBean.image, Base64.DEFAULT)
            val byArrayInputStream = ByteArrayInputStream(bitmapArray)
            image_code.setImageBitmap(BitmapFactory.decodeStream(byArrayInputStream))
        }
    }

    /**
     * Password verification belongs to the previous screen, so this callback does nothing here.
     */
    override fun successPhoneBack(phoneCode: Boolean) {
    }
}
