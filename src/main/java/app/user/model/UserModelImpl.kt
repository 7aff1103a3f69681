/*
 * Sends the user-center requests behind the model contract: it fetches a new captcha image and
 * verifies a mobile number, each through OkGo and its own callback class.
 */
package app.user.model

import app.common.DataCallback
import app.common.NotificationUtils
import app.common.ResponseCallback
import com.lzy.okgo.OkGo
import com.valdato.modulecommon.entity.ImageUUidBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.util.AppUtils
import app.util.Base64Utils
import app.user.contract.UserModel

/**
 * 绑定手机号合修改手机号
 */
class UserModelImpl: UserModel{
    override fun getNewImageCode(callback: DataCallback<ImageUUidBean>){
        OkGo.get<ImageUUidBean>(" /captcha/image")
                .execute(CaptchaImageCallback(callback, NotificationUtils.privteKey))
    }

    override fun verificationPhoneSuccess(mobile:String, imageCaptcha: String?, callback:ResponseCallback<BaseResponse<String>>) {
        val encryptByte2 =imageCaptcha?.toByteArray(Charsets.UTF_8) //如果imageCaptcha=空
        // The embedded Base64 text is decoded into key bytes and used only as the key for
        // encrypting the captcha bytes below.
        val publicKeyByte2 = Base64Utils.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB")

        // The credential parameter carries the encrypted captcha, while the mobile number goes as
        // the plain identifier; PhoneVerifyCallback maps the reply onto the caller's callback.
        OkGo.get<BaseResponse<String>>(" /user-center/user/updateMobileVerify")
                .params("identifier", mobile)
                .params("credential", AppUtils.encryptByPublicKey(encryptByte2, publicKeyByte2))
                .execute(PhoneVerifyCallback(callback, NotificationUtils.privteKey))
    }

}
