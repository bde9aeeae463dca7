/*
 * Shows one week page per week, counted from the start of the week that holds the range's first
 * day, each itemHeight tall. A page turn only reports a month and redraws the selection, and
 * selectCalendar moves the page with ignoreChange set for the move.
 */
package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the calendar library's week pager (com.haibin:calendarview, not served): one page
 * per week of the range, each page tagged with its position.
 */
public class WeekViewPager extends ViewPager {

    public CalendarController delegate;
    public CalendarLayout parentLayout;
    /** Set while the selection itself moves the page, so the page change leaves it alone. */
    public boolean ignoreChange;
    /** Set while the range is rebuilt, so every page is made again. */
    public boolean rangeUpdating;
    private int count;

    public WeekViewPager(Context context) {
        super(context);
    }

    void setup(CalendarController delegate) {
        this.delegate = delegate;
        count = delegate.weekCount();
        setAdapter(new WeekAdapter());
        setCurrentItem(delegate.weekPosition(delegate.selectedCalendar), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onWeekSelected(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = delegate == null ? 0 : delegate.itemHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private long weekStartMillis(int position) {
        return CalendarUtil.startOfWeek(delegate.minYear, delegate.minYearMonth, delegate.minYearDay, delegate.weekStart)
                + position * 7L * 86400000L;
    }

    private void onWeekSelected(int position) {
        if (getVisibility() != View.VISIBLE) {
            ignoreChange = false;
            return;
        }
        CalendarDate first = CalendarUtil.fromMillis(weekStartMillis(position));
        if (delegate.monthChangeListener != null) {
            // The month reported is that of indexCalendar when it lies on this page, else that of
            // the week's first day, which can fall in the month before.
            CalendarDate shown = delegate.indexCalendar != null
                    && delegate.weekPosition(delegate.indexCalendar) == position ? delegate.indexCalendar : first;
            delegate.monthChangeListener.onMonthChange(shown.getYear(), shown.getMonth());
        }
        BaseWeekView view = findViewWithTag(position);
        if (view != null) {
            view.setSelectedCalendar(delegate.indexCalendar);
            view.invalidate();
        }
        ignoreChange = false;
    }

    /** Rebuilds the pages after the range changed. */
    public void updateRange() {
        count = delegate.weekCount();
        boolean was = rangeUpdating;
        rangeUpdating = true;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
        rangeUpdating = was;
    }

    /** Redraws every page with the current selection and marks. */
    public void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseWeekView view = (BaseWeekView) getChildAt(i);
            view.updateSchemes();
            view.setSelectedCalendar(delegate.indexCalendar);
            view.invalidate();
        }
    }

    /** Shows the week of the given day and selects it there. */
    public void selectCalendar(CalendarDate date) {
        int position = delegate.weekPosition(date);
        ignoreChange = getCurrentItem() != position;
        setCurrentItem(position, false);
        ignoreChange = false;
        BaseWeekView view = findViewWithTag(position);
        if (view != null) {
            view.setSelectedCalendar(date);
            view.invalidate();
        }
    }

    private final class WeekAdapter extends PagerAdapter {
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
            BaseWeekView view;
            try {
                view = (BaseWeekView) delegate.weekViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("week_view must name a WeekView class", e);
            }
            view.setup(delegate);
            view.setTag(position);
            view.setupWeek(weekStartMillis(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
