/*
 * Handles clicks on a sentence row, and action chooses the behaviour. Action 0 toggles the Chinese
 * mask, 1 opens the recording dialog once permission is granted, and 2 and 3 pass audio to the
 * view model's uploadAndScore. Any other action opens the scoring details dialog. Every branch
 * first reads adapter.listener and returns if it is null. After that, each branch works through
 * that listener's adapter and activity rather than the adapter given to the constructor.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.os.Bundle
import android.view.View
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingResultListener
import app.aicall.SwitchListener
import app.media.AudioPlayerManager
import app.settings.AppSettings
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemExercisesExpandedBinding
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment
import kotlin.jvm.internal.Ref

class SentenceItemClickListener(
    val adapter: ReadAlongAdapter,
    val position: Int,
    val action: Int,
) : View.OnClickListener {

    constructor(
        adapter: ReadAlongAdapter,
        position: Int,
        binding: ItemExercisesExpandedBinding,
        action: Int,
    ) : this(adapter, position, action)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val ref = adapter.listener ?: return
                val pronunciationSetting =
                    AppSettings.holder.get().getPronunciationSetting() ?: return
                // When autoBlock is off, the click changes nothing. The Unit payload asks
                // RecyclerView for a partial rebind of that row rather than a full one.
                if (pronunciationSetting.autoBlock) {
                    val adapter = ref.adapter
                    val sentence = adapter.items[position]
                    sentence.isMaskChinese = !sentence.isMaskChinese
                    adapter.notifyItemChanged(position, Unit)
                }
            }

            1 -> {
                val ref = adapter.listener ?: return
                ref.activity.let {
                    // Playback is stopped first, even if the permission is then refused.
                    it.stopPlayback()
                    val tips = it.getString(R.string.label_microphone_permissions_spoken_tips)
                    // The dialog opens only when requestRecordPermission returns true; otherwise
                    // the click ends here.
                    if (AudioPlayerManager.requestRecordPermission(it, tips)) {
                        val adapter = ref.adapter
                        RecordingDialogFragment.getInstance(adapter.items[position].sentence)
                            .apply {
                                // The recording is uploaded and scored for this sentence.
                                this.listener = RecordingResultListener { path ->
                                    val viewModel = it.viewModel
                                    launchInViewModelScope(viewModel) {
                                        // adapter.items[position] is read when the recording path
                                        // arrives, not at click time. SubmitRecordingCoroutine is
                                        // built and invoked at once inside the view-model scope.
                                        SubmitRecordingCoroutine(viewModel, adapter.items[position].id, AppSettings.holder.get().vocabularyTypeId, it.readAlongData.vocabularyId, path)()
                                    }
                                }
                            }
                            .show(it.supportFragmentManager, null)
                    }
                }
            }

            2 -> {
                val ref = adapter.listener ?: return
                val viewModel = ref.activity.viewModel
                val adapter = ref.adapter
                // Case 3 makes the same call with mode 1 and passes the saved recording input
                // instead of the sentence audio URL.
                viewModel.uploadAndScore(
                    ref.activity,
                    adapter.items[position].sentenceAudioUrl,
                    adapter.items[position].sentenceAudioUrl,
                    ReadAlongPlaybackListener(adapter, position, 0)
                )
            }

            3 -> {
                val ref = adapter.listener ?: return
                val adapter = ref.adapter
                // Only a row that is loading and not yet playing gets the flag flip and rebind. A
                // row that is loading and already playing falls to the else branch. In that
                // branch, a null scoreInfo or input makes the click do nothing.
                if (adapter.items[position].isLoadingScore &&
                    !adapter.items[position].isPlayingRecording
                ) {
                    // 正在评分且录音未播放时，标记为播放中
                    adapter.items[position].isPlayingRecording = true
                    adapter.notifyItemChanged(position, Unit)
                } else {
                    adapter.items[position].scoreInfo?.input?.let { file ->
                        ref.activity.viewModel.uploadAndScore(
                            ref.activity,
                            file,
                            file,
                            ReadAlongPlaybackListener(adapter, position, 1)
                        )
                    }
                }
            }

            else -> {
                val ref = adapter.listener ?: return
                val sentence = ref.adapter.items[position]
                // Details open only for a sentence that is not loading and already has a score; if
                // either check fails, the click ends silently.
                if (sentence.isLoadingScore) {
                    return
                }
                val vocabularyTypeId = AppSettings.holder.get().vocabularyTypeId
                val activity = ref.activity
                val vocabularyId = activity.readAlongData.vocabularyId
                val sentenceId = sentence.id
                val sentenceName = sentence.sentence
                val sentenceUKPhonetic = sentence.ukAudioUrl
                val sentenceUSPhonetic = sentence.usAudioUrl
                val scoreInfo = sentence.scoreInfo ?: return
                val launchParams =
                    SentenceScoringDialogFragment.LaunchParams(
                        vocabularyTypeId,
                        vocabularyId,
                        sentenceId,
                        sentenceName,
                        sentenceUKPhonetic,
                        sentenceUSPhonetic,
                        scoreInfo
                    )
                // 展示评测详情界面
                SentenceScoringDialogFragment().apply {
                    // Passing the params through arguments instead of a field lets the fragment
                    // recover them after it is recreated.
                    arguments = Bundle().apply {
                        putParcelable("launchParams", launchParams)
                    }

                    // The same ObjectRef goes to both the scoring holder and the dismiss listener,
                    // so a value stored by one is visible to the other.
                    val callbackRef = Ref.ObjectRef<Any?>()

                    this.scoringCallbackHolder = ScoringCallbackHolder(callbackRef, 0)

                    // The number 16 chooses the action SwitchListener runs on dismiss.
                    this.dismissListener = SwitchListener(callbackRef, activity, 16)
                }.show(activity.supportFragmentManager, null)
            }
        }
    }
}
