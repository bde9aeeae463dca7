package app.text

import android.os.Build
import android.text.TextPaint
import android.text.style.CharacterStyle

class StyledUnderlineSpan(
    val color: Int,
    val thickness: Float,
) : CharacterStyle() {
    /**
     * From API 29 the color and thickness are set on the paint. Older versions try the hidden
     * two-argument method reflectively and fall back to a plain underline in the paint's default
     * color.
     */
    override fun updateDrawState(tp: TextPaint) {
        if (Build.VERSION.SDK_INT >= 29) {
            tp.underlineColor = color
            tp.underlineThickness = thickness
        } else {
            try {
                val method = TextPaint::class.java.getMethod(
                    "setUnderlineText",
                    *arrayOf(Int::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!)
                )
                method.invoke(tp, color, thickness)
            } catch (_: Exception) {
                tp.isUnderlineText = true
            }
        }
    }
}
