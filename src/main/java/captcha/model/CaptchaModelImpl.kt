/*
 * Fetches a captcha image for a device id with an OkGo GET request, and the nested CaptchaCallback
 * passes the decoded bitmap or a failure on to the caller's DataCallback.
 */
package captcha.model

import android.graphics.Bitmap
import app.common.DataCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import password.reset.ResetPasswordModel

class CaptchaModelImpl : ResetPasswordModel {
    override fun getNewImageCode(deviceId: String, callback: DataCallback<Bitmap>) {
        OkGo.get<Bitmap>(" /captcha/image")
                .params("deviceId",deviceId)
                .execute(CaptchaCallback(callback))
    }

    class CaptchaCallback(private val callback: DataCallback<Bitmap>) : BitmapCallback() {
        override fun onError(response: Response<Bitmap>?) {
            super.onError(response)
            // The response's error details are dropped, so the caller only ever gets this fixed
            // message.
            callback.onFail("获取图形码失败")
        }

        override fun onSuccess(response: Response<Bitmap>?) {
            // A null response reaches the caller as a null bitmap, not as a failure.
            callback.onSuccess(response?.body())
        }
    }
}
