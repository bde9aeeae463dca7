/*
 * Replaces a range of text with itself plus a second string drawn beneath it, centring the
 * narrower of the two under or over the wider. The span's width is the wider of the two widths.
 * When font metrics are supplied, the line's bottom is pushed down so the overlay has room below
 * the descent. All overlay measurements are taken once in init from the given colour and size, and
 * draw and getSize both reuse them.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max

class TextOverlaySpan(
    private val overlayText: String,
    color: Int,
    textSize: Float
) : ReplacementSpan() {
    private val overlayPaint = Paint()
    private val overlayHeight: Float
    private val overlayWidth: Float

    init {
        overlayPaint.isAntiAlias = true
        overlayPaint.style = Paint.Style.FILL
        overlayPaint.color = color
        overlayPaint.textSize = textSize
        // Font metrics top is negative (above the baseline), so negating it and adding bottom
        // gives the overlay's full line height.
        overlayHeight = -overlayPaint.fontMetrics.top + overlayPaint.fontMetrics.bottom
        overlayWidth = ceil(overlayPaint.measureText(overlayText)).toFloat()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        text.toString()
        // Centring works on whole pixels. For example, text 40 wide and overlay 30 wide shifts the
        // overlay right by 5, while text 30 wide and overlay 40 wide shifts the text right by 5.
        // Equal widths leave both offsets at 0.
        val textWidth = ceil(paint.measureText(text, start, end)).toFloat()
        var textOffsetX = 0f
        var overlayOffsetX = 0f
        if (textWidth > overlayWidth) {
            overlayOffsetX = (textWidth - overlayWidth) / 2
        } else if (overlayWidth > textWidth) {
            textOffsetX = (overlayWidth - textWidth) / 2
        }
        canvas.drawText(text, start, end, x + textOffsetX, y.toFloat(), paint)
        val measuredText = overlayText
        val length = overlayText.length
        // The overlay text is placed one line below the top of the span's line.
        val yOverlay = top - paint.fontMetrics.top + paint.fontMetrics.bottom
        canvas.drawText(
            measuredText,
            0,
            length,
            x + overlayOffsetX,
            yOverlay - overlayPaint.fontMetrics.top,
            overlayPaint
        )
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // Without metrics only the width is reported. Otherwise, if the space below the descent is
        // smaller than the overlay height, bottom is raised to fit it: descent 5, bottom 7 and
        // overlay height 20 give bottom 25.
        fm?.let { fontMetricsInt ->
            if (fontMetricsInt.bottom - fontMetricsInt.descent < overlayHeight) {
                fontMetricsInt.bottom = (fontMetricsInt.descent + overlayHeight).toInt()
            }
        }
        val textWidth = ceil(paint.measureText(text, start, end)).toFloat()
        // Both widths are already rounded up, so the int conversion loses nothing.
        val actualWidth = max(textWidth.toDouble(), overlayWidth.toDouble()).toFloat()
        return actualWidth.toInt()
    }
}
