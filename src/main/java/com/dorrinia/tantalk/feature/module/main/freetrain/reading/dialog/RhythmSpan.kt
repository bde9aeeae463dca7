/*
 * Draws a span's text unchanged and paints a filled square over each rhythm segment found in it,
 * with heavy rhythms getting a larger square than light ones. getSize keeps the text's measured
 * width but raises the line's top metric to make room for the tallest square.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.RhythmsMarker
import com.dorrinia.tantalk.model.RhythmsType
import kotlin.math.ceil

class RhythmSpan(context: Context, private val rhythms: List<RhythmsMarker.Rhythm>, color: Int) :
    ReplacementSpan() {

    private val lightWidth = context.resources.getDimensionPixelSize(R.dimen.spacing_6)
    private val heavyWidth = context.resources.getDimensionPixelSize(R.dimen.spacing_12)
    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private fun getTranslateYForRectDraw(flag: Boolean, top: Int, baseline: Float, width: Int) =
        if (flag) 0f else top.toFloat() - width

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        text.toString()
        rhythms.size
        val baseline = y.toFloat()

        canvas.drawText(text, start, end, x, baseline, paint)

        text.subSequence(start, end).toString().let {
            var sx = 0
            rhythms.forEach { item ->
                item.text
                val width = if (item.type == RhythmsType.Heavy) heavyWidth else lightWidth
                // The search starts at sx, the end of the previous match, so repeated words match
                // their occurrences in order. A rhythm whose text is not found draws nothing and
                // leaves sx where it was.
                it.indexOf(item.text, sx).let { index ->
                    if (index == -1) null else index
                }?.also { index ->
                    sx = index + item.text.length
                    var translateX = ceil(paint.measureText(it, 0, index))
                    val w = ceil(paint.measureText(it, index, sx)).toInt()
                    // Example: a 40px segment with a 12px square shifts right by (40-12)/2 = 14px
                    // so the square is centred; for a narrower segment the square starts at the
                    // segment's left edge.
                    if (w > width) translateX += ((w - width) / 2).toFloat()
                    val translateY = getTranslateYForRectDraw(top == 0, top, baseline, width)
                    canvas.translate(x + translateX, translateY)
                    var rectTop = 0f
                    // paint here is draw's text-paint parameter, which shadows the field, so
                    // baseline plus ascent is the top of the glyphs and the square sits right on
                    // it when top is 0. On other lines the canvas shift ends the square at the
                    // line top.
                    val itemTop = if (top == 0) baseline - -paint.ascent() - width else rectTop
                    val drawRectF =
                        RectF(0f, itemTop, width.toFloat(), itemTop + width.toFloat())
                    canvas.drawRect(drawRectF, this.paint)
                    canvas.translate(-x - translateX, -translateY)
                }
            }
        }
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        fm?.also {
            // Example: with ascent -30, top -32 and heavyWidth 24, only 2px lie above the ascent,
            // so top becomes -54.
            if (-it.top + it.ascent < heavyWidth) {
                it.top = it.ascent - heavyWidth
            }
        }
        return ceil(paint.measureText(text, start, end)).toInt()
    }
}
