/*
 * Declares one suspending call that exchanges a username and password for a Token, defaulting the
 * grant type.
 */
package app.login

import com.valdato.modulecommon.entity.Token

interface AuthService {
    suspend fun loginOauthToken(
        username: String,
        password: String,
        grant_type: String = "password",
        client_id: String = "YOUR_CLIENT_ID",
        client_secret: String = "YOUR_CLIENT_SECRET"
    ): Token
}
