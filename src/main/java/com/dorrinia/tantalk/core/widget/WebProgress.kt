/*
 * Draws a filled bar whose width is the current page-load percentage of the view's width, in the
 * colour given to setColor. show resets progress to zero as it makes the view visible, so a new
 * load starts from an empty bar.
 */
package com.dorrinia.tantalk.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Thin page-load progress line over a WebView: show(), setWebProgress(0..100), hide().
 */
class WebProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun show() {
        progress = 0
        visibility = VISIBLE
        invalidate()
    }

    fun setWebProgress(newProgress: Int) {
        // Out-of-range values are clamped: 150 draws full width and -5 draws nothing.
        progress = newProgress.coerceIn(0, 100)
        invalidate()
    }

    fun hide() {
        // hide keeps the progress value; only show clears it.
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
