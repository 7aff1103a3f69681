/*
 * Asks the server for a seller's contact number for a goods item and announces a non-empty number
 * on the event bus. getCallPhone sends a GET with goods_id, and PhoneCallback logs the raw
 * response, checks the code and posts just the mobile string, not the whole bean.
 */
package app.api

import app.common.NotificationUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.entity.PhoneBean
import app.util.Logger
import app.event.Event
import app.util.EventBusHelper
import app.util.StringUtils
import app.network.JsonCallback

/**
 * 描述： 查看手机号
 */
class PhoneApi private constructor() {

    companion object {
        val instance: PhoneApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {PhoneApi()})
    }

    class PhoneCallback(tag:String): JsonCallback<PhoneBean>(tag){
        override fun onSuccess(response: Response<PhoneBean>?) {
            Logger.e(response)
            response?.run {
                // Here PhoneBean carries responseCode and mobile itself, with no BaseResponse
                // wrapper as in the other callbacks.
                if(body().responseCode==200){
                    val phone = body()
                    phone?.run {
                        // An empty mobile produces no event at all, so subscribers never receive a
                        // blank number.
                        if(!StringUtils.isEmpty(mobile)){
                            EventBusHelper.instance.sendEvent(Event("0x9998", EventLoopMessage(0x9998, "", mobile)))
                        }
                    }
                }
            }
        }
    }

    fun getCallPhone(id:String?) {
        OkGo.get<PhoneBean>("https://www.service.example/v2.00/android/buy/sellers/connect/")
                .params("goods_id",id)
                .execute(PhoneCallback(NotificationUtils.privteKey))
    }

}
