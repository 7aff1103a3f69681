package app.util

import android.content.Context

/** Reads a bundled asset, e.g. "sort.json", as text. */
class GetJsonDataUtil {
    fun getJson(context: Context, fileName: String): String = getAssetFileData(context, fileName)
}
