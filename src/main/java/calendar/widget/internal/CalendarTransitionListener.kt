/*
 * Tracks a CalendarLayout expand or collapse animation: isAnimating is set on start and cleared on
 * end. With mode 0, the end switches to week display by resetting the month view's offset,
 * refreshing and showing the week pager, and hiding the month view. Any other mode switches back
 * to month display and hides the week pager. Cancel and repeat do nothing, so the state reset
 * relies on onAnimationEnd, which Android also calls after a cancel.
 */
package calendar.widget.internal

import android.animation.Animator
import android.view.View
import com.dorrinia.tantalk.core.widget.calendarview.CalendarLayout

class CalendarTransitionListener(val layout: CalendarLayout, val mode: Int) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        when(mode) {
            MODE_END_COLLAPSE -> {

            }
            else -> {

            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            MODE_END_COLLAPSE -> {
                layout.mMonthView.translationY = 0f
                layout.isAnimating = false

                // The header is told only when this is a fresh switch, meaning the week pager is
                // not yet shown and the layout is not already in week mode.
                if (layout.mWeekPager.visibility != View.VISIBLE && layout.controller != null && layout.controller?.viewChangeListener != null && !layout.isWeekView)
                    layout.controller?.viewChangeListener?.updateHeader(false)

                if (layout.mWeekPager.adapter != null) {
                    layout.mWeekPager.adapter!!.notifyDataSetChanged()
                    layout.mWeekPager.visibility = View.VISIBLE
                }

                layout.mMonthView.visibility = View.INVISIBLE
                layout.isWeekView = true
            }
            else -> {
                layout.isAnimating = false
                // The layout is re-measured now that animation has stopped and the month view is
                // coming back.
                layout.requestLayout()

                layout.onShowMonthView()
                layout.mWeekPager.visibility = View.INVISIBLE
                layout.mMonthView.visibility = View.VISIBLE

                // Reads isWeekView before it is cleared below, so the header is told only on a
                // real switch from week to month.
                when {
                    layout.controller!!.viewChangeListener != null && layout.isWeekView -> layout.controller!!.viewChangeListener?.updateHeader(true)
                }

                layout.isWeekView = false
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            MODE_END_COLLAPSE -> {

            }
            else -> {

            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            MODE_END_COLLAPSE -> {
                layout.isAnimating = true
            }
            else -> {
                layout.isAnimating = true
            }
        }
    }

    private companion object {
        private const val MODE_END_COLLAPSE = 0
    }

}
