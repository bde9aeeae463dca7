package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;

/**
 * Stand-in for the calendar library's week page (com.haibin:calendarview, not served): the
 * seven days of one week.
 */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    void setupWeek(long weekStartMillis) {
        items = CalendarUtil.weekItems(weekStartMillis, delegate.currentDate);
        updateSchemes();
        setSelectedCalendar(delegate.indexCalendar);
        invalidate();
    }

    /** Selects the given day on this page; with isNotice the select listener hears of it. */
    public void updateDate(CalendarDate calendar, boolean isNotice) {
        int index = items.indexOf(calendar);
        if (index < 0) return;
        selectedIndex = index;
        if (isNotice && delegate.calendarSelectListener != null) {
            delegate.calendarSelectListener.onCalendarSelect(items.get(index), false);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    void onDayClicked(CalendarDate date) {
        if (delegate.innerListener != null) {
            delegate.innerListener.onWeekSelected(date, true);
        }
    }
}
