package app.util

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import java.util.WeakHashMap

/** Clicks on one view closer together than this (ms) count as one click. */
private const val CLICK_INTERVAL = 500L

/** When each view last let a click through; weak, so a view that is gone leaves no entry. */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * Click listener that lets a click through only when at least interval ms have passed since the
 * last click it let through on this view, so a double tap opens a screen or sends a request once.
 */
fun <T : View> T.clickN(interval: Long = CLICK_INTERVAL, navigator: (T) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[this]
        if (last == null || now - last >= interval) {
            lastClickTimes[this] = now
            navigator(this)
        }
    }
}

/** clickN with the interval the caller chooses, e.g. 3000 ms for a submit button. */
fun <T : View> T.clickRepeatN(interval: Long, navigator: (T) -> Unit) = clickN(interval, navigator)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

@JvmName("goneView")
fun gone(view: View?) {
    view?.visibility = View.GONE
}

@JvmName("visibleView")
fun visible(view: View?) {
    view?.visibility = View.VISIBLE
}

/**
 * The blocks a textWatcher { } sets: onTextChanged { text, start, before, count -> } and
 * afterTextChanged { editable -> }. A block not set does nothing.
 */
class TextWatcherDsl {
    internal var onTextChangedBlock: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    internal var afterTextChangedBlock: ((Editable?) -> Unit)? = null

    fun onTextChanged(block: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        onTextChangedBlock = block
    }

    fun afterTextChanged(block: (editable: Editable?) -> Unit) {
        afterTextChangedBlock = block
    }
}

/** Adds a TextWatcher built from the blocks set in init. */
fun TextView.textWatcher(init: TextWatcherDsl.() -> Unit) {
    val dsl = TextWatcherDsl().apply(init)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            dsl.onTextChangedBlock?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            dsl.afterTextChangedBlock?.invoke(s)
        }
    })
}
