/*
 * Draws a rounded card in place of its text, filled and then outlined with paints built once from
 * CardSpanStyle. getSize widens the line's font metrics and reports the text's measured width,
 * rounded up. This makes the layout reserve the room that draw then fills.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/**
 * Replaces its character range with a blank rounded card as wide as the text, which it hides; the
 * text constructor argument is not used, since sizing reads the text passed by the layout.
 */
class RoundBackgroundSpan(text: String, private val style: CardSpanStyle) : ReplacementSpan() {

    private val fillPaint = Paint().apply {
        color = this@RoundBackgroundSpan.style.backgroundColor
        this.style = Paint.Style.FILL
    }

    private val strokePaint = Paint().apply {
        color = this@RoundBackgroundSpan.style.strokeColor
        this.style = Paint.Style.STROKE
        strokeWidth = this@RoundBackgroundSpan.style.strokeWidth
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let {
            val paddingV = style.paddingV
            val fontMetricsInt = paint.fontMetrics

            // Each metric moves outward by half of paddingV, then toInt truncates toward zero:
            // ascent -20.5 with paddingV 8 gives -24.5, stored as -24.
            it.ascent = (fontMetricsInt.ascent - paddingV / 2).toInt()
            it.descent = (fontMetricsInt.descent + paddingV / 2).toInt()
            it.top = (fontMetricsInt.top - paddingV / 2).toInt()
            it.bottom = (fontMetricsInt.bottom + paddingV / 2).toInt()
        }
        return ceil(paint.measureText(text, start, end)).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, baseline: Int, bottom: Int, paint: Paint) {
        val textWidth = paint.measureText(text, start, end)
        val paddingV = style.paddingV

        // The card is inset by half of paddingV from the line's top and bottom, taking back the
        // room getSize added, so its height follows the font rather than the padded line.
        val rect = RectF(x, top + paddingV / 2, x + textWidth, bottom - paddingV / 2)

        canvas.drawRoundRect(rect, style.cornerRadius, style.cornerRadius, fillPaint)

        canvas.drawRoundRect(rect, style.cornerRadius, style.cornerRadius, strokePaint)
    }
}
