/*
 * Shared state for the month and week pages: range, today, selection, marks and listeners. Pager
 * positions are counted in months or weeks from the first day of the range.
 */
package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.graphics.Color;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the calendar library's shared state (com.haibin:calendarview's delegate, not
 * served): range, selection, marks, listeners and colours.
 */
public class CalendarController {

    /** 0: a month page change selects a day; 1: only a click selects. */
    public int selectMode = 0;
    public int weekStart = Calendar.SUNDAY;

    public int minYear = 1971;
    public int minYearMonth = 1;
    public int minYearDay = 1;
    public int maxYear = 2055;
    public int maxYearMonth = 12;
    public int maxYearDay = 31;

    public CalendarDate currentDate;
    public int currentMonthIndex;
    public CalendarDate selectedCalendar;
    public CalendarDate indexCalendar;

    public CalendarView.OnCalendarSelectListener calendarSelectListener;
    public InnerListener innerListener;
    public CalendarView.OnMonthChangeListener monthChangeListener;
    public CalendarView.OnViewChangeListener viewChangeListener;

    final Map<String, CalendarDate> schemeDates = new HashMap<>();

    Class<?> monthViewClass;
    Class<?> weekViewClass;
    int itemHeight;
    /**
     * Colours, row height and text size are fixed values here, whereas the library reads them from
     * the calendar view's XML attributes.
     */
    int textColor = Color.DKGRAY;
    int otherMonthTextColor = Color.LTGRAY;
    int themeColor = Color.parseColor("#4D7CFE");
    int textSize;

    /** Told by a pager when a day is picked. */
    public interface InnerListener {
        void onMonthSelected(CalendarDate calendar, boolean isClick);

        void onWeekSelected(CalendarDate calendar, boolean isClick);
    }

    CalendarController(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (48 * density);
        textSize = (int) (14 * context.getResources().getDisplayMetrics().scaledDensity);
        currentDate = createCurrentDate();
        selectedCalendar = createCurrentDate();
        indexCalendar = selectedCalendar;
        updateMonthIndex();
    }

    /** Today as a calendar day. */
    public CalendarDate createCurrentDate() {
        CalendarDate today = CalendarUtil.fromMillis(System.currentTimeMillis());
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        addSchemeTo(today);
        return today;
    }

    /** Today when it is in range, otherwise the first day of the range. */
    public CalendarDate defaultCalendar() {
        CalendarDate today = createCurrentDate();
        return isInRange(today) ? today : minRangeCalendar();
    }

    /** Gives the selected day its mark. */
    public void refreshSelected() {
        if (selectedCalendar != null) {
            selectedCalendar.clearScheme();
            addSchemeTo(selectedCalendar);
        }
    }

    public CalendarDate minRangeCalendar() {
        CalendarDate d = new CalendarDate();
        d.setYear(minYear);
        d.setMonth(minYearMonth);
        d.setDay(minYearDay);
        d.setCurrentMonth(d.isSameMonth(currentDate));
        d.setCurrentDay(d.equals(currentDate));
        return d;
    }

    public CalendarDate maxRangeCalendar() {
        CalendarDate d = new CalendarDate();
        d.setYear(maxYear);
        d.setMonth(maxYearMonth);
        d.setDay(maxYearDay);
        d.setCurrentMonth(d.isSameMonth(currentDate));
        d.setCurrentDay(d.equals(currentDate));
        return d;
    }

    public boolean isInRange(CalendarDate date) {
        return date != null && date.compareTo(minRangeCalendar()) >= 0 && date.compareTo(maxRangeCalendar()) <= 0;
    }

    void addSchemeTo(CalendarDate date) {
        CalendarDate marked = schemeDates.get(date.toString());
        if (marked != null) {
            date.setSchemeColor(marked.getSchemeColor());
            date.setSchemes(marked.getSchemes());
        }
    }

    void updateMonthIndex() {
        currentMonthIndex = (currentDate.getYear() - minYear) * 12 + currentDate.getMonth() - minYearMonth;
    }

    int monthCount() {
        return (maxYear - minYear) * 12 + maxYearMonth - minYearMonth + 1;
    }

    int weekCount() {
        CalendarDate max = maxRangeCalendar();
        return CalendarUtil.getWeekIndex(max, minYear, minYearMonth, minYearDay, weekStart);
    }

    int monthPosition(CalendarDate date) {
        return (date.getYear() - minYear) * 12 + date.getMonth() - minYearMonth;
    }

    int weekPosition(CalendarDate date) {
        return CalendarUtil.getWeekIndex(date, minYear, minYearMonth, minYearDay, weekStart) - 1;
    }
}
