package com.dorrinia.tantalk.core.widget.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Stand-in for the calendar library's weekday header (com.haibin:calendarview, not served).
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void setup(CalendarController delegate) {
        removeAllViews();
        String[] names = DateFormatSymbols.getInstance(Locale.ENGLISH).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            int day = (delegate.weekStart - 1 + i) % 7 + 1;
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setText(names[day]);
            label.setTextColor(delegate.otherMonthTextColor);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Hook for a header that follows the selected day; this one shows fixed labels. */
    public void onDateSelected(CalendarDate calendar, int weekStart, boolean isClick) {
    }
}
