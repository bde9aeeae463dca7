/*
 * Draws recording amplitudes as a row of vertical bars scaled to the loudest sample, shading the
 * bars up to the current position dark grey and the rest light grey. Setting audioData or value
 * redraws; minValue and maxValue do not, so change them before value.
 */
package com.dorrinia.tantalk.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Waveform of a recording: one bar per amplitude, bars left of [value] (within minValue..maxValue)
 * drawn active.
 */
class AudioTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var audioData: FloatArray = FloatArray(0)
        set(data) {
            field = data
            invalidate()
        }

    var minValue: Int = 0
    var maxValue: Int = 100

    var value: Int = 0
        set(v) {
            field = v
            invalidate()
        }

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = audioData
        if (data.isEmpty() || width == 0) return
        val range = (maxValue - minValue).coerceAtLeast(1)
        // min 0, max 200 and value 50 give progress 0.25; the range is at least 1, so equal bounds
        // do not divide by zero.
        val progress = ((value - minValue).toFloat() / range).coerceIn(0f, 1f)
        val barWidth = width.toFloat() / data.size
        val max = data.maxOrNull()?.takeIf { it > 0f } ?: 1f
        data.forEachIndexed { i, amplitude ->
            val h = height * (amplitude / max).coerceIn(0.05f, 1f)
            val left = i * barWidth
            val paint = if (left / width <= progress) activePaint else inactivePaint
            // Bars fill 60% of their slot, leaving the rest as the gap between them.
            canvas.drawRect(left, (height - h) / 2, left + barWidth * 0.6f, (height + h) / 2, paint)
        }
    }
}
