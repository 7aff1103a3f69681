/*
 * Drives the change-phone screen: captcha images and phone verification go through the user model,
 * while SMS-code and mobile-update requests are sent with OkGo directly, and each reply becomes
 * view calls. Every view call goes through the nullable mView, so replies that arrive once no view
 * is attached are dropped without notice. Requests that show a loading indicator hide it on both
 * the error and the success path.
 */
package app.user.presenter

import app.common.DataCallback
import app.common.NotificationUtils
import app.common.ResponseCallback
import app.mvp.presenter.BasePresenter
import app.user.model.UserModelImpl
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.ImageUUidBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.util.Logger
import app.network.JsonCallback
import app.user.contract.ChangePhonePresenter
import app.user.contract.ChangePhoneView
import app.user.contract.UserModel

class PhonePresenterImpl: BasePresenter<ChangePhoneView,UserModel>() ,ChangePhonePresenter{

    init {
        // Attaches UserModelImpl as the model when the presenter is built, and the methods that go
        // through mModel depend on it.
        referTo(UserModelImpl())
    }

    override fun changePhone(deviceId: String, identifier: String, newIdentifier: String, smsCaptcha: String) {
        mView?.showLoding("")
        OkGo.put<BaseResponse<String>>(" /user-center/user/updateMobile")
                .headers("deviceId", deviceId)
                .params("identifier", identifier)
                .params("newIdentifier", newIdentifier)
                .params("smsCaptcha", smsCaptcha)
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.privteKey) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        // On error the loading indicator is hidden first, then the message is
                        // shown, and then the view is told that the change failed.
                        mView?.hideLoding()
                        mView?.showError(response?.exception?.message)
                        mView?.changePhoneSuccessBack(false)
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        mView?.hideLoding()
                        if (response != null) {
                            // Success here means only that a reply was parsed; the outcome comes
                            // from result, and resultDesc is shown either way.
                            mView?.changePhoneSuccessBack(response.body().result)
                            mView?.showMessage(response.body().resultDesc)
                        }

                    }
                })

    }

    /**
     * Not part of the presenter contract; failures are only logged, so the view gets no callback
     * when the captcha image cannot be loaded.
     */
    fun getNewImageCode(){
        mModel?.getNewImageCode(object : DataCallback<ImageUUidBean> {
            override fun onFail(s: String) {
                Logger.e(s)
            }

            override fun onSuccess(bean: ImageUUidBean?) {
                mView?.imageSuccessCode(bean)
            }
        })
    }

    override fun getNewVerificationCode(deviceId: String, mobile: String, imageCaptcha: String) {
        mView?.showLoding("")
        OkGo.get<BaseResponse<String>>(" /user/sent/msg/forgetpassword/")
                .params("deviceId", deviceId)
                .params("mobile", mobile)
                .params("imageCaptcha", imageCaptcha)
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.privteKey) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        mView?.hideLoding()
                        // With a null response the view is not told about the failure, although
                        // the loading indicator is already hidden.
                        if (response != null) {
                            mView?.newVerificationCode(false,response.exception?.message)
                        }
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        mView?.hideLoding()
                        // Shadows the response parameter with the parsed body; a null body leaves
                        // the view without a newVerificationCode call.
                        val response =response?.body()
                        if(response!=null){
                            mView?.newVerificationCode(response.result,response.resultDesc)
                        }
                    }
                })

    }

    /**
     * The pwd argument is passed to the model as the image captcha, which the model encrypts
     * before sending.
     */
    override fun verificationPhone(phone: String, pwd: String) {
        mView?.showLoding("验证中...")
        mModel?.verificationPhoneSuccess(phone, pwd,object : ResponseCallback<BaseResponse<String>>{
            override fun onFail(s: String?) {
                mView?.showError(s)
                mView?.hideLoding()
            }

            override fun onSuccess(success: Boolean, s: String?, response: BaseResponse<String>?) {
                // A false flag shows the message instead of calling successPhoneBack, and
                // hideLoding runs in both branches.
                if(success){
                    mView?.successPhoneBack(success)
                }else{
                    mView?.showError(s)
                }
                mView?.hideLoding()
            }
        })
    }

}
