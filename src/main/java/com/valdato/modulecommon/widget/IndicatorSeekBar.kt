package com.valdato.modulecommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.common.DensityUtil

/**
 * 在进度条上绘制百分比文字的SeekBar
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private var changeListener: IndicatorSeekBarListener? = null
    private val textBounds =
        Rect()
    private lateinit var textPaint: Paint
    /**
     * The same padding is set on both sides, which leaves room for the percentage text at each end
     * of the track.
     */
    private val sidePadding = DensityUtil.dp2px(this, 50)
    private val indicatorWidth = DensityUtil.dp2px(this, 50)


    init {
        initPaint()
    }

    /**
     * 初始化操作
     */
    private fun initPaint() {
        textPaint = TextPaint()
        textPaint.isAntiAlias = true //抗锯齿
        textPaint.color = Color.parseColor("#3386EF")
        textPaint.textSize = DensityUtil.sp2px(this, 12f)
        setPadding(sidePadding, 0, sidePadding, 0)
        // The parent listener forwards only touch start and stop. Progress is reported from onDraw
        // instead, together with a pixel offset.
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                changeListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                changeListener?.onStopTrackingTouch(seekBar)
            }
        })

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val progressT = progress.toString() + "%"
        textPaint.getTextBounds(progressT, 0, progressT.length, textBounds)

        // max must be above zero, otherwise ratio becomes NaN or Infinity.
        val ratio =  progress.toFloat() / max
        // Example with padding 150, text width 60, ratio 0.5: left = 45 - 75 = -30. With width
        // 900, dx = 450 - 30 = 420. At ratio 0 the text is centred in the left padding, and at
        // ratio 1 in the right padding.
        val left = (sidePadding - textBounds.width()) / 2 - sidePadding * ratio//progress到最小值时,需要左移的距离
        val dx = width * ratio + left
        // Adding half the text height puts the text's vertical centre on the view's middle line.
        val dy = 0f + height/2f + textBounds.height() / 2f// Paint.bottom平基线,所以需要加上字体高度
        canvas?.drawText(progressT, dx, dy, textPaint)

        val thumbStart = width * ratio

        // indicatorWidth equals sidePadding, so this reduces to (width - padding) * ratio. It runs
        // from 0 at the start to width - padding at the end.
        val dxtemp = thumbStart - (indicatorWidth - sidePadding) / 2 - sidePadding * ratio

        // This fires on every draw, not only when progress changes, so listeners should be cheap.
        changeListener?.onProgressChanged(this, progress, dxtemp)

    }


    /**
     * Sets a listener to receive notifications of changes to the SeekBar's
     * progress level. Also provides notifications of when the user starts and
     * stops a touch gesture within the SeekBar.
     *
     * @param l The seek bar notification listener
     * @see SeekBar.OnSeekBarChangeListener
     */
    fun setOnSeekBarChangeListener(l: IndicatorSeekBarListener?) {
        this.changeListener = l
    }

    interface IndicatorSeekBarListener {
        /**
         * Notification that the progress level has changed, called on every draw.
         *
         * @param seekBar
         * The SeekBar whose progress has changed
         * @param progress
         * The current progress level. This will be in the range
         * 0..max where max was set by
         * [ProgressBar.setMax]. (The default value for
         * max is 100.)
         * @param thumbStart
         * The horizontal offset for an indicator placed at the current progress.
         */
        fun onProgressChanged(seekBar: SeekBar, progress: Int, thumbStart: Float)

        /**
         * Notification that the user has started a touch gesture. Clients may
         * want to use this to disable advancing the seekbar.
         *
         * @param seekBar
         * The SeekBar in which the touch gesture began
         */
        fun onStartTrackingTouch(seekBar: SeekBar?)

        /**
         * Notification that the user has finished a touch gesture. Clients may
         * want to use this to re-enable advancing the seekbar.
         *
         * @param seekBar
         * The SeekBar in which the touch gesture began
         */
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }
}
