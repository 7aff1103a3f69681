/*
 * Adapts OkGo's reply to the user-info request into a DataCallback, passing the whole BaseResponse
 * on rather than only its data.
 */
package app.login.remote

import app.common.DataCallback
import app.network.JsonCallback
import com.lzy.okgo.model.Response
import com.valdato.moduledatabase.User
import com.valdato.modulenetwork.entity.BaseResponse

class UserInfoCallback(val callback: DataCallback<BaseResponse<User>>, privteKey: String) : JsonCallback<BaseResponse<User>>(privteKey) {

    override fun onError(response: Response<BaseResponse<User>>?) {
        super.onError(response)
        // Transport errors reach onFail with the exception message, or with an empty string when
        // there is none.
        callback.onFail(response?.exception?.message ?: "")
    }

    /**
     * Any code other than 200 passes responseMsg to onFail. A null body passes null to onSuccess.
     */
    override fun onSuccess(response: Response<BaseResponse<User>>?) {
        // LoginPresenterListener treats that null as a failure and shows its own fixed error
        // message.
        val body = response?.body() ?: return callback.onSuccess(null)
        if (body.responseCode != 200) {
            callback.onFail(body.responseMsg)
        } else {
            callback.onSuccess(body)
        }
    }
}
