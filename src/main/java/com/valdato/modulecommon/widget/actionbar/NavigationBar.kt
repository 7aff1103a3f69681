/*
 * Lays out a white title bar as a RelativeLayout: two 48dp icon views pinned to the left and right
 * edges, and a centre view in the middle. The property initialisers add both icons first and the
 * init block adds the default centred TextView last, so the centre view is drawn above them. The
 * icons stay hidden until setLeftIcon or setRightIcon gives them an image and a click listener.
 */
package com.valdato.modulecommon.widget.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.valdato.modulecommon.R

/**
 * The title bar of activity_base: a left icon, a centre title (or any centre view) and a right icon.
 */
class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val leftIcon = icon(ALIGN_PARENT_LEFT)
    private val rightIcon = icon(ALIGN_PARENT_RIGHT).apply { id = R.id.navigation_right }
    var centerView: View? = null
        private set

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setCenterView(TextView(context).apply {
            textSize = 18f
            setTextColor(ContextCompat.getColor(context, R.color.main_text_default_color))
            gravity = Gravity.CENTER
        })
    }

    private fun icon(side: Int): ImageView {
        val view = ImageView(context)
        view.visibility = View.GONE
        // 48dp in pixels, e.g. 144 at density 3.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(view, LayoutParams(size, size).apply { addRule(side); addRule(CENTER_VERTICAL) })
        return view
    }

    fun setCenterView(view: View) {
        // Removes the previous centre view, so each call leaves a single centre view attached.
        centerView?.let { removeView(it) }
        centerView = view
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
    }

    fun setCenterText(title: String?) {
        (centerView as? TextView)?.text = title
    }

    fun setLeftIcon(@DrawableRes iconRes: Int, listener: OnClickListener) = show(leftIcon, iconRes, listener)

    fun setRightIcon(@DrawableRes iconRes: Int, listener: OnClickListener) = show(rightIcon, iconRes, listener)

    private fun show(view: ImageView, iconRes: Int, listener: OnClickListener) {
        view.setImageResource(iconRes)
        view.setOnClickListener(listener)
        view.visibility = View.VISIBLE
    }
}
