package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import com.valdato.modulesystem.provider.CommonContentProvider

/**
 * The device id sent with logins, registrations and captcha requests: Settings.Secure.ANDROID_ID,
 * read once on first use and kept.
 */
object DeviceUtils {
    @Volatile
    private var deviceId: String? = null

    /**
     * Callers may pass an activity from a property initializer, before it is attached to its base
     * context; then the application context the provider holds is used instead. "" when no
     * context can be had or the id cannot be read.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?): String {
        deviceId?.let { return it }
        val appContext = applicationContextOf(context) ?: return ""
        val id = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        if (id.isNotEmpty()) {
            deviceId = id
        }
        return id
    }

    private fun applicationContextOf(context: Context?): Context? {
        val attached = context != null && (context !is ContextWrapper || context.baseContext != null)
        return if (attached) context!!.applicationContext ?: context else CommonContentProvider.context
    }
}
