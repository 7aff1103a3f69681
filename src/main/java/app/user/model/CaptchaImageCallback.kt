/*
 * Adapts the captcha-image request to a DataCallback: a failed request reports a fixed failure
 * message, and a successful one hands over the parsed body, which may be null.
 */
package app.user.model

import app.common.DataCallback
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.ImageUUidBean
import app.network.JsonCallback

class CaptchaImageCallback(private val callback: DataCallback<ImageUUidBean>, privateKey: String):JsonCallback<ImageUUidBean>(privateKey) {

    override fun onError(response: Response<ImageUUidBean>?) {
        super.onError(response)
        callback.onFail("获取图形码失败")
    }

    override fun onSuccess(response: Response<ImageUUidBean>?) {
        callback.onSuccess(response?.body())
    }
}
