package app.network

import com.google.gson.Gson
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.request.base.Request
import java.lang.reflect.ParameterizedType

/**
 * The app's one transport callback: parses the JSON body into the type argument the subclass
 * gives (BaseResponse<X> or a bare bean) with Gson. privteKey is the request key of
 * NotificationUtils.privteKey.
 */
abstract class JsonCallback<T>(private val privteKey: String?) : AbsCallback<T>() {

    /** Every request carries the request key as a header. */
    override fun onStart(request: Request<T, out Request<*, *>>) {
        request.headers("privteKey", privteKey)
    }

    override fun convertResponse(response: okhttp3.Response): T {
        var type = javaClass.genericSuperclass
        var owner: Class<*> = javaClass
        while (!(type is ParameterizedType && type.rawType == JsonCallback::class.java)) {
            owner = owner.superclass
            type = owner.genericSuperclass
        }
        return Gson().fromJson(response.body!!.charStream(), type.actualTypeArguments[0])
    }
}
