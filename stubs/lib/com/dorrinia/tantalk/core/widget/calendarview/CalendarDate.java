/*
 * A day with its year, month, day, current-month and today flags, and its marks. The library's day
 * also carries lunar, festival and weekday data, which this stub lacks. Equality and hash use only
 * the year, month and day.
 */
package com.dorrinia.tantalk.core.widget.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the month calendar library the app relocated here (com.haibin:calendarview,
 * not served): a calendar day with its marks. Only the members the app calls.
 */
public class CalendarDate implements Serializable, Comparable<CalendarDate> {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private int schemeColor;
    private List<CalendarScheme> schemes;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isCurrentMonth() { return currentMonth; }
    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public List<CalendarScheme> getSchemes() { return schemes; }
    public void setSchemes(List<CalendarScheme> schemes) { this.schemes = schemes; }

    public void addScheme(CalendarScheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    public void clearScheme() {
        schemeColor = 0;
        schemes = null;
    }

    public boolean isSameMonth(CalendarDate other) {
        return other != null && year == other.year && month == other.month;
    }

    public boolean isAvailable() {
        return year > 0 && month > 0 && day > 0;
    }

    @Override
    public int compareTo(CalendarDate other) {
        if (other == null) return 1;
        return Integer.compare(key(), other.key());
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate c = (CalendarDate) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    /** One mark on a day. */
    public static final class CalendarScheme implements Serializable {
        private int type;
        private int shcemeColor;
        private String scheme;

        public CalendarScheme(int type, int shcemeColor, String scheme) {
            this.type = type;
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getType() { return type; }
        public int getShcemeColor() { return shcemeColor; }
        public String getScheme() { return scheme; }
    }
}
