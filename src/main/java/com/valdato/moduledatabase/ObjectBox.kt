/*
 * ObjectBox holds the single BoxStore that the module's entities are read from and written
 * through. init or reSetInit must run with a non-null context before boxStore is read. Otherwise
 * the lateinit property throws UninitializedPropertyAccessException.
 */
package com.valdato.moduledatabase

import android.content.Context
import android.util.Log

import com.getkeepsafe.relinker.ReLinker

import io.objectbox.BoxStore

object ObjectBox {
    /**
     * Only init and reSetInit can assign this.
     */
    lateinit var boxStore: BoxStore
        private set

    @Throws(Exception::class)
    fun init(context: Context?): Exception? {
        try {
            if (context != null) {
                // Using the application context keeps the store from holding on to an Activity.
                boxStore = MyObjectBox.builder()
                        .androidContext(context.applicationContext)
                        .androidReLinker(ReLinker.log(InitBoxStoreLogger))
                        .build()
            }
            Log.e("ObjectBox", "ObjectBox 初始化正常")
        } catch (ex: Exception) {
            Log.e("Exception", "ObjectBox 初始化异常")
            // Any failure from the builder leaves through this exception.
            throw Exception("ObjectBox 初始化异常")
        }
        // On success the return value is always null.
        return null
    }

    /**
     * Unlike init, this method lets builder exceptions propagate unchanged, and a null context
     * does nothing.
     */
    fun reSetInit(context: Context?) {
        if (context != null) {
            boxStore = MyObjectBox.builder()
                    .androidContext(context.applicationContext)
                    .androidReLinker(ReLinker.log(ReSetInitBoxStoreLogger))
                    .build()
            Log.e("ObjectBox", "ObjectBox 重新初始化正常")

        }

    }
}
