package com.valdato.moduledatabase

import android.util.Log

import com.getkeepsafe.relinker.ReLinker

/**
 * Passed to ReLinker.log by init; writes each message to Logcat at error level.
 */
object InitBoxStoreLogger : ReLinker.Logger {
    override fun log(message: String) {
        Log.e("boxStore", message)
    }
}
