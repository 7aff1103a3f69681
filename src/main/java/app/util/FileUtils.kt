package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtils {
    /** True when the folder exists afterwards. */
    @JvmStatic
    fun createOrExistsDir(path: String): Boolean {
        val dir = File(path)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /** True when a file or folder exists at the path. */
    @JvmStatic
    fun isFileExists(path: String): Boolean = File(path).exists()

    /** The byte count in the given unit (a MemoryConstants value). */
    @JvmStatic
    fun byte2Size(byteNum: Long, unit: Int): Double = if (byteNum < 0) -1.0 else byteNum.toDouble() / unit

    /**
     * The file path of a picked or taken image: a file:// Uri gives its path; a content:// Uri the
     * MediaStore data column, or, when the provider has none (e.g. a FileProvider Uri), a copy of
     * its content in the cache folder. "" when the Uri cannot be read.
     */
    @JvmStatic
    fun getRealFilePathFromUri(context: Context?, uri: Uri?): String {
        if (uri == null) return ""
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path ?: ""
            ContentResolver.SCHEME_CONTENT -> {
                if (context == null) "" else queryDataColumn(context, uri) ?: copyToCache(context, uri) ?: ""
            }
            else -> ""
        }
    }

    private fun queryDataColumn(context: Context, uri: Uri): String? {
        try {
            @Suppress("DEPRECATION")
            val column = MediaStore.Images.ImageColumns.DATA
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(column)
                    if (index >= 0) {
                        return cursor.getString(index)?.takeIf { it.isNotEmpty() }
                    }
                }
            }
        } catch (e: Exception) {
            // the provider has no data column
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "image"
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}_$name")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

object MemoryConstants {
    const val BYTE = 1
    const val KB = 1024
    const val MB = 1048576
    const val GB = 1073741824
}
