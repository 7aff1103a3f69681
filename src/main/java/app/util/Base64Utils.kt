/*
 * Encodes bytes as Base64 text on one unbroken line, and decodes Base64 text back to bytes.
 */
package app.util

import android.util.Base64

object Base64Utils {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
