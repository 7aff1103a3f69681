/*
 * Fetches the first page of people, up to 15, that match a code and an optional keyword, using an
 * OkGo GET. UserGroupCallback maps the reply onto a ListCallback: a list goes to onSuccess, a true
 * result without data goes to onDataEmpty, and a false result or a transport error goes to onFail.
 */
package app.usergroup

import app.common.ListCallback
import app.common.NotificationUtils
import app.network.JsonCallback
import app.util.emptyValue
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulenetwork.entity.BaseResponse

class UserGroupModelImpl : UserGroupModel {

    override fun requestUserGroup(longId: String, keyword: String?, callback: ListCallback<List<LinkManBean>>) {
        OkGo.get<BaseResponse<List<LinkManBean>>>(" /business-org-api/person/queryPersonByLongCode")
            .params("longId", longId)
            .params("pageNo", "1")
            .params("pageSize", "15")
            .params("keyword", String.emptyValue(keyword))
            .execute(UserGroupCallback(callback, NotificationUtils.getPrivteKey()))
    }


    class UserGroupCallback(
        private val callback: ListCallback<List<LinkManBean>>,
        privteKey: String,
    ) : JsonCallback<BaseResponse<List<LinkManBean>>>(privteKey) {

        override fun onSuccess(response: Response<BaseResponse<List<LinkManBean>>>?) {
            // A null response is dropped, so the callback is not notified in that case.
            response?.let {
                if (it.body().result) {
                    // An empty but non-null list still goes to onSuccess; only null data triggers
                    // onDataEmpty.
                    it.body()?.data?.let { data ->
                        callback.onSuccess(data)
                    } ?: callback.onDataEmpty()
                    return
                }
                // A false result reports resultDesc, not responseMsg, to the caller.
                callback.onFail(it.body().resultDesc)
            }
        }

        override fun onError(response: Response<BaseResponse<List<LinkManBean>>>?) {
            // Base handling runs first. The reported message is resultDesc, or the exception's
            // message when there is no body.
            super.onError(response)
            val message = response?.body()?.resultDesc ?: response?.exception?.message
            callback.onFail(message)
        }
    }
}
