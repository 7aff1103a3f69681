/*
 * Requests one page of a user's feedback entries with an OkGo GET and hands the parsed
 * BaseResponse to a ResultCallback. The page number is sent as a query parameter and is also kept
 * in FeedbackListCallback, so onSuccess can report which page the data belongs to. JsonCallback is
 * built with the key from NotificationUtils.getPrivteKey().
 */
package feedback.list.model

import app.common.ResultCallback
import app.common.NotificationUtils
import app.network.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulenetwork.entity.BaseResponse
import feedback.list.FeedbackListModel
import feedback.model.FeedbackInfo

class FeedbackListModelImpl : FeedbackListModel {
    override fun getFeedBackList(userId: String, cid: String, pageNo: Int, callback: ResultCallback<BaseResponse<List<FeedbackInfo>>>) {
        // The page size is fixed at 10 entries per request, whatever page is asked for.
        OkGo.get<BaseResponse<List<FeedbackInfo>>>("https://www.transitapi.example/v2.00/android/user/feed/back/")
                .params("userId",userId)
                .params("appId","com.example.busapp")
                .params("pageNo","$pageNo")
                .params("pageSize","10")
                .execute(FeedbackListCallback(callback,pageNo, NotificationUtils.getPrivteKey()))
    }

    class FeedbackListCallback(private val callback: ResultCallback<BaseResponse<List<FeedbackInfo>>>, private val pageNo: Int, key: String) : JsonCallback<BaseResponse<List<FeedbackInfo>>>(key) {
        override fun onError(response: Response<BaseResponse<List<FeedbackInfo>>>?) {
            super.onError(response)
            // The failure text is the exception's message, which may be null.
            callback.onFail(response?.exception?.message)
        }

        override fun onSuccess(response: Response<BaseResponse<List<FeedbackInfo>>>?) {
            // A null response is dropped, so the caller gets neither onSuccess nor onFail.
            response ?: return
            callback.onSuccess(pageNo,response.body())
        }
    }
}
