/*
 * Gathers the callbacks that AmReadingActivity hands to its tabs, calendar, activity-result
 * launcher and config dialog into one object that calls back into the activity. Tab titles come
 * from the activity's pager adapter. Calendar month changes update the title and arrows, and
 * month/week view switches expand or shrink the header. Matching activity results trigger a
 * refresh of the current reading detail in the view model's scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.DismissListener
import com.dorrinia.tantalk.core.widget.calendarview.CalendarView

class AmReadingTabCallbacks(val activity: AmReadingActivity,
    private val type: Int
) : TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<ActivityResult>, DismissListener, CalendarView.OnMonthChangeListener,
    CalendarView.OnViewChangeListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.pagerAdapter.getPageTitle(position)
    }

    /**
     * With type 6 this steps the pager fragment back one page and does nothing if that fragment is
     * null. Any other type shows the close dialog instead.
     */
    fun onTabAction() {
        activity.run {
            when (type) {
                6 -> {
                    viewPagerFragment?.goToPreviousPage()
                }
                else -> showCloseDialog()
            }
        }
    }

    // Kind 1: the calendar shows another month.
    override fun onMonthChange(year: Int, month: Int) {
        activity.updateMonthTitle(year, month)
        activity.updateCalendarArrows(year, month)
    }

    // Kind 2: the calendar switched between month and week view.
    override fun onViewChange(isMonthView: Boolean) {
        activity.binding.header.run { if (isMonthView) expand() else shrink() }
    }

    /**
     * Header and footer follow the same flag, so the footer shows only while the header is
     * expanded.
     */
    fun onExpandChanged(visible: Boolean) {
        activity.run {
            binding.header.run { if (visible) expand() else shrink() }
            binding.footer.isVisible = visible
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only result codes 1000 and 1001 refresh the detail, and every other code is ignored.
        when (result.resultCode) {
            1000,
            1001 -> {
                val model = activity.readingViewModel
                BaseUtils.launchInViewModelScope(model) {
                    model.refreshCurrentDetail()
                }
            }
        }
    }

    /**
     * The field is cleared after dismissing so a later check on configDialog sees that no dialog
     * is open.
     */
    override fun onDismiss() {
        activity.configDialog?.dismiss()
        activity.configDialog = null
    }
}
