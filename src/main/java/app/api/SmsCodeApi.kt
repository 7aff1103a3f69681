/*
 * Requests a verification SMS for a phone number and reports the outcome as one of two distinct
 * events. getCode posts mobile and send_type as parameters, and SmsCodeCallback posts one event on
 * code 200 and a different one otherwise, carrying no payload either way.
 */
package app.api

import app.common.NotificationUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulenetwork.entity.BaseResponse
import app.event.Event
import app.util.EventBusHelper
import app.network.JsonCallback

/**
 * 描述： 验证码
 */
class SmsCodeApi private constructor() {

    companion object {
        val instance: SmsCodeApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {SmsCodeApi()})
    }

    class SmsCodeCallback(tag:String): JsonCallback<BaseResponse<String>>(tag){
        override fun onSuccess(response: Response<BaseResponse<String>>?) {
             val data = response?.body()
            // A null response, body or code compares unequal to 200 and therefore falls into the
            // failure branch.
            if(data?.responseCode==200){
                EventBusHelper.instance.sendEvent(Event("0x99955", EventLoopMessage(0x99955, null, null)))
            }else{
                // Subscribers tell success from failure only by this event id and code.
                EventBusHelper.instance.sendEvent(Event("0x99956", EventLoopMessage(0x99956, null, null)))
            }
        }
    }

    fun getCode(phone:String,type:String) {
        OkGo.post<BaseResponse<String>>("https://www.service.example/v2.00/android/user/sent/msg/")
                .params("mobile",phone)
                .params("send_type",type)
                .execute(SmsCodeCallback(NotificationUtils.privteKey))
    }

}
