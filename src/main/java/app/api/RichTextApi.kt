/*
 * Loads the detail of an information item by id and delivers the parsed WebDetailBean over the
 * event bus. getRichText sends a GET with the id as the carousel parameter, and RichTextCallback
 * posts the payload only on code 200 with data present.
 */
package app.api

import app.common.NotificationUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.entity.WebDetailBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.event.Event
import app.util.EventBusHelper
import app.network.JsonCallback

/**
 * 描述： 资讯详情
 */
class RichTextApi {

    companion object {
        val instance: RichTextApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {RichTextApi()})
    }

    class RichTextCallback(tag:String): JsonCallback<BaseResponse<WebDetailBean>>(tag){
        override fun onSuccess(response: Response<BaseResponse<WebDetailBean>>?) {
            val data = response?.body()
            if(data!=null && (data.responseCode?:-1)==200){
                // Inside run the bean is this, which becomes the message payload.
                data.data?.run {
                    EventBusHelper.instance.sendEvent(Event("0x99989", EventLoopMessage(0x99989, "", this)))
                }
            }
        }
    }

    fun getRichText(id:String) {
        OkGo.get<BaseResponse<WebDetailBean> >("https://www.service.example/v2.00/android/information/detail/")
                .params("carousel",id)
                .execute(RichTextCallback(NotificationUtils.privteKey))
    }

}
