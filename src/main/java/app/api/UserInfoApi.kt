/*
 * Fetches the current user's profile and hands it both to UserInfoManager and to the event bus.
 * getEmplByUserId sends a GET with no parameters, and UserInfoCallback acts only on code 200 with
 * non-null data.
 */
package app.api

import app.common.NotificationUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.moduledatabase.User
import com.valdato.modulenetwork.entity.BaseResponse
import app.event.Event
import app.util.EventBusHelper
import app.network.JsonCallback

/**
 * 描述： 获取用户详细资料
 */
class UserInfoApi private constructor() {

    companion object {
        val instance: UserInfoApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {UserInfoApi()})
    }

    class UserInfoCallback(tag:String): JsonCallback<BaseResponse<User>>(tag){
        override fun onSuccess(response: Response<BaseResponse<User>>?) {
            val data = response?.body()
            if(data!=null && (data.responseCode?:-1)==200){
                data.data?.run {
                    // The manager is updated before the event is posted; the safe call means a
                    // null getInstance() skips only this step and the event still goes out.
                    UserInfoManager.getInstance()?.dispatchUserInfoChanage(this)
                    EventBusHelper.instance.sendEvent(Event("0x66667", EventLoopMessage(0x66667, "", this)))
                }
            }
        }
    }

    fun getEmplByUserId() {
        OkGo.get<BaseResponse<User>>("https://www.service.example/v2.00/android/user/base/information/")
                .execute(UserInfoCallback(NotificationUtils.privteKey))
    }

}
