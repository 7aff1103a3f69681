package app.login.remote

import app.common.DataCallback
import app.network.JsonCallback
import com.lzy.okgo.model.Response
import com.valdato.moduledatabase.User
import com.valdato.modulenetwork.entity.BaseResponse

class UserInfoCallback(val callback: DataCallback<BaseResponse<User>>, privteKey: String) : JsonCallback<BaseResponse<User>>(privteKey) {

    /**
     * Any code other than 200 passes responseMsg to onFail. A null body calls neither callback.
     */
    override fun onSuccess(response: Response<BaseResponse<User>>?) {
        val body = response?.body() ?: return
        if (body.responseCode != 200) {
            callback.onFail(body.responseMsg)
        } else {
            callback.onSuccess(body)
        }
    }
}
