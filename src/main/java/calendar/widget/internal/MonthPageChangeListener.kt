/*
 * Keeps a MonthViewPager and its controller in step as the user pages between months. While
 * scrolling, it blends the pager's height between the current page and its neighbour, unless
 * monthViewShowMode is 0. When a page is selected, it turns the position into a year and month and
 * picks a day. It then clamps that date into the controller's range, updates selection state,
 * notifies listeners and resizes the pager. If the week pager is visible, only the height changes;
 * otherwise the selection, week bar, week pager and month page are refreshed and
 * isScrollingToCalendar is reset.
 */
package calendar.widget.internal

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dorrinia.tantalk.core.widget.calendarview.BaseMonthView
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate
import com.dorrinia.tantalk.core.widget.calendarview.MonthViewPager
import java.util.Calendar

class MonthPageChangeListener(val pager: MonthViewPager) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, progress: Float, offset: Int) {
        if (pager.controller.monthViewShowMode == 0) {
            return
        }
        // The local progress shadows the parameter and holds a height in pixels. Example toward
        // the previous page: preViewHeight 300, currentViewHeight 400 and progress 0.25 give
        // 300*0.75 + 400*0.25 = 325.
        val progress = if (position < pager.currentItem)
            pager.preViewHeight * (1 - progress) + pager.currentViewHeight * progress
        else
            pager.nextViewHeight * progress + pager.currentViewHeight * (1 - progress)
        val lp = pager.layoutParams
        lp.height = progress.toInt()
        pager.layoutParams = lp
    }

    override fun onPageSelected(position: Int) {
        var calendar = CalendarDate()

        // Position 0 is the controller's minimum month. With minYearMonth 11 and position 3, the
        // sum 13 gives year minYear+1 and month 13%12+1 = 2.
        calendar.year = pager.controller.minYear + (pager.controller.minYearMonth + position - 1) / 12
        calendar.month = (pager.controller.minYearMonth + position - 1) % 12 + 1

        // Mode 0 always picks day 1. Other modes keep the index calendar's day but cap it to the
        // month's length, so day 31 becomes 30 in a 30-day month. A missing index calendar or day
        // 0 gives 1.
        when (pager.controller.defaultSelectDayMode) {
            0 -> {
                calendar.day = 1
            }
            else -> {
                val calendarMonthMax = BaseUtils.getMonthDaysCount(calendar.year, calendar.month)
                val indexCalendar = pager.controller.indexCalendar
                val day = if (indexCalendar != null && indexCalendar.day != 0) {
                    if (indexCalendar.day >= calendarMonthMax) calendarMonthMax else indexCalendar.day
                } else 1

                calendar.day = day
            }
        }

        if (!BaseUtils.isCalendarInRange(calendar, pager.controller)) {
            // Clamp a month outside the allowed range to the nearest range boundary
            val instance = Calendar.getInstance()
            // Both dates are set on the same instance at 12:00, so only the date decides the
            // comparison. java.util.Calendar months are zero-based, hence the -1.
            instance.set(pager.controller.minYear, pager.controller.minYearMonth - 1, pager.controller.minYearDay, 12, 0)
            val minTime = instance.timeInMillis
            instance.set(calendar.year, calendar.month - 1, calendar.day, 12, 0)
            calendar = if (instance.timeInMillis < minTime) pager.controller.minRangeCalendar() else pager.controller.maxRangeCalendar()
        }

        calendar.isCurrentMonth = calendar.year == pager.controller.currentDate.year && calendar.month == pager.controller.currentDate.month
        calendar.isCurrentDay = calendar == pager.controller.currentDate

        CalendarDayUtil.setupCalendar(calendar)

        // The page's date becomes the index calendar only while the month pager is on screen.
        if (pager.visibility == View.VISIBLE) {
            pager.controller.indexCalendar = calendar
        }

        pager.controller.monthChangeListener?.let {
            it.onMonthChange(calendar.year, calendar.month)
        }

        // In week display, the month pager only needs its height kept right for the new month.
        if (pager.weekPager.visibility == View.VISIBLE) {
            pager.updateMonthViewHeight(calendar.year, calendar.month)
        } else {
            // Single-select: a month other than the current one selects the computed date. The
            // current month prefers today when today is in range and defaultSelectDayMode is not
            // 2, then the computed date, then the range boundary that falls in this month.
            when (pager.controller.selectMode) {
                0 -> {
                    when {
                        !calendar.isCurrentMonth -> {
                            pager.controller.selectedCalendar = calendar
                        }
                        else -> when {
                            BaseUtils.isCalendarInRange(pager.controller.currentDate, pager.controller) && pager.controller.defaultSelectDayMode != 2 -> pager.controller.selectedCalendar = pager.controller.createCurrentDate()
                            BaseUtils.isCalendarInRange(calendar, pager.controller) -> pager.controller.selectedCalendar = calendar
                            pager.controller.minRangeCalendar().isSameMonth(calendar) -> pager.controller.selectedCalendar = pager.controller.minRangeCalendar()
                            else -> pager.controller.selectedCalendar = pager.controller.maxRangeCalendar()
                        }
                    }

                    pager.controller.indexCalendar = pager.controller.selectedCalendar
                }
                else -> {
                    // Other select modes leave selectedCalendar alone and only move indexCalendar.
                    // It goes to the range start if that shares the index's month, or else to the
                    // selection if this page shows its month.
                    when {
                        pager.controller.rangeStartCalendar != null && pager.controller.rangeStartCalendar?.isSameMonth(pager.controller.indexCalendar) == true -> {
                            pager.controller.indexCalendar = pager.controller.rangeStartCalendar
                        }
                        calendar.isSameMonth(pager.controller.selectedCalendar) -> {
                            pager.controller.indexCalendar = pager.controller.selectedCalendar
                        }
                    }
                }
            }

            pager.controller.updateSelectCalendarScheme()

            // Listeners and the week bar are skipped while scrolling to a date in code; the flag
            // is cleared at the end of this block.
            if (!pager.isScrollingToCalendar) {
                if (pager.controller.selectMode == 0) {
                    pager.weekBar.onDateSelected(pager.controller.selectedCalendar, pager.controller.weekStart)

                    pager.controller.calendarSelectListener?.let {
                        it.handleDateSelected(pager.controller.selectedCalendar, false)
                    }
                }
            }

            // Month pages are tagged with their position; a page not yet created gives null and is
            // skipped.
            val baseView: BaseMonthView? = pager.findViewWithTag(position)

            baseView?.let {
                // indexOf returns -1 when the index calendar is not on this page. The parent
                // layout is told only about a found position.
                val selectedIndex = it.items.indexOf(pager.controller.indexCalendar)

                if (pager.controller.selectMode == 0) {
                    it.currentItem = selectedIndex
                }

                if (selectedIndex >= 0) {
                    pager.parentLayout?.updateSelectPosition(selectedIndex)
                }

                it.invalidate()
            }

            pager.weekPager.updateSelected(pager.controller.indexCalendar)
            pager.updateMonthViewHeight(calendar.year, calendar.month)

            pager.isScrollingToCalendar = false
        }
    }

}
