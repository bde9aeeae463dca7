/*
 * Handles clicks for many views on the reading screen, with action choosing the behaviour. The
 * actions open the corrections or review-list screens, collapse or expand the header, show a
 * message through org.slf4j.helpers.f_2.q, page the calendar back or forward, flip the shared
 * expand-reading setting, exit reading, or move the calendar selection to today. Any action
 * outside 0 to 11 finishes the activity. Every branch reads views through activity.getBinding() at
 * click time, so one listener object stays valid for as long as its activity does.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorrinia.tantalk.core.widget.calendarview.CalendarController;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarUtil;
import app.dispatch.AdapterCallback;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.calendarview.BaseMonthView;
import com.dorrinia.tantalk.core.widget.calendarview.BaseWeekView;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarLayout;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarView;
import com.dorrinia.tantalk.core.widget.calendarview.MonthViewPager;
import com.dorrinia.tantalk.core.widget.calendarview.WeekViewPager;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsActivity;
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity;

import app.settings.AppSettings;

public final class AmReadingClickListener implements View.OnClickListener {

    public final AmReadingActivity activity;
    /**
     * Chooses the branch in onClick. Actions 7 and 9 behave the same, and 8 and 10 differ only in
     * which toggle they refresh afterwards.
     */
    public final int action;

    public AmReadingClickListener(AmReadingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AmReadingActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                activity.startActivity(new Intent(activity, CorrectionsActivity.class));
                return;
            }
            case 1: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The test runs before the header
                // changes, so the footer is hidden when the header is about to shrink and shown
                // when it is about to expand.
                activity.getBinding().footer.setVisibility(activity.getBinding().header.isExpand() ? 8 : 0);
                if (activity.getBinding().header.isExpand()) {
                    // Both directions use the same 250L duration.
                    activity.getBinding().header.shrink(250L);
                    return;
                } else {
                    activity.getBinding().header.expand(250L);
                    return;
                }
            }
            case 2: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                org.slf4j.helpers.f_2.q(activity, activity.getString(R.string.label_can_go_further));
                return;
            }
            case 3: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                CalendarView calendarView = activity.getBinding().calendarView;
                // Only the visible pager is moved, week view first, so the step matches what is on
                // screen. The false argument makes the page change without smooth scrolling.
                if (calendarView.weekViewPager.getVisibility() == 0) {
                    ViewPager viewPager = calendarView.weekViewPager;
                    // Steps back one page with no range check in this listener.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
                    return;
                } else {
                    MonthViewPager monthViewPager = calendarView.monthViewPager;
                    monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1, false);
                    return;
                }
            }
            case 4: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                org.slf4j.helpers.f_2.q(activity, activity.getString(R.string.label_it_is_the_latest_month));
                return;
            }
            case 5: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                CalendarView calendarView = activity.getBinding().calendarView;
                if (calendarView.weekViewPager.getVisibility() == 0) {
                    ViewPager viewPager = calendarView.weekViewPager;
                    // Mirror of action 3, stepping one page forward in whichever pager is visible.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                    return;
                } else {
                    MonthViewPager monthViewPager = calendarView.monthViewPager;
                    monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, false);
                    return;
                }
            }
            case 6: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                activity.startActivity(new Intent(activity, ReadingReviewListActivity.class));
                return;
            }
            case 7: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                activity.exitReading();
                return;
            }
            case 8: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                // Reads and writes the one AppSettings instance, so a flip here is also seen by
                // action 10, which toggles the same flag.
                AppSettings.Companion.getInstance().setExpandReading(!AppSettings.Companion.getInstance().isExpandReading());
                // The setting is flipped before the refresh so updateDetailToggle sees the new
                // value.
                activity.updateDetailToggle();
                return;
            }
            case 9: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                activity.exitReading();
                return;
            }
            case 10: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                AppSettings.Companion.getInstance().setExpandReading(!AppSettings.Companion.getInstance().isExpandReading());
                // Same flip as action 8, followed by a refresh of the summary toggle instead of
                // the detail toggle.
                activity.updateSummaryToggle();
                return;
            }
            case 11: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                // The header is collapsed before the calendar moves, but the footer is left as it
                // is, unlike action 1.
                if (activity.getBinding().header.isExpand()) {
                    activity.getBinding().header.shrink(250L);
                }
                CalendarView calendarView = activity.getBinding().calendarView;
                // If today is out of the calendar's range, the click ends here; only the header
                // shrink above has taken effect.
                if (!calendarView.isInRange(calendarView.delegate.createCurrentDate())) {
                    return;
                }
                // indexCalendar is reset to a fresh CalendarDate before the pages are cleared, so
                // no page can redraw using the old index date.
                CalendarDate emptyDate = new CalendarDate();
                calendarView.delegate.indexCalendar = emptyDate;
                ViewGroup monthPages = calendarView.monthViewPager;
                // Clears the highlight on every month page the pager currently holds, using -1 as
                // the no-selection index, and redraws each page.
                for (int i = 0; i < monthPages.getChildCount(); i++) {
                    BaseMonthView monthView = (BaseMonthView) monthPages.getChildAt(i);
                    monthView.selectedIndex = -1;
                    monthView.invalidate();
                }
                ViewGroup weekPages = calendarView.weekViewPager;
                // Applies the same clearing to every loaded week page, so neither view keeps an
                // old highlight after the switch.
                for (int i = 0; i < weekPages.getChildCount(); i++) {
                    BaseWeekView weekView = (BaseWeekView) weekPages.getChildAt(i);
                    weekView.selectedIndex = -1;
                    weekView.invalidate();
                }
                CalendarView currentCalendarView = activity.getBinding().calendarView;
                CalendarController controller = currentCalendarView.delegate;
                // Nothing past here runs unless today's date is in the calendar's range.
                if (currentCalendarView.isInRange(controller.createCurrentDate())) {
                    controller.createCurrentDate();
                    // The same today object becomes both the selected date and the index date, so
                    // the two agree before refreshSelected and the week bar read them.
                    CalendarDate today = controller.createCurrentDate();
                    controller.selectedCalendar = today;
                    controller.indexCalendar = today;
                    controller.refreshSelected();
                    currentCalendarView.weekBar.onDateSelected(controller.indexCalendar, controller.weekStart, false);
                    // Visibility 0 means the month view is showing; otherwise the week pager is
                    // brought to today instead.
                    if (currentCalendarView.monthViewPager.getVisibility() == 0) {
                        MonthViewPager monthViewPager = currentCalendarView.monthViewPager;
                        // ignoreChange is set before the jump. If the pager already shows the
                        // target page, the jump causes no page change, so the flag is cleared here
                        // rather than left set.
                        monthViewPager.ignoreChange = true;
                        int year = monthViewPager.delegate.selectedCalendar.getYear();
                        CalendarController monthController = monthViewPager.delegate;
                        // Page index equals month plus twelve times the years since minYear, minus
                        // minYearMonth; the trailing +0 and -0 change nothing. For example, with
                        // minYear 2020 and minYearMonth 1, March 2022 gives 3 + 24 - 1 = 26.
                        int month = (((monthController.selectedCalendar.getMonth() + ((year - monthController.minYear) * 12)) - monthViewPager.delegate.minYearMonth) + 0) - 0;
                        if (monthViewPager.getCurrentItem() == month) {
                            monthViewPager.ignoreChange = false;
                        }
                        monthViewPager.setCurrentItem(month, false);
                        // Pages are tagged with their Integer index. A page that is not attached
                        // yet gives null, and its drawing is then skipped.
                        BaseMonthView selectedMonthView = (BaseMonthView) monthViewPager.findViewWithTag(Integer.valueOf(month));
                        if (selectedMonthView != null) {
                            selectedMonthView.setSelectedCalendar(monthViewPager.delegate.selectedCalendar);
                            selectedMonthView.invalidate();
                            CalendarLayout calendarLayout = monthViewPager.parentLayout;
                            if (calendarLayout != null) {
                                // The position is the date's index in that page's items, which is
                                // -1 if the date is not among them.
                                calendarLayout.updateSelectPosition(selectedMonthView.items.indexOf(monthViewPager.delegate.selectedCalendar));
                            }
                        }
                        // The listener is told only while the month pager is visible, and it must
                        // be an AdapterCallback or the cast throws.
                        if (monthViewPager.delegate.calendarSelectListener != null && monthViewPager.getVisibility() == 0) {
                            CalendarController listenerController = monthViewPager.delegate;
                            CalendarView.OnCalendarSelectListener calendarObserver = listenerController.calendarSelectListener;
                            CalendarDate indexDate = listenerController.indexCalendar;
                            ((AdapterCallback) calendarObserver).onCalendarSelect(indexDate, false);
                        }
                        // The week pager is also moved to the same date, so switching to week view
                        // later shows today.
                        currentCalendarView.weekViewPager.selectCalendar(controller.selectedCalendar);
                    } else {
                        WeekViewPager weekViewPager = currentCalendarView.weekViewPager;
                        weekViewPager.ignoreChange = true;
                        CalendarController weekController = weekViewPager.delegate;
                        // The pager position is one less than the value CalendarUtil.getWeekIndex
                        // returns; for example, a result of 5 selects page 4.
                        int weekIndex = CalendarUtil.getWeekIndex(weekController.selectedCalendar, weekController.minYear, weekController.minYearMonth, weekController.minYearDay, weekController.weekStart) - 1;
                        // Same reasoning as the month branch: the flag is cleared when the pager
                        // already shows the target page.
                        if (weekViewPager.getCurrentItem() == weekIndex) {
                            weekViewPager.ignoreChange = false;
                        }
                        weekViewPager.setCurrentItem(weekIndex, false);
                        BaseWeekView selectedWeekView = (BaseWeekView) weekViewPager.findViewWithTag(Integer.valueOf(weekIndex));
                        if (selectedWeekView != null) {
                            // updateDate runs before setSelectedCalendar, so the page holds the
                            // new week's dates before the highlight is placed.
                            selectedWeekView.updateDate(weekViewPager.delegate.selectedCalendar, false);
                            selectedWeekView.setSelectedCalendar(weekViewPager.delegate.selectedCalendar);
                            selectedWeekView.invalidate();
                        }
                        if (weekViewPager.delegate.calendarSelectListener != null && weekViewPager.getVisibility() == 0) {
                            CalendarController listenerController = weekViewPager.delegate;
                            CalendarView.OnCalendarSelectListener calendarObserver = listenerController.calendarSelectListener;
                            CalendarDate indexDate = listenerController.indexCalendar;
                            ((AdapterCallback) calendarObserver).onCalendarSelect(indexDate, false);
                        }
                        // The inner week listener is notified only while the week pager is
                        // visible.
                        if (weekViewPager.getVisibility() == 0) {
                            CalendarController schemeController = weekViewPager.delegate;
                            schemeController.innerListener.onWeekSelected(schemeController.selectedCalendar, false);
                        }
                        CalendarController positionController = weekViewPager.delegate;
                        // Gives the parent layout the row for the selected date, computed from
                        // weekStart by CalendarUtil.weekIndex.
                        weekViewPager.parentLayout.updateSelectWeek(CalendarUtil.weekIndex(positionController.selectedCalendar, positionController.weekStart));
                    }
                    return;
                }
                return;
            }
            default: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                // Reached by any action other than 0 to 11, including negative values.
                activity.finish();
                return;
            }
        }
    }
}
