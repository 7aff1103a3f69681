/*
 * Sends the organisation requests through OkGo and adapts their responses to the app's callback
 * types. Each request computes a fresh key with NotificationUtils.getPrivteKey and hands it to its
 * JsonCallback subclass, which parses the BaseResponse. EmplListCallback interprets the result
 * flag itself, while TreeCallback forwards the whole body and leaves that check to the caller.
 */
package app.org.api

import app.common.DataCallback
import app.common.ListCallback
import app.common.NotificationUtils
import app.network.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulemain.entity.GroupTree
import com.valdato.modulenetwork.entity.BaseResponse

class OrgModelImpl : OrgModel {
    override fun requestGropEmplList(longId: String, pageNo: Int, callback: ListCallback<List<LinkManBean>>) {
        // Paged with a fixed page size of 15; pageNo is sent as given.
        OkGo.get<BaseResponse<List<LinkManBean>>>(" /business-org-api/person/queryPersonByLongCode")
                .params("longId", longId)
                .params("pageNo", pageNo.toString())
                .params("pageSize", "15")
                .execute(EmplListCallback(callback,NotificationUtils.getPrivteKey()))
    }
    override fun requestTreeLines(longId: String, callback: DataCallback<BaseResponse<List<GroupTree>>>) {
        OkGo.get<BaseResponse<List<GroupTree>>>(" /business-org-api/corporg/queryChildrenOrg")
                .params("longId", longId)
                .execute(TreeCallback(callback,NotificationUtils.getPrivteKey()))
    }

    /**
     * 获取员工列表
     */
    class EmplListCallback(private val callback: ListCallback<List<LinkManBean>>, privateKey: String?) : JsonCallback<BaseResponse<List<LinkManBean>>>(privateKey){
        override fun onError(response: Response<BaseResponse<List<LinkManBean>>>?) {
            super.onError(response)
            // Prefers the server's responseMsg when a body was parsed, otherwise the exception
            // message, which may itself be null.
            val msg = response?.body()?.responseMsg ?: response?.exception?.message
            callback.onFail(msg)
        }

        override fun onSuccess(response: Response<BaseResponse<List<LinkManBean>>>?) {
            // A null response calls no callback at all.
            if (response != null) {
                if (response.body().result) {
                    // A successful result with null data is reported as empty, while an empty list
                    // still goes to onSuccess.
                    response.body()?.data?.let {
                        callback.onSuccess(it)
                    } ?: callback.onDataEmpty()
                } else {
                    // A false result becomes a failure that carries the server message.
                    callback.onFail(response.body().responseMsg)
                }
            }
        }
    }

    /**
     * 获取机构树子集
     */
    class TreeCallback(private val callback: DataCallback<BaseResponse<List<GroupTree>>>, privateKey: String?) : JsonCallback<BaseResponse<List<GroupTree>>>(privateKey){
        override fun onError(response: Response<BaseResponse<List<GroupTree>>>?) {
            super.onError(response)
            // Only the exception message is passed on, unlike in EmplListCallback.
            val msg = response?.exception?.message
            callback.onFail(msg)
        }

        override fun onSuccess(response: Response<BaseResponse<List<GroupTree>>>?) {
            // The body is forwarded even when it is null or its result flag is false.
            callback.onSuccess(response?.body())
        }
    }
}
