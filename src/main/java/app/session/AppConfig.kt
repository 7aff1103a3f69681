package app.session

/**
 * Server addresses and fixed keys the screens share. Reached both as AppConfig.X and as
 * AppConfig.instance.X.
 */
object AppConfig {
    val instance: AppConfig get() = this

    /**
     * OAuth token endpoint: the refresh_token grant posts here for a new access token. It is
     * called by a plain OkHttpClient, so the okgo.server setting that points OkGo's requests at
     * another server is applied here too.
     */
    val OAUTHREFEASHUSER: String
        get() = (System.getProperty("okgo.server")?.trimEnd('/') ?: "https://www.service.example") +
                "/v2.00/android/oauth/token/"

    /** Register screen: posts username, answers 200 when the name is still free. */
    const val USER_CHECK_USERNAME = "https://api.service.example/v2.00/android/user/check/username/"

    /** Seller publishes a new goods item or saves an edited one (multipart goods_* fields). */
    const val SALES_PUBLISH_NEW_GOODS = "https://api.trade-platform.example/v2.00/android/sales/sellers/goods/publish/"

    /** Which picker PutGoodActivity.showPickerView opens. */
    const val CATAGORY = "catagory"
    const val LEVEL = "level"
    const val COUNTRY = "country"
    const val BIRTH = "birth"
    const val TIME = "time"

    /** Which contact list a CallMeAdapter serves: "联系我的" (sellers' side) or "我联系的" (buyers' side). */
    const val CALLME = 1
    const val MECALL = 2
}
