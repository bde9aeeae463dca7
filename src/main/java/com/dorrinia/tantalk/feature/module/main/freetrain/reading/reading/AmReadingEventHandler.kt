/*
 * Routes the reading screen's events to handlers, picking one by the integer type fixed at
 * construction. Callers invoke it as a function with one untyped argument, which each branch casts
 * to the type that handler needs. Handlers act on shared state held by AmReadingActivity: its view
 * pager sheet, config dialog, bindings and view models. Some handlers create AmReadingTabCallbacks
 * or AmReadingProviders with their own type numbers, so events flow back through matching
 * dispatchers.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.os.Bundle
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.ViewPagerFragment
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.AmReadingSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.ReadingRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.ReadingReleaseFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.AllRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.MyRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.ThumbsUpRecordFragment
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.DailySentence
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.UploadReadingRecordingResult
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** Handles the reading screen's events; [eventType] selects which one. */
class AmReadingEventHandler(
    private val activity: AmReadingActivity,
    private val eventType: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = handle(arg)

    /**
     * Casts are unchecked against the type number, so a mismatched argument throws
     * ClassCastException. Any type outside 0–10, including negatives, falls to the
     * recording-delete branch.
     */
    private fun handle(arg: Any?): Any? {
        return when (eventType) {
            0 -> launchInteractionSheet(arg as AmReadingSettingDialogFragment.LaunchParams)
            1 -> showConfigDialogIfNeeded(arg as BottomDialogConfig?)
            2 -> handleErrorEvent(arg as Boolean?)
            3 -> handleDownloadStatus(arg as LoadStatus<*>?)
            4 -> handleDeviceSettingsStatus(arg as LoadStatus<*>?)
            5 -> { dismissConfigDialog(arg as Boolean?); Unit }
            6 -> { markPunchedDay(arg as List<DailySentence>); Unit }
            7 -> handleDailyStateLoading(arg as LoadStatus<*>)
            8 -> { bindAudioSurface(arg as ReadingData); Unit }
            9 -> buildReadingPreview(arg as ViewPagerFragment)
            10 -> { dismissSheet(arg as Fragment); true }
            else -> { deleteCachedRecording(arg as Boolean?); Unit }
        }
    }

    /**
     * Does nothing if no pager sheet is open. The params travel as a Parcelable under
     * "KEY_LAUNCH_PARAMS", and the dialog's listener routes back as tab callback type 4.
     */
    private fun launchInteractionSheet(params: AmReadingSettingDialogFragment.LaunchParams) {
        val pager = activity.viewPagerFragment ?: return
        val fragment = AmReadingSettingDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("KEY_LAUNCH_PARAMS", params)
        fragment.arguments = bundle
        fragment.listener = AmReadingTabCallbacks(activity, 4)
        pager.showFragment(fragment, false, null)
    }

    private fun showConfigDialogIfNeeded(config: BottomDialogConfig?) {
        if (config == null) return
        val dialog = activity.configDialog
        // A new dialog is built only when none is showing, so repeated configs do not stack
        // dialogs.
        if (dialog?.isVisible != true) {
            val fragment = ConfigBottomDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_SKIP_ENABLE", true)
            fragment.arguments = bundle
            fragment.configDialogFragmentFactory = WebViewCallTask(config, fragment, 7)
            // Stored on the activity so dismissConfigDialog (type 5) can later dismiss and clear
            // this same instance.
            activity.configDialog = fragment
            fragment.dismissListener = AmReadingTabCallbacks(activity, 5)
            fragment.show(activity.supportFragmentManager, null)
        }
        // Cleared whether or not a dialog was shown; a null value reaching this handler returns
        // early.
        activity.readingViewModel.configState.value = null
    }

    private fun handleErrorEvent(shouldDismiss: Boolean?) {
        // Any non-null value, true or false, steps the pager back and then resets errorLive.
        if (shouldDismiss != null) {
            activity.viewPagerFragment?.goToPreviousPage()
            activity.readingViewModel.errorLive.value = null
        }
    }

    private fun handleDownloadStatus(status: LoadStatus<*>?) {
        // Loading and failure states are ignored. On success the sheet closes, a reward sound
        // plays from assets, and the reading for the calendar's selected day is reloaded.
        if (status is LoadStatus.Success<*>) {
            activity.viewPagerFragment?.dismiss()
            AudioPlayerManager.play(
                BaseUtils.getApplicationInstance().assets.openFd("reward.mp3")
            )
            val selected = activity.binding.calendarView.selectedCalendar
            val model = activity.readingViewModel
            BaseUtils.launch(model) {
                model.loadReadingByDate(selected.year, selected.month, selected.day, false)
            }
        }
    }

    private fun handleDeviceSettingsStatus(status: LoadStatus<*>?) {
        if (status is LoadStatus.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch { PlaybackWaitAndShowRelease(activity, status as LoadStatus<UploadReadingRecordingResult>).invoke() }
        }
    }

    private fun dismissConfigDialog(_ended: Boolean?) {
        activity.configDialog?.dismiss()
        activity.configDialog = null
    }

    private fun markPunchedDay(days: List<DailySentence>) {
        // Only released sentences are marked. Calendar.MONTH is zero-based, so a March date gives
        // 2 and is stored as month 3.
        days.filter { it.isRelease }.forEach { sentence ->
            val calendar = GregorianCalendar().apply {
                timeZone = activity.readingViewModel.timeZone
                time = sentence.date
            }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val today = sentence.isToday
            val color = ContextCompat.getColor(activity, R.color.surface_container_theme)
            // A null isToday counts as not today. The scheme stores the state's ordinal.
            val state = if (today == true) PunchState.PunchInAndToday else PunchState.PunchIn
            val scheme = CalendarDate.CalendarScheme(state.ordinal, color, "")
            val date = CalendarDate().apply {
                this.year = year
                this.month = month
                this.day = day
                schemeColor = color
                addScheme(scheme)
            }
            activity.binding.calendarView.addSchemeDate(date)
        }
    }

    private fun handleDailyStateLoading(status: LoadStatus<*>) {
        activity.run {
            when (status) {
                // Loading hides content and shows the loading placeholder.
                LoadStatus.Loading -> {
                    hideContent()
                    placeHolder.setLoading(this)
                }

                is LoadStatus.Failure -> {
                    // HTTP errors leave the screen as it is. Other failures show a retry
                    // placeholder backed by provider type 9.
                    if (status.error !is HttpException) {
                        hideContent()
                        placeHolder.setFailure(this) { AmReadingProviders(this, 9).invoke() }
                    }
                }

                is LoadStatus.Success<*> -> {
                    val data = status.data
                    if (data is ReadingStateHolder) {
                        bindReadingState(data.state)
                    } else {
                        // A success payload that is not a ReadingStateHolder shows the placeholder
                        // with false.
                        showPlaceHolder(false)
                    }
                }
            }
        }
    }

    private fun AmReadingActivity.bindReadingState(data: ReadingData?) {
        // A null reading shows the placeholder with true instead of binding.
        if (data == null) {
            showPlaceHolder(true)
        } else {
            // The punch-in flag chooses which section is visible: the daily sentence before
            // punching in, the detail section after.
            binding.dailySentenceL.root.isVisible = !data.dailySentence.isPunchIn
            binding.reasoningDetailSection.root.isVisible = data.dailySentence.isPunchIn
            binding.tabLayoutReading.isVisible = true
            binding.rgOrder.isVisible = true
            binding.viewPager2Reading.isVisible = true
            binding.placeholderReading.root.isVisible = false
            readingViewModel.pagerState.value?.let { filter ->
                val id = when (filter) {
                    is ThumbsUpEvent -> R.id.rb_thumbs_up
                    is ScoreEvent -> R.id.rb_score
                    else -> R.id.rb_time
                }
                binding.rgOrder.run {
                    // The listener is detached while checking so restoring the saved order does
                    // not fire radioListener as a user change.
                    setOnCheckedChangeListener(null)
                    check(id)
                    setOnCheckedChangeListener(radioListener)
                }
            }
            if (data.dailySentence.isPunchIn) {
                bindScore(data)
            } else {
                bindSentence(data)
            }
            // Tabs are added only on the first bind; later binds reuse the existing fragments and
            // tab listener.
            if (pagerAdapter.getFragments().isEmpty()) {
                pagerAdapter.addFragments(
                    listOf(
                        Pair(AllRecordFragment(), getString(R.string.label_all)),
                        Pair(MyRecordFragment(), getString(R.string.label_mine)),
                        Pair(
                            ThumbsUpRecordFragment(),
                            getString(R.string.label_liked)
                        )
                    )
                )
                binding.tabLayoutReading.addOnTabSelectedListener(dialogHelper)
            }
            // All three record view models get the same reading before refreshRecords runs.
            allRecordViewModel.mReadingData = data
            myRecordViewModel.mReadingData = data
            thumbsUpRecordViewModel.mReadingData = data
            refreshRecords()
            binding.cvStartReadingAlong.isVisible = !data.dailySentence.isPunchIn
        }
        // Runs for null and non-null data alike, leaving read-along mode once and resetting the
        // flag.
        if (readingAlong) {
            readingAlong = false
            exitReading()
        }
    }

    private fun bindAudioSurface(data: ReadingData) {
        // Same score-or-sentence choice as the full bind, without touching visibility or tabs.
        if (data.dailySentence.isPunchIn) {
            activity.bindScore(data)
        } else {
            activity.bindSentence(data)
        }
    }

    private fun buildReadingPreview(parent: ViewPagerFragment): Fragment {
        val fragment = ReadingRecordFragment()
        // Callbacks from the record fragment route back as tab callback type 6.
        fragment.readingCallback = AmReadingTabCallbacks(activity, 6)
        return fragment
    }

    /**
     * Always reports the back event as handled. A release fragment asks for confirmation, and any
     * other fragment steps the pager back.
     */
    private fun dismissSheet(fragment: Fragment): Boolean {
        if (fragment is ReadingReleaseFragment) {
            activity.showCloseDialog()
        } else {
            activity.viewPagerFragment?.goToPreviousPage()
        }
        return true
    }

    private fun deleteCachedRecording(_ended: Boolean?) {
        activity.readingViewModel.currentDetail()
            ?.dailySentenceDetail
            ?.recording
            ?.let { runCatching { File(it).delete() } }
        activity.viewPagerFragment?.dismiss()
    }
}
