/*
 * Builds the storage key names for the user session once and serves them through properties on a
 * singleton. Most keys are the package name of CommonContentProvider.context plus a fixed suffix,
 * computed when the object is first touched. The mutable properties let callers swap a key at run
 * time, and every later reader sees the new name.
 */
package app.session

import com.valdato.modulesystem.provider.CommonContentProvider

/**
 * Storage keys for the user session, mostly prefixed with the application's package name.
 */
object UserSession {
    /** For callers that reach the keys as UserSession.instance.X. */
    val instance: UserSession get() = this

    /** For Java callers that read the user id key as UserSession.AppConstants.getUSER_ID(). */
    object AppConstants {
        @JvmStatic
        val USER_ID: String get() = UserSession.USER_ID
    }

    /**
     * These initializers run once, on first access to UserSession, so the context must already be
     * set. If it is null, the safe call yields null and string concatenation gives a key like
     * "null.user_mobile".
     */
    private val userMobileKey = CommonContentProvider.context?.packageName + ".user_mobile"
    private val locationCityKey = CommonContentProvider.context?.packageName + ".City"
    private var userInfoKey = CommonContentProvider.context?.packageName + ".UserInfo"
    private var userLoggedKey = CommonContentProvider.context?.packageName + ".UserLogged"
    private var userRealedKey = CommonContentProvider.context?.packageName + ".userRealed"
    private var userIdKey = CommonContentProvider.context?.packageName + ".UserId"
    private var tokenTypeKey = CommonContentProvider.context?.packageName + ".TokenType"
    private var accessTokenKey = CommonContentProvider.context?.packageName + ".AccessToken"
    private var refreshTokenKey = CommonContentProvider.context?.packageName + ".RefreshToken"

    /**
     * Unlike the keys around it, this value has no package prefix.
     */
    private var driver = "驾驶员"
    private var guideFirstKey = CommonContentProvider.context?.packageName + ".First"
    private var corpIdKey = CommonContentProvider.context?.packageName + ".CorpId"
    /**
     * Fixed literal with no package prefix, so it stays the same across packages.
     */
    private var noremindKey = "noremind"

    /**
     * Each setter only reassigns the in-memory field, so the change is not stored and lasts only
     * while the process runs.
     */
    var NOREMIND: String
        set(value) {
            noremindKey = value
        }
        get() = noremindKey

    var CORP_ID: String
        set(value) {
            corpIdKey = value
        }
        get() = corpIdKey

    var GUIDE_FIRST: String
        set(value) {
            guideFirstKey = value
        }
        get() = guideFirstKey

    var DRIVER: String
        set(value) {
            driver = value
        }
        get() = driver

    var USER_INFO: String
        set(value) {
            userInfoKey = value
        }
        get() = userInfoKey

    var USER_REALED: String
        set(value) {
            userRealedKey = value
        }
        get() = userRealedKey

    var USER_LOGGED: String
        set(value) {
            userLoggedKey = value
        }
        get() = userLoggedKey

    var USER_ID: String
        set(value) {
            userIdKey = value
        }
        get() = userIdKey

    var ACCESS_TOKEN: String
        set(value) {
            accessTokenKey = value
        }
        get() = accessTokenKey

    var REFRESH_TOKEN: String
        set(value) {
            refreshTokenKey = value
        }
        get() = refreshTokenKey

    var TOKEN_TYPE: String
        set(value) {
            tokenTypeKey = value
        }
        get() = tokenTypeKey

    /**
     * Read-only, so this key and USER_MOBILE keep the values built at initialization.
     */
    val LOCATION_CITY: String
        get() = locationCityKey

    val USER_MOBILE: String
        get() = userMobileKey
}
