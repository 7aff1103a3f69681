package app.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Window
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object AppUtils {
    @JvmStatic
    fun getVersionName(context: Context): String = app.util.getVersionName(context)

    /** Screen width in pixels. */
    @JvmStatic
    fun deviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** dp to whole pixels, rounded. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Width and height in pixels of the display the window is on, system bars included; null
     * while there is no window.
     */
    @JvmStatic
    fun getWidthAndHeight(window: Window?): Array<Int?>? {
        if (window == null) {
            return null
        }
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        window.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val wxh = arrayOfNulls<Int>(2)
        wxh[0] = displayMetrics.widthPixels
        wxh[1] = displayMetrics.heightPixels
        return wxh
    }

    /** The device id the server keys devices by (see DeviceUtils). */
    @JvmStatic
    fun getDeviceId(context: Context): String = DeviceUtils.getDeviceId(context)

    /** The device model, sent as login_device. */
    @JvmStatic
    fun getPhoneModel(): String = Build.MODEL ?: ""

    /**
     * The first address of an interface that is up and not loopback: IPv4 when useIPv4, else IPv6
     * (upper case, without the zone suffix). "" when there is none.
     */
    @JvmStatic
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (networkInterface in interfaces.toList()) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses.toList()) {
                    if (address.isLoopbackAddress) continue
                    val hostAddress = address.hostAddress ?: continue
                    val isIPv4 = address is Inet4Address
                    if (useIPv4 && isIPv4) {
                        return hostAddress
                    }
                    if (!useIPv4 && !isIPv4) {
                        return hostAddress.substringBefore('%').uppercase()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * RSA/ECB/PKCS1Padding encryption of data (null encrypts as no bytes) with the X.509-encoded
     * public key; the cipher text as Base64 text.
     */
    @JvmStatic
    fun encryptByPublicKey(data: ByteArray?, publicKey: ByteArray): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64Utils.encode(cipher.doFinal(data ?: ByteArray(0)))
    }
}
