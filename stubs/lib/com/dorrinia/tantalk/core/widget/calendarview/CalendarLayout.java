package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar library's collapsing container (com.haibin:calendarview, not
 * served): holds a CalendarView and switches it between the month pager (expanded) and the week
 * pager (shrunk).
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView calendarView;
    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CalendarView) {
            calendarView = (CalendarView) child;
            calendarView.attachTo(this);
        }
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean expand() {
        return expand(0L);
    }

    /** Shows the whole month. */
    public boolean expand(long duration) {
        if (calendarView == null || expand) return false;
        expand = true;
        CalendarDate index = calendarView.delegate.indexCalendar;
        calendarView.weekViewPager.setVisibility(View.GONE);
        calendarView.monthViewPager.setVisibility(View.VISIBLE);
        if (index != null) calendarView.monthViewPager.scrollToCalendar(index, false);
        calendarView.monthViewPager.updateViews();
        if (calendarView.delegate.viewChangeListener != null) {
            calendarView.delegate.viewChangeListener.onViewChange(true);
        }
        return true;
    }

    public boolean shrink() {
        return shrink(0L);
    }

    /** Shows only the week of the selected day. */
    public boolean shrink(long duration) {
        if (calendarView == null || !expand) return false;
        expand = false;
        CalendarDate index = calendarView.delegate.indexCalendar;
        calendarView.monthViewPager.setVisibility(View.GONE);
        calendarView.weekViewPager.setVisibility(View.VISIBLE);
        if (index != null) calendarView.weekViewPager.selectCalendar(index);
        calendarView.weekViewPager.updateViews();
        if (calendarView.delegate.viewChangeListener != null) {
            calendarView.delegate.viewChangeListener.onViewChange(false);
        }
        return true;
    }

    /** The selected cell moved on the month page; the shrunk view follows on its next shrink. */
    public void updateSelectPosition(int position) {
        requestLayout();
    }

    /** The selected row moved; the shrunk view follows on its next shrink. */
    public void updateSelectWeek(int week) {
        requestLayout();
    }
}
