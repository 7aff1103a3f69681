/*
 * Retries an OkHttp call once after a token refresh: a 401 whose JSON body parses as a Token with
 * code other than 500 triggers refreshToken, and the request is re-sent with the returned
 * Authorization value. refreshToken posts the stored refresh token on a separate client, saves the
 * new tokens through SPUtils and adds the header to OkGo's common headers. Each of its failure
 * paths returns an empty string, and the original response is then passed on; several also post a
 * 0x109402 event.
 */
package app.common

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.valdato.modulecommon.entity.EventMessage
import com.valdato.modulecommon.entity.Token
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulesystem.provider.CommonContentProvider

import java.io.IOException

import app.event.Event
import app.session.AppConfig
import app.session.UserSession
import app.util.EventBusHelper
import app.util.Logger
import app.util.StringUtils

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 拦截器 token过期的时候重新请求：刷新一次token
 */
class TokenInterceptor : Interceptor {
    /**
     * Image and .apk URLs pass through untouched; for the rest the body is read fully into a
     * string so it can be inspected and then rebuilt, because a ResponseBody can be consumed only
     * once.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        Logger.i("Authorization is token: " + if (oldRequest.header("Authorization") != null) "***" else "null")
        val response = chain.proceed(oldRequest)
        val oldUrl = oldRequest.url.toString()
        Logger.i("oldRequest url is $oldUrl")
        if (oldUrl.contains(".apk")) {
            return response
        }
        // contains is case-sensitive and checks the whole URL, query included, so a URL ending in
        // .jpeg is not skipped.
        if (oldUrl.contains(".png") || oldUrl.contains(".jpg") || oldUrl.contains(".JPEG")) {
            return response
        }
        val responseBody = response.body
        val contentType = responseBody?.contentType()
        val code = response.code
        Logger.i("服务器状态码 code : $code")
        val body = response.body
        // string() consumes and closes the body; from here bodyStr is the only copy of its
        // content.
        val bodyStr = body?.string()
        // 若token失效，走这边刷新token
        if (code == 401) {
            if (!StringUtils.isEmpty(bodyStr)) {
                val mToken = try {
                    // Text that is not valid JSON for Token becomes null, and the 401 passes
                    // through unchanged.
                    Gson().fromJson(bodyStr, Token::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                if (mToken != null && mToken.code != 500) {
                    val newToken = refreshToken()
                    if (!StringUtils.isEmpty(newToken) && newToken.isNotBlank()) {
                        Logger.i("newToken is ***")
                        // Only one retry is made: the second proceed's response is returned as is,
                        // even if it is another 401, and header replaces any earlier Authorization
                        // value.
                        val newRequest =
                            chain.request().newBuilder().header("Authorization", newToken).build()
                        response.body?.close()
                        Logger.i("newRequest url is ${newRequest.url}")
                        return chain.proceed(newRequest)
                    }
                }
            }
        }
        // A null bodyStr means the reply had no body, so null is kept; otherwise the text is
        // rewrapped with the original content type.
        return response.newBuilder()
            .body(
                if (bodyStr != null) bodyStr.toResponseBody(contentType) else responseBody
            ).build()
    }

    fun refreshToken(): String {
        val spUtils = SPUtils(CommonContentProvider.app)
        val refreshToken = spUtils.getString(UserSession.instance.REFRESH_TOKEN)
        if (StringUtils.isEmpty(refreshToken)) {
            return ""
        }
        val requestBody = FormBody.Builder()
            .add("refresh_token", refreshToken)
            .add("grant_type", "refresh_token")
            .add("client_id", "app")
            .add("client_secret", "CLIENT_SECRET_PLACEHOLDER")
            .build()
        // A fresh client has no interceptors, so a 401 from the refresh endpoint cannot re-enter
        // intercept; the call blocks the interceptor's thread.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(AppConfig.instance.OAUTHREFEASHUSER)
            .post(requestBody).build()
        val call = client.newCall(request)
        var body: String? = null
        try {
            // run is inline, so return "" inside it exits refreshToken itself.
            body = call.execute().run {
                if (this.code != 200) {
                    Logger.i("刷新token失败")
                    EventBusHelper.sendEvent(Event("0x109402", EventMessage("0x109402")))
                    this.close()
                    return ""
                }
                // A 200 with no body gives "", which the check below treats as a failed refresh.
                return@run this.body?.string() ?: ""
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        if (StringUtils.isEmpty(body)) {
            Logger.i("刷新token失败")
            EventBusHelper.sendEvent(Event("0x109402", EventMessage("0x109402")))
            return ""
        }
        var newToken = ""
        try {
            val gson = Gson()
            val token = gson.fromJson(body, Token::class.java)
            if (token != null) {
                Logger.i("刷新token成功")
                // A token with a blank access_token returns "" without posting the event.
                if (!token.access_token.isNullOrBlank()) {
                    Logger.i("new token")
                    spUtils.putString(UserSession.instance.ACCESS_TOKEN, token.access_token)
                    spUtils.putString(UserSession.instance.REFRESH_TOKEN, token.refresh_token)
                    spUtils.putString(UserSession.instance.TOKEN_TYPE, token.token_type)
                    val headers = HttpHeaders()
                    // The value is token_type, a space, then access_token, e.g. "Bearer" and "abc"
                    // give "Bearer abc"; the same string is returned for the retry.
                    headers.put(
                        "Authorization", token.token_type +
                                " " + token.access_token
                    )
                    OkGo.getInstance().addCommonHeaders(headers)
                    newToken = token.token_type + " " + token.access_token
                }
            } else {
                Logger.i("刷新token失败")
                EventBusHelper.sendEvent(Event("0x109402", EventMessage("0x109402")))
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.i("token is Exception")
            EventBusHelper.sendEvent(Event("0x109402", EventMessage("0x109402")))
            return ""
        }
        return newToken
    }
}
