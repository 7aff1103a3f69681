package com.valdato.moduledatabase

import android.util.Log

import com.getkeepsafe.relinker.ReLinker

/**
 * Passed to ReLinker.log by reSetInit; shares the boxStore tag with the init logger.
 */
object ReSetInitBoxStoreLogger : ReLinker.Logger {
    override fun log(message: String) {
        Log.e("boxStore", message)
    }
}
