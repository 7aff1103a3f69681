package app.info

import android.graphics.drawable.Drawable

/**
 * Only versionCode is non-null; as a Long it also fits the 64-bit longVersionCode.
 */
data class AppInfo(
    val apkPath: String?,//路径
    val packageName: String?,//包名
    val versionName: String?,//版本名
    val versionCode: Long,//版本号
    val appName: String?,//程序名
    val icon: Drawable?//图标
)
