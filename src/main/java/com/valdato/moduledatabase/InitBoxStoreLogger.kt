package com.valdato.moduledatabase

import android.util.Log

import e.d.a.c

/**
 * Passed to c.log by init; writes each message to Logcat at error level.
 */
object InitBoxStoreLogger : c.d_2 {
    override fun log(message: String) {
        Log.e("boxStore", message)
    }
}
