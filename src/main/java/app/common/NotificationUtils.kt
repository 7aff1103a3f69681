/*
 * Groups helpers for notification permission and for building a per-request key. getPrivteKey
 * reads the logged-in user's mobile from SPUtils and mixes it with the current Unix second. It
 * returns a twice Base64-encoded string, which OrgModelImpl passes to each JsonCallback. The
 * permission helpers work independently: isEnableV19 and isEnableV26 reach platform methods by
 * reflection and report false on failure, and goToSet opens the matching settings screen.
 * isRunActivity inspects AppManager's current activity and shares no state with the rest.
 */
package app.common

import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.util.Base64Utils
import app.util.StringUtils
import app.session.AppConstants
import com.valdato.modulecommon.utils.SPUtils
import com.orhanobut.logger.Logger
import java.lang.reflect.InvocationTargetException
import java.math.BigDecimal

object NotificationUtils {
    /**
     * Recomputed on every read, so each read carries a fresh timestamp. The JvmName keeps the
     * property's JVM getter from clashing with the getPrivteKey function, which has the same
     * signature.
     */
    val privteKey: String
        @JvmName("privteKeyValue") get() = getPrivteKey()

    /**
     * 获取上传的私钥
     */
    fun getPrivteKey(): String {
        // Used when the user is not logged in. A logged-in user whose stored mobile is empty gets
        // the same value through isEmptyStr.
        var mobile: String? = "11111111111"
        if (SPUtils(AppManager.getInstance().currentActivity()).getBoolean(AppConstants.USER_LOGGED)) {
            mobile = StringUtils.isEmptyStr(SPUtils(AppManager.getInstance().currentActivity()).getString(AppConstants.USER_MOBILE), "11111111111")
        }

        // Whole seconds since the epoch, so two calls within the same second give the same key
        // when the mobile is unchanged.
        val T = BigDecimal(System.currentTimeMillis() / 1000)
        Log.d("dev", "Mobile===$mobile")
        Log.d("dev", "T===$T")
        val JSP = StringBuffer()
        val OJSP = StringBuffer()
        // Splits the mobile by position. For 12345, JSP gets 135 and OJSP gets 24.
        for ((index, c) in mobile?.withIndex()!!) {
            if (index % 2 == 0) JSP.append(c)
            if (index % 2 == 1) OJSP.append(c)
        }
        // Both halves must convert to numbers; the non-null assertions throw if convertToDouble
        // returns null.
        val jsp = StringUtils.convertToDouble(JSP.toString())!!
        val ojsp = StringUtils.convertToDouble(OJSP.toString())!!
        //得到的JASI
        val JASI = T.multiply(jsp.multiply(ojsp))
        //得到Base64加密后的JASI
        val JASIBASE = Base64Utils.encode(JASI.toString().toByteArray()!!)
        val builder = StringBuilder(JASIBASE)

        // An odd-length string is padded with * so that the even/odd split below yields two halves
        // of equal length.
        if (JASIBASE.length % 2 == 1) {
            builder.append("*")
        }
        val J = StringBuffer()
        val O = StringBuffer()
        // Reorders the characters with even positions first, then odd ones, so ABCD becomes ACBD
        // before the final Base64 pass.
        for (i in 0 until builder.length) {
            val c = builder.get(i)
            if (i % 2 == 0) J.append(c)
            if (i % 2 == 1) O.append(c)
        }

        J.append(O)
        return Base64Utils.encode(J.toString().toByteArray()!!)
    }
    /**
     * 引导用户设置通知权限
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun goToSet(activity: Activity) {
        val appInfo = activity.applicationInfo
        val pkg = activity.applicationContext.packageName
        val uid = appInfo.uid
        try {
            // API 21 and above open the app's notification settings page. The package is supplied
            // under both the platform extra names and the app_package/app_uid keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg)
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid)
                intent.putExtra("app_package", pkg)
                intent.putExtra("app_uid", uid)
                activity.startActivity(intent)
            } else if (Build.VERSION.SDK_INT == 19) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            } else {
                // Below API 19, and on API 20, the general settings screen is opened.
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        } catch (e: Exception) {
            // If the specific screen cannot be started, the general settings screen is opened
            // instead and the error is logged.
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            Logger.e(e, "")
        }
    }

    /**
     * 4.4 是否获得通知权限
     */
    fun isEnableV19(context: Context): Boolean {
        // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by name, so the result depends on
        // the platform still exposing them.
        val CHECK_OP_NO_THROW = "checkOpNoThrow"
        val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid

        var appOpsClass: Class<*>? = null
        try {
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass!!.getMethod(
                CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String::class.java
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION)

            val value = opPostNotificationValue.get(Int::class.javaPrimitiveType) as Int
            // True only when the op mode for this uid and package is MODE_ALLOWED; any other mode
            // gives false.
            return checkOpNoThrowMethod.invoke(
                mAppOps,
                value,
                uid,
                pkg
            ) as Int == AppOpsManager.MODE_ALLOWED

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // Reached after any of the listed reflection failures, so such a failure reads as
        // notifications disabled.
        return false
    }

    /**
     * 8.0 是否获得通知权限
     */
    fun isEnableV26(context: Context): Boolean {
        try {

            val mManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid
            // getService is not public, hence the isAccessible call. The service object it returns
            // is then asked directly about this package and uid.
            val sServiceField = mManager.javaClass.getDeclaredMethod("getService")
            sServiceField.isAccessible = true
            val sInterface = sServiceField.invoke(mManager)
            val checkOpNoThrowMethod = sInterface.javaClass.getDeclaredMethod(
                "areNotificationsEnabledForPackage", String::class.java,
                Integer.TYPE
            )
            checkOpNoThrowMethod.isAccessible = true
            return checkOpNoThrowMethod.invoke(sInterface, pkg, uid) as Boolean
        } catch (e: Exception) {
            // Any reflection or cast failure is reported as notifications disabled.
            return false
        }

    }

    /**
     * 是否打开通知
     */
    fun isOpenNotification(context: Context): Boolean {
        // Uses the androidx compat check, which needs no reflection, unlike the two
        // version-specific variants above.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
    /**
     * 校验是否有效
     */
    fun isRunActivity(): Boolean {
        // Returns true when there is no current activity, when it is finishing, or, from API 17,
        // when it is destroyed. Returns false only for a live activity.
        if (AppManager.getInstance().currentActivity() != null) {
            val activity = AppManager.getInstance().currentActivity()
            if (activity.isFinishing) {
                return true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // isDestroyed exists only from API 17, hence the version guard.
                if (AppManager.getInstance().currentActivity().isDestroyed) {
                    return true
                }
            }
            return false
        } else {
            return true
        }
    }
}
