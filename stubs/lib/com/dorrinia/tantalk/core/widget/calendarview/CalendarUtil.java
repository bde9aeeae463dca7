package com.dorrinia.tantalk.core.widget.calendarview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the calendar library's date helpers (com.haibin:calendarview, not served).
 * weekStart: 1 Sunday, 2 Monday, 7 Saturday.
 */
public final class CalendarUtil {

    private CalendarUtil() {}

    /** Days in a month (month is 1-based). */
    public static int monthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of a date, 1 Sunday .. 7 Saturday. */
    static int dayOfWeek(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0, 0);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** Days shown before the given day in its week row. */
    static int startDiff(int year, int month, int day, int weekStart) {
        return (dayOfWeek(year, month, day) - weekStart + 7) % 7;
    }

    /** Row (1-based) of a day within its month page. */
    public static int weekIndex(CalendarDate date, int weekStart) {
        int diff = startDiff(date.getYear(), date.getMonth(), 1, weekStart);
        return (date.getDay() + diff - 1) / 7 + 1;
    }

    /** Week (1-based) of a date counted from the week holding the minimum date. */
    public static int getWeekIndex(CalendarDate date, int minYear, int minMonth, int minDay, int weekStart) {
        long first = startOfWeek(minYear, minMonth, minDay, weekStart);
        long target = millis(date.getYear(), date.getMonth(), date.getDay());
        long days = Math.round((target - first) / 86400000.0);
        return (int) (days / 7) + 1;
    }

    static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0, 0);
        return c.getTimeInMillis();
    }

    static long startOfWeek(int year, int month, int day, int weekStart) {
        return millis(year, month, day) - startDiff(year, month, day, weekStart) * 86400000L;
    }

    static CalendarDate fromMillis(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        CalendarDate d = new CalendarDate();
        d.setYear(c.get(Calendar.YEAR));
        d.setMonth(c.get(Calendar.MONTH) + 1);
        d.setDay(c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    /** The six rows of days shown on a month page. */
    static List<CalendarDate> monthItems(int year, int month, CalendarDate today, int weekStart) {
        List<CalendarDate> items = new ArrayList<>();
        long start = millis(year, month, 1) - startDiff(year, month, 1, weekStart) * 86400000L;
        for (int i = 0; i < 42; i++) {
            CalendarDate d = fromMillis(start + i * 86400000L);
            d.setCurrentMonth(d.getYear() == year && d.getMonth() == month);
            d.setCurrentDay(d.equals(today));
            items.add(d);
        }
        return items;
    }

    /** The seven days of a week page starting at the given time. */
    static List<CalendarDate> weekItems(long weekStartMillis, CalendarDate today) {
        List<CalendarDate> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            CalendarDate d = fromMillis(weekStartMillis + i * 86400000L);
            d.setCurrentMonth(true);
            d.setCurrentDay(d.equals(today));
            items.add(d);
        }
        return items;
    }
}
