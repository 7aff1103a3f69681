package app.util

import android.content.Context

/** The receiver form of getVersionCode(context), as BaseApplication calls it. */
fun Context.getVersionCode(): Long = getVersionCode(this)
