package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar library's drawable week page (com.haibin:calendarview, not served):
 * draws each day through the three hooks a subclass fills in.
 */
public abstract class WeekView extends BaseWeekView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null) return;
        itemWidth = getWidth() / 7;
        updateSchemes();
        for (int i = 0; i < items.size(); i++) {
            CalendarDate date = items.get(i);
            int x = i * itemWidth;
            boolean hasScheme = date.hasScheme();
            boolean isSelected = i == selectedIndex;
            // Here the scheme is always drawn first; in the calendar library onDrawSelected draws
            // first and returns whether the scheme is then drawn.
            if (hasScheme) {
                schemePaint.setColor(date.getSchemeColor() != 0 ? date.getSchemeColor() : delegate.themeColor);
                onDrawScheme(canvas, date, x);
            }
            if (isSelected) {
                onDrawSelected(canvas, date, x, hasScheme);
            }
            onDrawText(canvas, date, x, hasScheme, isSelected);
        }
    }

    protected abstract void onDrawSelected(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, CalendarDate calendar, int x);

    protected abstract void onDrawText(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme, boolean isSelected);
}
