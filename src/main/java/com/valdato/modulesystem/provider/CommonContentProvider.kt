package com.valdato.modulesystem.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Holds the application context for code that has none at hand. Android creates a provider
 * before Application.onCreate, so the context is set before anything else runs.
 */
class CommonContentProvider : ContentProvider() {
    companion object {
        @JvmField
        var context: Context? = null
        val appContext: Context get() = context!!
        val app: Context get() = context!!
        val mContext: Context get() = context!!
    }

    override fun onCreate(): Boolean {
        CommonContentProvider.context = getContext()?.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
