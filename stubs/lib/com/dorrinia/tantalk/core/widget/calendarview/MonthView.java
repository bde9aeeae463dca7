package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar library's drawable month page (com.haibin:calendarview, not served):
 * draws each day through the three hooks a subclass fills in.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null) return;
        itemWidth = getWidth() / 7;
        updateSchemes();
        for (int i = 0; i < items.size(); i++) {
            CalendarDate date = items.get(i);
            int x = (i % 7) * itemWidth;
            int y = (i / 7) * itemHeight;
            boolean hasScheme = date.hasScheme();
            boolean isSelected = i == selectedIndex;
            // Here the scheme is always drawn first; in the calendar library onDrawSelected draws
            // first and returns whether the scheme is then drawn.
            if (hasScheme) {
                schemePaint.setColor(date.getSchemeColor() != 0 ? date.getSchemeColor() : delegate.themeColor);
                onDrawScheme(canvas, date, x, y);
            }
            if (isSelected) {
                onDrawSelected(canvas, date, x, y, hasScheme);
            }
            onDrawText(canvas, date, x, y, hasScheme, isSelected);
        }
    }

    protected abstract void onDrawSelected(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, CalendarDate calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
