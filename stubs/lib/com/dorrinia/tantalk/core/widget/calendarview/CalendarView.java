package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.dorrinia.tantalk.R;

/**
 * Stand-in for the month calendar library the app relocated here (com.haibin:calendarview 3.7.1,
 * not served on Maven Central): a weekday header, a month pager and a week pager sharing one
 * CalendarController. The page views are named by the month_view / week_view attributes. Only the
 * members the app calls.
 */
public class CalendarView extends LinearLayout {

    public final CalendarController delegate;
    public final WeekBar weekBar;
    public final MonthViewPager monthViewPager;
    public final WeekViewPager weekViewPager;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDate calendar);

        void onCalendarSelect(CalendarDate calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        delegate = new CalendarController(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        delegate.monthViewClass = loadClass(a.getString(R.styleable.CalendarView_month_view));
        delegate.weekViewClass = loadClass(a.getString(R.styleable.CalendarView_week_view));
        delegate.itemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, delegate.itemHeight);
        delegate.weekStart = a.getInt(R.styleable.CalendarView_week_start_with, delegate.weekStart);
        delegate.textColor = a.getColor(R.styleable.CalendarView_current_month_text_color, delegate.textColor);
        delegate.otherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, delegate.otherMonthTextColor);
        delegate.themeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, delegate.themeColor);
        a.recycle();
        delegate.updateMonthIndex();

        weekBar = new WeekBar(context);
        weekBar.setup(delegate);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthViewPager = new MonthViewPager(context);
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekViewPager = new WeekViewPager(context);
        weekViewPager.setVisibility(View.GONE);
        addView(weekViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthViewPager.weekPager = weekViewPager;
        monthViewPager.setup(delegate);
        weekViewPager.setup(delegate);

        delegate.innerListener = new CalendarController.InnerListener() {
            @Override
            public void onMonthSelected(CalendarDate calendar, boolean isClick) {
                // A day from another month's grey row turns the page to its month at once (the
                // page change tells the month-change listener); a smooth scroll only settles
                // when the pager is drawn.
                if (!calendar.isCurrentMonth()) {
                    monthViewPager.scrollToCalendar(calendar, false);
                }
                weekViewPager.selectCalendar(calendar);
                weekBar.onDateSelected(calendar, delegate.weekStart, isClick);
                if (monthViewPager.parentLayout != null) {
                    monthViewPager.parentLayout.updateSelectWeek(CalendarUtil.weekIndex(calendar, delegate.weekStart));
                }
            }

            @Override
            public void onWeekSelected(CalendarDate calendar, boolean isClick) {
                monthViewPager.scrollToCalendar(calendar, false);
                weekBar.onDateSelected(calendar, delegate.weekStart, isClick);
                if (delegate.monthChangeListener != null) {
                    delegate.monthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
                }
            }
        };
    }

    /**
     * An unset month_view or week_view attribute gives null here, unlike the library, which falls
     * back to its own default page view.
     */
    private static Class<?> loadClass(String name) {
        if (name == null) return null;
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("calendar page view not found: " + name, e);
        }
    }

    void attachTo(CalendarLayout layout) {
        monthViewPager.parentLayout = layout;
        weekViewPager.parentLayout = layout;
    }

    /** Today's year. */
    public int getCurYear() {
        return delegate.currentDate.getYear();
    }

    /** Today's month, 1-based. */
    public int getCurMonth() {
        return delegate.currentDate.getMonth();
    }

    public CalendarDate getSelectedCalendar() {
        return delegate.selectedCalendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        delegate.calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        delegate.monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        delegate.viewChangeListener = listener;
    }

    /** Only a click selects a day; paging leaves the selection. */
    public void setSelectSingleMode() {
        delegate.selectMode = 1;
        monthViewPager.updateViews();
        weekViewPager.updateViews();
    }

    public boolean isInRange(CalendarDate calendar) {
        return delegate.isInRange(calendar);
    }

    /** Limits the days that can be shown and selected (months 1-based). */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        CalendarDate min = new CalendarDate();
        min.setYear(minYear);
        min.setMonth(minYearMonth);
        min.setDay(minYearDay);
        CalendarDate max = new CalendarDate();
        max.setYear(maxYear);
        max.setMonth(maxYearMonth);
        max.setDay(maxYearDay);
        if (min.compareTo(max) > 0) return;
        delegate.minYear = minYear;
        delegate.minYearMonth = minYearMonth;
        delegate.minYearDay = minYearDay;
        delegate.maxYear = maxYear;
        delegate.maxYearMonth = maxYearMonth;
        delegate.maxYearDay = maxYearDay;
        delegate.updateMonthIndex();
        if (!delegate.isInRange(delegate.selectedCalendar)) {
            delegate.selectedCalendar = delegate.defaultCalendar();
            delegate.refreshSelected();
            delegate.indexCalendar = delegate.selectedCalendar;
        }
        weekViewPager.updateRange();
        monthViewPager.updateRange();
        weekViewPager.selectCalendar(delegate.selectedCalendar);
        monthViewPager.scrollToCalendar(delegate.selectedCalendar, false);
    }

    /** Selects the given day, shows it and tells the select listener. */
    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        CalendarDate date = new CalendarDate();
        date.setYear(year);
        date.setMonth(month);
        date.setDay(day);
        if (!date.isAvailable() || !delegate.isInRange(date)) return;
        date.setCurrentMonth(true);
        date.setCurrentDay(date.equals(delegate.currentDate));
        delegate.selectedCalendar = date;
        delegate.refreshSelected();
        delegate.indexCalendar = date;
        weekViewPager.selectCalendar(date);
        monthViewPager.scrollToCalendar(date, smoothScroll);
        monthViewPager.updateViews();
        weekViewPager.updateViews();
        weekBar.onDateSelected(date, delegate.weekStart, false);
        if (delegate.calendarSelectListener != null) {
            delegate.calendarSelectListener.onCalendarSelect(date, false);
        }
    }

    /** Selects today. */
    public void scrollToCurrent(boolean smoothScroll) {
        CalendarDate today = delegate.createCurrentDate();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay(), smoothScroll);
    }

    /** Shows the previous month or week. */
    public void scrollToPre(boolean smoothScroll) {
        if (weekViewPager.getVisibility() == View.VISIBLE) {
            weekViewPager.setCurrentItem(weekViewPager.getCurrentItem() - 1, smoothScroll);
        } else {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1, smoothScroll);
        }
    }

    /** Shows the next month or week. */
    public void scrollToNext(boolean smoothScroll) {
        if (weekViewPager.getVisibility() == View.VISIBLE) {
            weekViewPager.setCurrentItem(weekViewPager.getCurrentItem() + 1, smoothScroll);
        } else {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, smoothScroll);
        }
    }

    /** Marks a day (its schemes and scheme colour are drawn on it). */
    public void addSchemeDate(CalendarDate calendar) {
        if (calendar == null || !calendar.hasScheme()) return;
        delegate.schemeDates.put(calendar.toString(), calendar);
        delegate.refreshSelected();
        monthViewPager.updateViews();
        weekViewPager.updateViews();
    }
}
