package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.info.AppInfo
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

fun getAppInfo(context: Context, sourceDir: String): AppInfo? {
    val pm = context.packageManager
    // Reads package data straight from the archive file, so the package does not need to be
    // installed. A file that is not a package archive gives null.
    val pInfo = pm.getPackageArchiveInfo(sourceDir, PackageManager.GET_META_DATA) ?: return null
    // Point the application info at the archive so label and icon can be loaded from it
    pInfo.applicationInfo.sourceDir = sourceDir
    pInfo.applicationInfo.publicSourceDir = sourceDir
    // versionCode here is the int field widened to Long, not longVersionCode as in getVersionCode.
    return AppInfo(
        sourceDir,
        pInfo.packageName,
        pInfo.versionName,
        pInfo.versionCode.toLong(),
        context.packageManager
            .getApplicationLabel(pInfo.applicationInfo)
            .toString(),
        context.packageManager.getApplicationIcon(pInfo.applicationInfo)
    )
}

fun getAppInfos(context: Context, dirPath: String): MutableList<AppInfo> {
    val list = mutableListOf<AppInfo>()
    val path = File(dirPath)
    val files = path.listFiles() ?: return list
    // Every entry in the directory is parsed as an archive, with no filter on name or type; an
    // entry that is not one is skipped.
    for (file in files) {
        val path = file.path
        getAppInfo(context, path)?.let { list.add(it) }
    }
    return list
}

fun isPackageInstalled(context: Context, packageName: String): Boolean {
    return try {
        // Any exception counts as not installed; flags 0 fetch only basic package info.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}

fun getAssetFileData(context: Context, assetFileName: String): String {
    val stringBuilder = StringBuilder()
    try {
        val assetManager = context.assets
        BufferedReader(InputStreamReader(assetManager.open(assetFileName))).use { bf ->
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

/**
 * From API 28 longVersionCode also carries the major version in its high 32 bits.
 */
fun getVersionCode(context: Context): Long =
    context.packageManager
        .getPackageInfo(context.packageName, 0)
        .run { if (Build.VERSION.SDK_INT >= 28) longVersionCode else versionCode.toLong() }

fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName

/**
 * Only the first entry of the signatures array is returned.
 */
@SuppressLint("PackageManagerGetSignatures")
fun getAppSignature(context: Context, packageName: String = context.packageName): ByteArray =
    context
        .packageManager
        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        .signatures[0]
        .toByteArray()
