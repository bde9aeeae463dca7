/*
 * Always six rows high in this stub, whereas the library can fit the page to the month's row
 * count.
 */
package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;

/**
 * Stand-in for the calendar library's month page (com.haibin:calendarview, not served): the six
 * rows of one month.
 */
public abstract class BaseMonthView extends BaseView {

    protected int year;
    protected int month;

    public BaseMonthView(Context context) {
        super(context);
    }

    void initMonthWithDate(int year, int month) {
        this.year = year;
        this.month = month;
        items = CalendarUtil.monthItems(year, month, delegate.currentDate, delegate.weekStart);
        updateSchemes();
        setSelectedCalendar(delegate.indexCalendar);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * 6;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    void onDayClicked(CalendarDate date) {
        if (delegate.innerListener != null) {
            delegate.innerListener.onMonthSelected(date, true);
        }
    }
}
