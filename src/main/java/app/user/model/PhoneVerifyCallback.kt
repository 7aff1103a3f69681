/*
 * Turns the phone-verification reply into ResponseCallback calls: request errors forward the
 * exception message, and a parsed body is split on responseCode 200 into success or failure.
 */
package app.user.model

import app.common.ResponseCallback
import com.lzy.okgo.model.Response
import com.valdato.modulenetwork.entity.BaseResponse
import app.network.JsonCallback

class PhoneVerifyCallback(private val callback: ResponseCallback<BaseResponse<String>>, privateKey: String):JsonCallback<BaseResponse<String>>(privateKey) {

    override fun onError(response: Response<BaseResponse<String>>?) {
        super.onError(response)
        callback.onFail(response?.exception?.message)

    }

    override fun onSuccess(response: Response<BaseResponse<String>>?) {
        if (response != null) {
            // Any code other than 200 is a failure reported with resultDesc, and a null response
            // reaches neither callback.
            if (response.body().responseCode != 200) {
                callback.onFail(response.body().resultDesc)
            } else {
                callback.onSuccess(response.body().responseCode?.toInt() == 200, response.body().responseMsg, null)
            }
        }
    }
}
