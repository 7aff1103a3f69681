/*
 * First step of changing the phone number: shows the current number and asks for the account
 * password. Tapping next checks that both are present and asks the presenter to verify them. The
 * presenter answers through successPhoneBack, which on success opens ChangePhoneActivity and
 * passes the same number under "PHONE". The other ChangePhoneView callbacks are empty here.
 */
package com.valdato.moduleuser.changephone.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.entity.ImageUUidBean
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.moduleuser.R

import app.util.clickN
import app.util.StringUtils
import app.user.contract.ChangePhonePresenter
import app.user.contract.ChangePhoneView
import app.user.contract.UserModel
import app.user.presenter.PhonePresenterImpl

import kotlinx.android.synthetic.main.changephone_activity.*

@Route(path = "/user/ChangePhoneVerificationActivity")
class ChangePhoneVerificationActivity  : BaseMvpActivity<ChangePhoneView, UserModel, ChangePhonePresenter>(), ChangePhoneView {
    // Current number, received as the "PHONE" extra; it is displayed and sent for password
    // verification.
    @Autowired(name = "PHONE")
    @JvmField var phone:String?=null
    override fun useBaseLayout(): Boolean=true
    override fun getNaviteColor(): Int=Color.TRANSPARENT
    override var mPresenter: ChangePhonePresenter? = PhonePresenterImpl()

    override fun getContentLayoutId(): Int =R.layout.changephone_activity

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("更换手机号")
        // Only an 11-character number is split into 3-4-4 groups, e.g. "12345678901" shows as "123
        // 4567 8901"; anything else, including null, is shown as received.
        if(StringUtils.isEmpty(phone)||phone?.length!=11){
            tv_phone.text=phone
        }else{
            tv_phone.text="${phone?.substring(0,3)} ${phone?.substring(3,7)} ${phone?.substring(7)}"
        }
        tvNext.clickN{
            // The password is trimmed before the empty check and before it is sent.
            val password =edit_password.text.toString().trim()
            if(StringUtils.isEmpty(phone)){
                showError("手机号不能为空")
                return@clickN
            }
            if(StringUtils.isEmpty(password)){
                showError("请输入密码")
                return@clickN
            }
            mPresenter?.verificationPhone(phone,password)
        }

        edit_password.setOnFocusChangeListener { _, hasfocus ->
            edit_password.isCursorVisible=hasfocus
            lineEdPwd.isHasFocus(hasfocus)
        }
        tv_marquee.isSelected=true;
    }

    /**
     * 验证修改账号--密码验证
     */
    override fun successPhoneBack(phoneCode: Boolean) {
        if(phoneCode){
            ARouter.getInstance().build("/user/ChangePhoneActivity").withString("PHONE",phone).navigation()
        }else{
            // On failure the user stays on this screen with the typed password left in place.
            showError("账号验证失败")
        }
    }

    override fun newVerificationCode(isSuccess: Boolean, info: String?) {
    }
    override fun changePhoneSuccessBack(isSuccess: Boolean) {

    }

    override fun imageSuccessCode(imageUUidBean: ImageUUidBean?) {

    }

}
