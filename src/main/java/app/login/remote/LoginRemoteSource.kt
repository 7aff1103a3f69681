/*
 * Network side of login, built on OkGo. loginOauthToken posts the credentials together with the
 * phone model, device id and IP address, and sends the reply to LoginResponseCallback.
 * queryUserInfo fetches the user record through UserInfoCallback. Both callbacks are given
 * NotificationUtils.privteKey. loginOut sends a GET with the user and cid values to a
 * LogoutCallback.
 */
package app.login.remote

import app.common.DataCallback
import app.common.NotificationUtils
import app.util.AppUtils
import app.util.Base64Utils
import com.lzy.okgo.OkGo
import com.valdato.moduledatabase.User
import com.valdato.modulecommon.entity.Token
import com.valdato.modulenetwork.entity.BaseResponse

class LoginRemoteSource : LoginModel{

    override fun loginOauthToken(
        username: String,
        password: String?,
        loginType: String,
        deviceId: String,
        callback: DataCallback<Token>
    ) {


        val encoded = password?.toByteArray()
        Base64Utils.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB")
        OkGo.post<BaseResponse<Token>>("https://www.service.example/v2.00/android/user/login/")
            .params("username", username)
            .params("password", password)
            .params("login_type", loginType)
            .params("login_device", AppUtils.getPhoneModel())
            .params("device_id", deviceId)
            .params("login_ip", AppUtils.getIPAddress(true))
            .execute(LoginResponseCallback(callback,NotificationUtils.privteKey))
    }

    fun loginOut(userId: String, cId: String) {

        OkGo.get<String>(" /dispatch/app/login")
            .params("userId", userId)
            .params("cid", cId)
            .execute(LogoutCallback())
    }

    /**
     * The result reaches the caller only through the callback, because OkGo's execute returns
     * before the reply arrives.
     */
    override fun queryUserInfo(callback: DataCallback<BaseResponse<User>>) {

        OkGo.get<BaseResponse<User>>("https://www.service.example/v2.00/android/user/base/information/")
            .execute(UserInfoCallback(callback,NotificationUtils.privteKey))
    }

}
