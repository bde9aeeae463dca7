package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.text.TextPaint
import android.text.style.ForegroundColorSpan

/**
 * This span changes both the color and the text size of the text it covers.
 */
class DecorateStartSpan(private val textSize: Float, color: Int) : ForegroundColorSpan(color) {

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // The size is in the units TextPaint.textSize uses, which are pixels rather than sp.
        textPaint.textSize = textSize
    }
}
