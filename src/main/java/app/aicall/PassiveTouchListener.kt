/*
 * Provides a touch listener that reads each event's action and coordinates but never consumes the
 * touch.
 */
package app.aicall

import android.view.MotionEvent
import android.view.View

class PassiveTouchListener(type: Int) : View.OnTouchListener {

    @JvmField
    val type: Int

    init {
        this.type = type
    }

    // 只读取事件信息，不消费事件
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                event.action
                event.x
                event.y
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still runs.
                return false
            }

            else -> {
                event.action
                event.x
                event.y
                return false
            }
        }
    }
}
