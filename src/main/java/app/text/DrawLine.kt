/*
 * Mutable holder for one line's drawing data: bounds, sizes, rotation, timing and duration.
 */
package app.text

import android.graphics.RectF

data class DrawLine(
    var rectF: RectF? = null,
    var maxSize: Int = 0,
    var lineSize: Int = 0,
    var small: Boolean = false,
    var rotation: Float = 0F,
    var timeCompletion: Float = 0F,
    var duration: Int = 0
)
