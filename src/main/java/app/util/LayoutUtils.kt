/*
 * Resizes a view, keeping the type of its existing layout params when it has some.
 */
package app.util

import android.view.View

object LayoutUtils {
    /** Sets the view's width and height in pixels. */
    @JvmStatic
    fun setLayoutParams(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = android.view.ViewGroup.LayoutParams(width, height)
        } else {
            params.width = width
            params.height = height
            // Reassigning the params makes the view request a new layout with the new size.
            view.layoutParams = params
        }
    }
}
