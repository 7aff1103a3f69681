/*
 * Draws a filled rounded bar from the left edge, its width held in progressWidth, and animates
 * that width between zero and the measured width. The ObjectAnimator drives the width through
 * setProgress, which redraws, and isHasFocus chooses growing (startAnim) or shrinking (endAnim).
 * Both read measuredWidth, so they need a laid-out view. Colour, radius and duration setters only
 * store values for later draws or animations.
 */
package com.valdato.modulecommon.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class LineProgressView : View {
    private var animDuration: Long = 250L //动画总时长
    private var linePaint: Paint? = null
    private var lineColor = Color.parseColor("#66969696")//默认灰色
    private var progressWidth = 0f // 横线现在的宽度
    private var progressAnimator: ObjectAnimator? = null // 动画
    private var cornerRadius = 6f

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    init {
        initPaintAndAnimator()
    }

    private fun initPaintAndAnimator() {
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressAnimator = ObjectAnimator()
        // ObjectAnimator resolves this name to setProgress on this view by reflection, so renaming
        // that method breaks the animation.
        progressAnimator?.propertyName = "progress"
        progressAnimator?.target = this
    }

    fun endAnim() {
        progressWidth = measuredWidth.toFloat()
        val anim = progressAnimator ?: return
        // Ending a running animation first stops it from writing widths over the new one.
        if (anim.isRunning) anim.end()
        anim.setFloatValues(progressWidth, 0f)
        anim.duration = animDuration
        anim.start()
    }

    fun getAnimator(): ObjectAnimator? {
        return progressAnimator
    }

    fun getProgress(): Float {
        return progressWidth
    }

    fun setProgress(value: Float) {
        progressWidth = value
        invalidate()// 刷新视图
    }

    fun isHasFocus(isHasFocus: Boolean) {
        if (isHasFocus) startAnim() else endAnim()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        linePaint?.isAntiAlias = true   //抗锯齿
        linePaint?.color = lineColor
        linePaint?.style = Paint.Style.FILL
        linePaint?.strokeWidth = 1f
        val rectF = RectF(0f, 0f, progressWidth, measuredHeight.toFloat())

        // The override's canvas is nullable, so drawing is skipped when it or the paint is null.
        if (linePaint == null || canvas == null) return
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, linePaint!!)
    }

    fun setColor(color : Int){
        lineColor = color
    }

    fun setDuration(duration: Long){
        animDuration = duration
    }

    fun setRadius(radius: Float){
        cornerRadius = radius
    }

    /**
     * When idle, a measuredWidth of 300 grows the bar from 0 to 300 pixels over animDuration, 250
     * ms by default.
     */
    fun startAnim(){
        progressWidth = measuredWidth.toFloat()
        val anim = progressAnimator ?: return
        if (anim.isRunning) anim.end()
        anim.setFloatValues(0f, progressWidth)
        anim.duration = animDuration
        anim.start()
    }
}
