package com.valdato.moduledatabase

import android.util.Log

import e.d.a.c

/**
 * Passed to c.log by reSetInit; shares the boxStore tag with the init logger.
 */
object ReSetInitBoxStoreLogger : c.d_2 {
    override fun log(message: String) {
        Log.e("boxStore", message)
    }
}
