/*
 * A span that overrides the text size and color of the text it covers. The size is also applied
 * while measuring, so layout makes room for the new size.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class DecorateStartSpan(private val textSize: Float, private val color: Int) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
        textPaint.textSize = textSize
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = textSize
    }
}
