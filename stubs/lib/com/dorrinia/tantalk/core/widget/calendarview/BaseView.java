/*
 * Holds one page's days and the paints set from the shared controller, and turns a tap into a day
 * index. A day outside the range is reported as out of range and does not change the selection.
 * Unlike the library's view, it draws nothing.
 */
package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calendar library's page view (com.haibin:calendarview, not served): a grid
 * of days with the paints the app's month and week views draw with.
 */
public abstract class BaseView extends View {

    protected CalendarController delegate;
    public List<CalendarDate> items = new ArrayList<>();
    /** Index of the selected day in items, -1 for none. */
    public int selectedIndex = -1;

    protected int itemWidth;
    protected int itemHeight;
    protected float textBaseLine;

    protected final Paint curMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint otherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint curDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint schemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint otherMonthSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint highlightSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
    }

    void setup(CalendarController delegate) {
        this.delegate = delegate;
        itemHeight = delegate.itemHeight;
        for (Paint p : new Paint[]{curMonthTextPaint, otherMonthTextPaint, curDayTextPaint,
                schemeTextPaint, otherMonthSchemeTextPaint, selectTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(delegate.textSize);
            p.setColor(delegate.textColor);
        }
        otherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        otherMonthSchemeTextPaint.setColor(delegate.otherMonthTextColor);
        curDayTextPaint.setColor(delegate.themeColor);
        schemePaint.setStyle(Paint.Style.FILL);
        float stroke = getResources().getDisplayMetrics().density * 1.5f;
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(stroke);
        selectedPaint.setColor(delegate.textColor);
        highlightSelectedPaint.setStyle(Paint.Style.STROKE);
        highlightSelectedPaint.setStrokeWidth(stroke);
        highlightSelectedPaint.setColor(delegate.themeColor);
        Paint.FontMetrics fm = curMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
    }

    /** Marks the given day as selected on this page (none when it is not on the page). */
    public void setSelectedCalendar(CalendarDate calendar) {
        selectedIndex = items.indexOf(calendar);
    }

    int columnCount() {
        return 7;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / 7;
    }

    void updateSchemes() {
        if (delegate == null) return;
        for (CalendarDate d : items) {
            delegate.addSchemeTo(d);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only taps are handled; the library also reports long presses on a day, which this
            // stub never does.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (itemWidth > 0 && itemHeight > 0
                        && Math.abs(event.getX() - downX) < itemWidth / 2f
                        && Math.abs(event.getY() - downY) < itemHeight / 2f) {
                    int col = Math.min((int) (event.getX() / itemWidth), 6);
                    int row = (int) (event.getY() / itemHeight);
                    onClickItem(row * 7 + col);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    void onClickItem(int index) {
        if (delegate == null || index < 0 || index >= items.size()) return;
        CalendarDate date = items.get(index);
        if (!delegate.isInRange(date)) {
            if (delegate.calendarSelectListener != null) {
                delegate.calendarSelectListener.onCalendarOutOfRange(date);
            }
            return;
        }
        selectedIndex = index;
        delegate.selectedCalendar = date;
        delegate.indexCalendar = date;
        onDayClicked(date);
        if (delegate.calendarSelectListener != null) {
            delegate.calendarSelectListener.onCalendarSelect(date, true);
        }
        invalidate();
    }

    abstract void onDayClicked(CalendarDate date);
}
