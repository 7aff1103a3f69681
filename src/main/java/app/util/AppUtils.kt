package app.util

import android.content.Context

object AppUtils {
    @JvmStatic
    fun getVersionName(context: Context): String = app.util.getVersionName(context)
}
