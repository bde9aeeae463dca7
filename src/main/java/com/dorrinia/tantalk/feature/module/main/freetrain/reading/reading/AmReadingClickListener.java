package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import calendar.CalendarController;
import calendar.CalendarObserver;
import calendar.CalendarUtil;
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

import settings.AppSettings;

public final class AmReadingClickListener implements View.OnClickListener {

    public final AmReadingActivity activity;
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
                // The overlay shows only while the layout is collapsed and about to expand.
                // Visibility 8 is GONE and 0 is VISIBLE.
                activity.getBinding().overlayView.setVisibility(activity.getBinding().expandLayout.isExpanded() ? 8 : 0);
                if (activity.getBinding().expandLayout.isExpanded()) {
                    // 250L is the animation time in milliseconds, the same for collapse and
                    // expand.
                    activity.getBinding().expandLayout.collapse(250L);
                    return;
                } else {
                    activity.getBinding().expandLayout.expand(250L);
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
                // Visibility 0 means VISIBLE. Whichever pager is on screen moves back one page
                // without animation.
                if (calendarView.weekViewPager.getVisibility() == 0) {
                    ViewPager viewPager = calendarView.weekViewPager;
                    // No lower-bound check is made here; ViewPager clamps an index below 0 to the
                    // first page.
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
                    // Moves forward one page. ViewPager clamps an index past the last page to the
                    // last page.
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
                // Cases 8 and 10 flip the same isExpandReading2 setting but refresh different
                // toggles.
                AppSettings.holder.getAppSettings().setExpandReading2(!AppSettings.holder.getAppSettings().isExpandReading2());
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
                AppSettings.holder.getAppSettings().setExpandReading2(!AppSettings.holder.getAppSettings().isExpandReading2());
                activity.updateSummaryToggle();
                return;
            }
            case 11: {
                // Case 11 jumps the calendar back to today's date and clears the highlight on
                // every page.
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                if (activity.getBinding().expandLayout.isExpanded()) {
                    activity.getBinding().expandLayout.collapse(250L);
                }
                CalendarView calendarView = activity.getBinding().calendarView;
                CalendarDate emptyDate = new CalendarDate();
                // Reset the index date and set every page's selectedIndex to -1 so no old
                // highlight is drawn before the new selection.
                calendarView.controller.indexDate = emptyDate;
                ViewGroup monthPages = calendarView.monthViewPager;
                for (int i = 0; i < monthPages.getChildCount(); i++) {
                    BaseMonthView monthView = (BaseMonthView) monthPages.getChildAt(i);
                    monthView.selectedIndex = -1;
                    monthView.invalidate();
                }
                ViewGroup weekPages = calendarView.weekViewPager;
                for (int i = 0; i < weekPages.getChildCount(); i++) {
                    BaseWeekView weekView = (BaseWeekView) weekPages.getChildAt(i);
                    weekView.selectedIndex = -1;
                    weekView.invalidate();
                }
                CalendarView currentCalendarView = activity.getBinding().calendarView;
                CalendarController controller = currentCalendarView.controller;
                // Nothing past here runs unless the selected date is in the calendar's range.
                if (currentCalendarView.isDateInRange(controller.selectedDate)) {
                    // This first result is discarded; only the second call's value is used as the
                    // new target and index date.
                    controller.currentDate();
                    CalendarDate today = controller.currentDate();
                    controller.targetDate = today;
                    controller.indexDate = today;
                    controller.refreshScheme();
                    currentCalendarView.selectListener.onCalendarSelect(controller.indexDate, controller.weekStart);
                    if (currentCalendarView.monthViewPager.getVisibility() == 0) {
                        MonthViewPager monthViewPager = currentCalendarView.monthViewPager;
                        // ignoreChange stays set only when setCurrentItem will really change the
                        // page, so the page-change callback can skip this move. If the pager is
                        // already on that page no callback comes, so the flag is cleared at once.
                        monthViewPager.ignoreChange = true;
                        int year = monthViewPager.controller.selectedDate.getYear();
                        CalendarController monthController = monthViewPager.controller;
                        // The page index counts months from minYear/minMonth. For example, with
                        // minYear 2020, minMonth 1 and a selected date of March 2021, it is 3 + 12
                        // - 1 = 14.
                        int month = (((monthController.selectedDate.getMonth() + ((year - monthController.minYear) * 12)) - monthViewPager.controller.minMonth) + 0) - 0;
                        if (monthViewPager.getCurrentItem() == month) {
                            monthViewPager.ignoreChange = false;
                        }
                        monthViewPager.setCurrentItem(month, false);
                        // Pages are tagged with their Integer index. The page may not be created
                        // yet, so null is allowed.
                        BaseMonthView selectedMonthView = (BaseMonthView) monthViewPager.findViewWithTag(Integer.valueOf(month));
                        if (selectedMonthView != null) {
                            selectedMonthView.setSelectedCalendar(monthViewPager.controller.selectedDate);
                            selectedMonthView.invalidate();
                            CalendarLayout calendarLayout = monthViewPager.calendarLayout;
                            if (calendarLayout != null) {
                                calendarLayout.scrollTo(selectedMonthView.items.indexOf(monthViewPager.controller.selectedDate));
                            }
                        }
                        if (monthViewPager.controller.listener != null && monthViewPager.getVisibility() == 0) {
                            CalendarController listenerController = monthViewPager.controller;
                            CalendarObserver calendarObserver = listenerController.listener;
                            CalendarDate indexDate = listenerController.indexDate;
                            ((AdapterCallback) calendarObserver).onCalendarSelect(indexDate, false);
                        }
                        currentCalendarView.weekViewPager.setTargetDate(controller.targetDate);
                    } else {
                        WeekViewPager weekViewPager = currentCalendarView.weekViewPager;
                        weekViewPager.ignoreChange = true;
                        CalendarController weekController = weekViewPager.controller;
                        // getWeekIndex is reduced by one to get the zero-based pager position.
                        int weekIndex = CalendarUtil.getWeekIndex(weekController.selectedDate, weekController.minYear, weekController.minMonth, weekController.minDay, weekController.weekStart) - 1;
                        // As in the month branch, the flag is cleared when the pager is already on
                        // this page, because no change callback will come.
                        if (weekViewPager.getCurrentItem() == weekIndex) {
                            weekViewPager.ignoreChange = false;
                        }
                        weekViewPager.setCurrentItem(weekIndex, false);
                        BaseWeekView selectedWeekView = (BaseWeekView) weekViewPager.findViewWithTag(Integer.valueOf(weekIndex));
                        if (selectedWeekView != null) {
                            selectedWeekView.updateDate(weekViewPager.controller.selectedDate, false);
                            selectedWeekView.setSelectedCalendar(weekViewPager.controller.selectedDate);
                            selectedWeekView.invalidate();
                        }
                        if (weekViewPager.controller.listener != null && weekViewPager.getVisibility() == 0) {
                            CalendarController listenerController = weekViewPager.controller;
                            CalendarObserver calendarObserver = listenerController.listener;
                            CalendarDate indexDate = listenerController.indexDate;
                            ((AdapterCallback) calendarObserver).onCalendarSelect(indexDate, false);
                        }
                        if (weekViewPager.getVisibility() == 0) {
                            CalendarController schemeController = weekViewPager.controller;
                            schemeController.schemeHelper.update(schemeController.selectedDate, false);
                        }
                        CalendarController positionController = weekViewPager.controller;
                        weekViewPager.scrollHelper.scrollToWeek(CalendarUtil.getWeekPosition(positionController.selectedDate, positionController.weekStart));
                    }
                    return;
                }
                return;
            }
            default: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                activity.finish();
                return;
            }
        }
    }
}
