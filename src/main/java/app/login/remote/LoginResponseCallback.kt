package app.login.remote

import app.common.DataCallback
import app.util.Logger
import app.network.JsonCallback
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.Token
import com.valdato.modulenetwork.entity.BaseResponse

 class LoginResponseCallback(val callback: DataCallback<Token>, privteKey: String) :
    JsonCallback<BaseResponse<Token>>(privteKey) {

    /**
     * Transport errors are logged here and reported to the DataCallback as a failure.
     */
    override fun onError(response: Response<BaseResponse<Token>>?) {
        super.onError(response)
        Logger.e(response?.exception?.message)
        callback.onFail(response?.exception?.message ?: "")

    }

    /**
     * Only responseCode 200 counts as success, and the body's token is handed on. A null body
     * calls neither callback.
     */
    override fun onSuccess(response: Response<BaseResponse<Token>>?) {
        val body = response?.body() ?: return
        if (body.responseCode != 200) {
            callback.onFail(body.responseMsg)
            return
        }else {
            callback.onSuccess(body.data)
        }
    }

}
