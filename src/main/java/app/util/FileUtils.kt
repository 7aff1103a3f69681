package app.util

import java.io.File

object FileUtils {
    /** True when the folder exists afterwards. */
    @JvmStatic
    fun createOrExistsDir(path: String): Boolean {
        val dir = File(path)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /** The byte count in the given unit (a MemoryConstants value). */
    @JvmStatic
    fun byte2Size(byteNum: Long, unit: Int): Double = if (byteNum < 0) -1.0 else byteNum.toDouble() / unit
}

object MemoryConstants {
    const val BYTE = 1
    const val KB = 1024
    const val MB = 1048576
    const val GB = 1073741824
}
