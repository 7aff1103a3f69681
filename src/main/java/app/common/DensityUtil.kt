package app.common

import android.content.Context
import android.content.res.Resources
import android.view.View

/**
 * dp and sp to pixels. Without a context the system's display metrics are used.
 */
object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int =
        (dpValue * metricsOf(context).density + 0.5f).toInt()

    /** For views sizing themselves in their constructor. */
    @JvmStatic
    fun dp2px(view: View, dpValue: Int): Int = dp2px(view.context, dpValue.toFloat())

    @JvmStatic
    fun sp2px(view: View, spValue: Float): Float = spValue * metricsOf(view.context).scaledDensity

    private fun metricsOf(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics
}
