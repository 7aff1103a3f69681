/*
 * Gets the keyboard's InputMethodManager from a context, giving null rather than failing when the
 * context is null.
 */
package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

object ContextUtils {
    @JvmStatic
    fun getInputMethodManager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}

fun Context.getInputMethodManager(): InputMethodManager? = ContextUtils.getInputMethodManager(this)
