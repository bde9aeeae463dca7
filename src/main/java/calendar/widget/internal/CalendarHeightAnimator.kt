/*
 * Drives a CalendarLayout's height from a running ValueAnimator. On each frame it writes the
 * animated Float, truncated to whole pixels, into the layout params and reassigns them so the new
 * height takes effect. Any mode other than 0 also slides the month view upward in step with the
 * animation's fraction.
 */
package calendar.widget.internal

import android.animation.ValueAnimator
import com.dorrinia.tantalk.core.widget.calendarview.CalendarLayout

class CalendarHeightAnimator(val layout: CalendarLayout, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            MODE_RESIZE_ONLY -> {
                val progress = animation.animatedValue as Float
                val lp0 = layout.layoutParams

                lp0.height = progress.toInt()
                layout.layoutParams = lp0
            }
            else -> {
                val progress = animation.animatedValue as Float
                val lp1 = layout.layoutParams

                lp1.height = progress.toInt()
                layout.layoutParams = lp1

                // With viewPagerTranslateY of 200 and a fraction of 0.5, the month view sits at
                // -100.
                layout.mMonthView.translationY = -layout.viewPagerTranslateY * animation.animatedFraction
            }
        }
    }

    private companion object {
        private const val MODE_RESIZE_ONLY = 0
    }

}
