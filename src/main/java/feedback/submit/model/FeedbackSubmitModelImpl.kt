/*
 * Posts a feedback entry to the same endpoint the list model reads from, as title, desc and
 * optional image files. SubmitCallback turns the parsed BaseResponse into DataCallback calls: a
 * responseCode of 200 is success, and any other code fails with the server's responseMsg.
 */
package feedback.submit.model

import app.common.DataCallback
import app.common.NotificationUtils
import app.network.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulenetwork.entity.BaseResponse
import feedback.submit.FeedbackSubmitModel
import java.io.File

class FeedbackSubmitModelImpl : FeedbackSubmitModel {
    override fun submitFeedback(fileListUrl: List<String>?, title: String, desc: String, callback: DataCallback<String>) {
        val post = OkGo.post<BaseResponse<String>>("https://www.transitapi.example/v2.00/android/user/feed/back/")
        fileListUrl?.let {
            // A null or empty list adds no file parts. Each path becomes its own File under the
            // same feedback_image name.
            if (it.isNotEmpty()) for (url in fileListUrl) {
                post.params("feedback_image", File(url))
            }
        }
        post.params("title",title)
                .params("desc",desc)
                .execute(SubmitCallback(callback, NotificationUtils.getPrivteKey()))
    }

    class SubmitCallback(private val callback: DataCallback<String>?, key: String) : JsonCallback<BaseResponse<String>>(key) {
        override fun onSuccess(response: Response<BaseResponse<String>>?) {
            // A null response or body triggers neither callback.
            response?.body()?.let {
                if (it.responseCode != 200){
                    callback?.onFail(it.responseMsg)
                    return
                }
                // Success carries no payload, and the body's data is not passed on.
                callback?.onSuccess(null)
            }
        }

        override fun onError(response: Response<BaseResponse<String>>?) {
            super.onError(response)
            // A missing exception message becomes an empty string.
            callback?.onFail(response?.exception?.message ?: "")
        }
    }
}
