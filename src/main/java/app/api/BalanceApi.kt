/*
 * Fetches the account balance with a GET request and delivers the result through the event bus
 * rather than returning it. getAccountBalance starts the request on the shared instance, and
 * BalanceCallback checks the parsed BaseResponse for code 200 before posting its BalanceBean, so
 * callers must be subscribed to receive it.
 */
package app.api

import android.content.Context
import app.common.NotificationUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.BalanceBean
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulenetwork.entity.BaseResponse
import app.event.Event
import app.util.EventBusHelper
import app.network.JsonCallback

/**
 * 描述： 余额
 */
class BalanceApi private constructor() {

    companion object {
        /**
         * Built once, on first access and under a lock, so every caller shares one stateless
         * instance.
         */
        val instance: BalanceApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {BalanceApi()})
    }

    class BalanceCallback(tag:String): JsonCallback<BaseResponse<BalanceBean>>(tag){
        override fun onSuccess(response: Response<BaseResponse<BalanceBean>>?) {
            val data = response?.body()
            // A null body or null responseCode becomes -1, so only an explicit 200 goes on; any
            // other code ends silently with no event.
            if(data!=null && (data.responseCode?:-1)==200){
                data.data?.let {
                    EventBusHelper.instance.sendEvent(Event("0x66666", EventLoopMessage(0x66666, "", it)))
                }
            }
        }
    }

    fun getAccountBalance(context: Context) {
        OkGo.get<BaseResponse<BalanceBean>>("https://www.service.example/v2.00/android/user/money/balance/")
                .execute(BalanceCallback(NotificationUtils.privteKey))
    }

}
