/*
 * Sends values to Logcat at error, debug or info level.
 */
package app.util

import android.util.Log

/** Logs any value under one tag. */
object Logger {
    private const val TAG = "app"

    @JvmStatic
    fun e(message: Any?) {
        // toString on a null value gives "null", so a null message is still logged.
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun d(message: Any?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun i(message: Any?) {
        Log.i(TAG, message.toString())
    }
}
