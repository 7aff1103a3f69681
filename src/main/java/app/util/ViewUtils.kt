/*
 * Java-callable static helpers that show or hide a view, ignoring null.
 */
package app.util

import android.view.View

object ViewUtils {
    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }
}
