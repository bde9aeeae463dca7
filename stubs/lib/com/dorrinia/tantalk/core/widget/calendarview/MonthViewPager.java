/*
 * Shows one month page per month of the delegate's range. On a page turn it reports the month and,
 * in selectMode 0, selects today, the 1st, or the nearer range end. ignoreChange keeps that
 * selection from running while scrollToCalendar moves the page itself.
 */
package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the calendar library's month pager (com.haibin:calendarview, not served): one
 * page per month of the range, each page tagged with its position.
 */
public class MonthViewPager extends ViewPager {

    public CalendarController delegate;
    public CalendarLayout parentLayout;
    public WeekViewPager weekPager;
    /** Set while the selection itself moves the page, so the page change leaves it alone. */
    public boolean ignoreChange;
    /** Set while the range is rebuilt, so every page is made again. */
    public boolean rangeUpdating;
    private int count;

    public MonthViewPager(Context context) {
        super(context);
    }

    void setup(CalendarController delegate) {
        this.delegate = delegate;
        count = delegate.monthCount();
        setAdapter(new MonthAdapter());
        setCurrentItem(delegate.currentMonthIndex, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthSelected(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every page here is six rows of itemHeight tall, and zero before setup; the library's
        // month pager can give a month that needs only five rows a shorter height.
        int height = delegate == null ? 0 : delegate.itemHeight * 6;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private void onMonthSelected(int position) {
        int year = delegate.minYear + (delegate.minYearMonth + position - 1) / 12;
        int month = (delegate.minYearMonth + position - 1) % 12 + 1;
        if (delegate.monthChangeListener != null) {
            delegate.monthChangeListener.onMonthChange(year, month);
        }
        if (getVisibility() != View.VISIBLE) {
            ignoreChange = false;
            return;
        }
        if (delegate.selectMode == 0 && !ignoreChange) {
            CalendarDate date = new CalendarDate();
            date.setYear(year);
            date.setMonth(month);
            date.setDay(1);
            CalendarDate today = delegate.createCurrentDate();
            if (today.isSameMonth(date) && delegate.isInRange(today)) {
                date = today;
            } else if (!delegate.isInRange(date)) {
                date = date.compareTo(delegate.minRangeCalendar()) < 0
                        ? delegate.minRangeCalendar() : delegate.maxRangeCalendar();
            }
            delegate.addSchemeTo(date);
            delegate.selectedCalendar = date;
            delegate.indexCalendar = date;
            if (weekPager != null) weekPager.selectCalendar(date);
            if (delegate.calendarSelectListener != null) {
                delegate.calendarSelectListener.onCalendarSelect(date, false);
            }
        }
        BaseMonthView view = findViewWithTag(position);
        if (view != null) {
            view.setSelectedCalendar(delegate.indexCalendar);
            view.invalidate();
        }
        ignoreChange = false;
    }

    /** Rebuilds the pages after the range changed. */
    public void updateRange() {
        count = delegate.monthCount();
        boolean was = rangeUpdating;
        rangeUpdating = true;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
        rangeUpdating = was;
    }

    /** Redraws every page with the current selection and marks. */
    public void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView view = (BaseMonthView) getChildAt(i);
            view.updateSchemes();
            view.setSelectedCalendar(delegate.indexCalendar);
            view.invalidate();
        }
    }

    /** Shows the month of the given day and selects it there. */
    void scrollToCalendar(CalendarDate date, boolean smooth) {
        int position = delegate.monthPosition(date);
        ignoreChange = getCurrentItem() != position;
        setCurrentItem(position, smooth);
        ignoreChange = false;
        BaseMonthView view = findViewWithTag(position);
        if (view != null) {
            view.setSelectedCalendar(date);
            view.invalidate();
        }
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return rangeUpdating ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int year = delegate.minYear + (delegate.minYearMonth + position - 1) / 12;
            int month = (delegate.minYearMonth + position - 1) % 12 + 1;
            BaseMonthView view;
            try {
                view = (BaseMonthView) delegate.monthViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("month_view must name a MonthView class", e);
            }
            view.setup(delegate);
            view.setTag(position);
            view.initMonthWithDate(year, month);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
