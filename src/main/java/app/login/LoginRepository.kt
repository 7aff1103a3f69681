/*
 * Turns an AuthService token request into a Result<Token> by running it inside safeApiCall with a
 * fixed failure message.
 */
package app.login

import app.util.Logger
import app.network.ResponseExecutor
import app.network.Result
import com.valdato.modulecommon.entity.Token

class LoginRepository(val service: AuthService) : ResponseExecutor() {

    suspend fun login(userName: String, passWord: String): Result<Token> = safeApiCall({ requestToken(userName, passWord)  }, "登录失败!")

    private suspend fun requestToken(username: String, password: String): Result<Token>{
        val token = service.loginOauthToken(username, password)
        // executeResponse receives the token plus a block whose only work is writing a log line.
        return executeResponse(token) {
            Logger.e("access token received")
        }
    }

}
