/*
 * Runs the password reset screen: it loads a captcha image, requests an SMS code and posts the new
 * password. Only the image request goes through the CaptchaModelImpl attached in init. The SMS and
 * password requests are sent directly with OkGo and parsed by JsonCallback, using the key from
 * NotificationUtils.getPrivteKey(). Each direct request shows the view's loading indicator first
 * and hides it in both onError and onSuccess before reporting. A responseCode of 200 counts as
 * success.
 */
package password.presenter

import android.graphics.Bitmap
import app.common.DataCallback
import app.common.NotificationUtils
import app.mvp.presenter.BasePresenter
import app.network.JsonCallback
import app.util.Base64Utils
import app.util.Logger
import captcha.model.CaptchaModelImpl
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulenetwork.entity.BaseResponse
import password.reset.ResetPasswordModel
import password.reset.ResetPasswordPresenter
import password.reset.ResetPasswordView

class PasswordPresenterImpl: BasePresenter<ResetPasswordView, ResetPasswordModel>(), ResetPasswordPresenter{

    init {
        super.referTo(CaptchaModelImpl())
    }

    fun getNewImageCode(deviceId: String){
        mModel?.getNewImageCode(deviceId,object : DataCallback<Bitmap>{
            // Captcha failures are only logged, and the view gets no call.
            override fun onFail(s: String?) {
                Logger.e(s)
            }
            override fun onSuccess(t: Bitmap?) {
                mView?.imageSuccessCode(t)
            }
        })
    }

    override fun getNewVerificationCode(deviceId: String, mobile: String) {
        mView?.showLoding("")
        OkGo.post<BaseResponse<String>>("https://www.transitapi.example/v2.00/android/user/sent/msg/")
                .params("send_type", "forgetpwd")
                .params("mobile", mobile)
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        mView?.hideLoding()
                        // Transport or parsing errors report false to the view with no message
                        // shown.
                        mView?.newVerificationCode(false)
                    }
                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val body = response?.body()
                        mView?.hideLoding()
                        // A null body only hides the loading indicator and gives the view no
                        // result.
                        if (body != null) {
                            if (body.responseCode != 200) {
                                mView?.showError(body.responseMsg)
                                mView?.newVerificationCode(false)
                                return
                            }
                            // This is reached only when responseCode is 200, so it always passes
                            // true.
                            mView?.newVerificationCode(body.responseCode == 200)
                        }
                    }
                })
    }

    override fun submitNewPwd(deviceId: String, mobile: String, newPassword: String, smsCaptcha: String) {
        mView?.showLoding("")

        // The decoded public key is not used afterwards
        Base64Utils.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB")

        OkGo.post<BaseResponse<String>>("https://www.transitapi.example/v2.00/android/user/change/password/")
                .params("send_type", "forgetpwd")
                .params("mobile", mobile)
                .params("code", smsCaptcha)
                .params("new_password", newPassword)
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        mView?.hideLoding()
                        // mobile and newPassword are echoed back to the view unchanged on both the
                        // error and success paths.
                        mView?.submitSuccess(false, response?.exception?.message ?: "", mobile, newPassword)
                    }
                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val body = response?.body()
                        mView?.hideLoding()
                        if (body != null) {
                            // Unlike getNewVerificationCode, a non-200 code is reported through
                            // submitSuccess with the server's message instead of through
                            // showError.
                            mView?.submitSuccess(body.responseCode == 200,body.responseMsg,mobile,newPassword)
                        }
                    }
                })
    }
}
