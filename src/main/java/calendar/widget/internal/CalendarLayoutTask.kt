/*
 * Runnable that performs one deferred action on a CalendarLayout, chosen by mode: an instant
 * expand or shrink, or a header update through the controller's view-change listener. Mode 2
 * shrinks and then posts a new task with mode 4, which falls to the else branch and calls
 * updateHeader(false).
 */
package calendar.widget.internal

import com.dorrinia.tantalk.core.widget.calendarview.CalendarLayout

class CalendarLayoutTask(val layout: CalendarLayout, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            MODE_EXPAND -> {
                layout.expand(0L)
            }
            MODE_SHRINK -> {
                layout.shrink(0L)
            }
            MODE_SHRINK_THEN_NOTIFY -> {
                layout.shrink(0L)

                layout.post(CalendarLayoutTask(layout, 4))
            }
            // Throws if the layout has no controller yet.
            MODE_NOTIFY_MONTH_VIEW -> layout.controller!!.viewChangeListener?.updateHeader(true)
            else -> layout.controller!!.viewChangeListener?.updateHeader(false)
        }
    }

    private companion object {
        private const val MODE_EXPAND = 0
        private const val MODE_SHRINK = 1
        private const val MODE_SHRINK_THEN_NOTIFY = 2
        private const val MODE_NOTIFY_MONTH_VIEW = 3
    }

}
