/*
 * Handles radio group changes for several screens in one listener, choosing the behavior by kind
 * and casting target to that kind's screen type, so pairing a kind with the wrong target throws a
 * ClassCastException. Each branch maps the checked id to a value and writes it into the target's
 * view model, pager, field or toast. Kinds 0 through 6 each expect a fixed target type, and any
 * other kind falls through to the reading-record filter, which may also stop the shared audio
 * player before reloading.
 */
package com.dorrinia.tantalk.feature.module.login

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingViewModel
import com.dorrinia.tantalk.feature.module.main.basics.setting.UpdateAccentTypeJob
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.ExportCustomReadFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadEditorActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.ReadingReleaseFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.DataEvent
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.RecordFilterDefaults
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ScoreEvent
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ThumbsUpEvent
import com.dorrinia.tantalk.model.AccentType
import app.media.AudioPlayerManager
import app.util2.getCheckedRadioIndex
import app.util2.updateRadioButtonStyles

/**
 * Shared radio group listener; [kind] selects which screen's handling applies to [target].
 */
class RadioCheckedChangeListener(
    val target: Any,
    val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                with(
                    (target as LoginActivity)
                ) {
                    // An id matching neither button leaves stateData unchanged.
                    when (checkedId) {
                        R.id.rb_verify_code -> viewModel.stateData.value = VerifyCodeState
                        R.id.rb_password -> viewModel.stateData.value =
                            PasswordLoginState.INSTANCE
                    }
                }
            }
            1 -> {
                // Any id other than rb_uk_accent, including -1 when the group is cleared, selects
                // the US accent.
                val type = if (checkedId == R.id.rb_uk_accent)  AccentType.uk else AccentType.us
                val viewModel: ReadAlongSettingViewModel = (target as  ReadAlongSettingDialogFragment).viewModel
                // The chosen accent is not applied here but handed to BaseUtils.launch together
                // with the view model and a job built from both.
                BaseUtils.launch(viewModel, UpdateAccentTypeJob(viewModel, type, null))
            }
            2 -> {
                // refresh textview style
                target as EvaluateDialogFragment
                // The pager page is the checked button's child index, so checking the second child
                // shows page 1; this relies on page order matching child order, and a checkedId
                // not found in the group gives -1.
                val position = target.binding.radioGroup.indexOfChild(target.binding.radioGroup.findViewById(checkedId))
                target.binding.viewPager.currentItem = position
                // The loop counts every child but restyles only RadioButtons, using the same
                // indexing as position, so exactly the checked button turns bold.
                for ((index, view) in target.binding.radioGroup.children.withIndex()) {
                    (view as? RadioButton)?.let {
                        it.setTypeface(null, if (index == position) Typeface.BOLD else Typeface.NORMAL)
                    }
                }
            }
            3 -> {
                // Checking rb_audio enables scoring, and any other id disables it.
                val isSelected = checkedId == R.id.rb_audio
                (target as ExportCustomReadFragment).scoreEnabled =  isSelected
            }
            4 -> {
                with(target as CustomReadEditorActivity) {
                    binding.rgRead.updateRadioButtonStyles()
                    // update the action button text
                    val next = getCheckedRadioIndex(binding.rgRead)
                    viewModel.index = next
                    // An index of 0 shows the submit label, and any other index shows the confirm
                    // label.
                    binding.tvActionBtn.text = if (next == 0) getString(R.string.label_submit) else getString(
                        R.string.label_sure
                    )
                    // move the pager to the checked step without notifying its callback
                    val step = getCheckedRadioIndex(binding.rgRead)
                    with(binding.containerVp) {
                        val listener = onPageChangeListener
                        viewModel.index = step
                        // Removing the callback before setting currentItem keeps the pager's own
                        // page-change handling from reacting to this programmatic move, and
                        // registering the same listener again restores it for user swipes.
                        unregisterOnPageChangeCallback(listener)
                        currentItem = step
                        registerOnPageChangeCallback(listener)
                    }
                }
            }
            5 -> {
                with(target as CorrectionsActivity) {
                    // The fragment is obtained from the adapter for the current page, and onDone
                    // runs only when it implements CorrectionsListener, before selectTab switches
                    // to the checked tab.
                    val fragment = pagerAdapter.createFragment(binding.viewPager2.currentItem)
                    if (fragment is CorrectionsListener)
                        fragment.onDone()
                    selectTab(checkedId)
                }
            }
            6 -> {
                // Only the private choice shows a tip, and other choices do nothing here.
                if (checkedId == R.id.rb_private) {
                    target as ReadingReleaseFragment
                    ToastUtils.showShort(target.getString(R.string.label_release_tips))
                }
            }
            else -> {
                // filter reading record
                var item : DataEvent = if (checkedId == R.id.rb_time) RecordFilterDefaults else if (checkedId == R.id.rb_thumbs_up) ThumbsUpEvent() else ScoreEvent()
                (target as AmReadingActivity).readingViewModel.pagerState.value = item

                // Playback is torn down when nothing plays; each reference is nulled after
                // stopping so no stale player or timer survives the reload.
                if (!target.hasLoadedData) {
                    // stop any audio playback before the records are loaded again
                    AudioPlayerManager.listener = null
                    // The timer is cancelled before its reference is cleared, so it cannot keep
                    // firing after being dropped.
                    AudioPlayerManager.timer?.cancel()
                    AudioPlayerManager.timer = null
                    // Stop runs before release, and the safe calls skip both when no player
                    // exists, after which the reference is cleared.
                    AudioPlayerManager.player?.stop()
                    AudioPlayerManager.player?.release()
                    AudioPlayerManager.player = null
                }
                // Runs on every filter change: records reload with the new filter.
                target.refreshRecords()
            }
        }

    }
}
