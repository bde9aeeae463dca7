/*
 * Handles clicks on a SpokenAdapter row. The action code fixed at construction chooses one of four
 * behaviours: start a read-along recording, play the sentence audio, replay the user's recording,
 * or open the scoring dialog. Each branch first resolves the adapter's listener, then that
 * listener's own adapter, then the item at the stored position, and returns silently if any link
 * is null. Playback goes through the fragment's view model with a SpokenPlaybackCallback that
 * carries the position and a mode flag. Dialogs are shown on the fragment's child fragment
 * manager.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.aicall.SwitchListener
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoringCallbackHolder
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment
import kotlin.jvm.internal.Ref

/**
 * SpokenAdapter.Item 的点击事件监听器
 */
class SpokenItemClickListener(
    private val adapter: SpokenAdapter, private val position: Int,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // 跟读
            0 -> {
                val listener = adapter.listener ?: return
                // This local shadows the constructor's adapter, so item lookup, context and change
                // notifications all use the listener's adapter from here on.
                val adapter = listener.adapter
                val item = adapter.getItemAt(position) ?: return
                val sentence = item.spokenSentence ?: return
                val fragment = listener.fragment
                // Playback is stopped before the permission check, so it halts even when
                // permission is refused and no dialog opens.
                fragment.stopPlayback()
                // 录音前先处理权限
                if (AudioPlayerManager.requestRecordPermission(
                        adapter.context,
                        fragment.getString(R.string.label_microphone_permissions_spoken_tips),
                    )
                ) {
                    // The recording dialog is created only when requestRecordPermission returns
                    // true; otherwise the click ends here.
                    val dialog = RecordingDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putString("KEY_SENTENCE", sentence.sentence)
                    }
                    dialog.listener = SwitchListener(fragment, sentence, 22)
                    dialog.show(fragment.childFragmentManager, null)
                }
            }

            // 播放单句
            1 -> {
                val listener = adapter.listener ?: return
                val adapter = listener.adapter
                val item = adapter.getItemAt(position) ?: return
                val fragment = listener.fragment
                with(fragment.viewModel) {
                    (fragment.activity as? AppCompatActivity)?.run {
                        // The same audio URL is passed twice. The callback's last argument is mode
                        // 0 here, against mode 1 in the recording branch. If the fragment's
                        // activity is not an AppCompatActivity, nothing plays.
                        playSentence(
                            this,
                            item.spokenSentence.sentenceAudioUrl,
                            item.spokenSentence.sentenceAudioUrl,
                            SpokenPlaybackCallback(item, adapter, position, 0),
                        )
                    }
                }
            }
            // 播放单句录音
            2 -> {
                val listener = adapter.listener ?: return
                val adapter = listener.adapter
                val item = adapter.getItemAt(position) ?: return
                val sentence = item.spokenSentence ?: return
                // While the score is still loading, the click only marks the recording as playing
                // and refreshes the row with a Unit payload, which RecyclerView forwards to a
                // partial bind. No audio starts in this branch.
                if (sentence.isLoadingScore && !sentence.isPlayingRecording) {
                    sentence.isPlayingRecording = true
                    adapter.notifyItemChanged(position, Unit)
                } else {
                    // Once loading is over, replay needs the recorded input URI from scoreInfo;
                    // without one the click does nothing.
                    sentence.scoreInfo?.input?.also { uri ->
                        val fragment = listener.fragment
                        with(fragment.viewModel) {
                            (fragment.activity as? AppCompatActivity)?.run {
                                // Unlike the sentence-playback branch, this callback receives the
                                // sentence itself rather than the item, and uses mode 1.
                                playSentence(
                                    this,
                                    uri,
                                    uri,
                                    SpokenPlaybackCallback(sentence, adapter, position, 1),
                                )
                            }
                        }
                    }
                }
            }
            // 打开评分界面
            else -> {
                val listener = adapter.listener ?: return
                val item = listener.adapter.getItemAt(position) ?: return
                val sentence = item.spokenSentence ?: return
                // The scoring dialog opens only after loading has finished and scoreInfo is
                // present.
                if (!sentence.isLoadingScore) {
                    val fragment = listener.fragment
                    sentence.scoreInfo?.also { scoreInfo ->
                        val params = SentenceScoringDialogFragment.LaunchParams(
                            fragment.viewModel.spokenTypeId,
                            sentence.vocabularyId,
                            sentence.sentenceId,
                            sentence.sentence,
                            sentence.ukAudioUrl,
                            sentence.usAudioUrl,
                            scoreInfo,
                        )
                        val dialog = SentenceScoringDialogFragment()
                        // The launch parameters travel as a Parcelable argument. They bundle the
                        // view model's type id with the sentence's ids, text, both accent audio
                        // URLs and the score.
                        dialog.arguments = Bundle().apply {
                            putParcelable("launchParams", params)
                        }
                        // 两个回调共享同一个状态
                        val state = Ref.ObjectRef<Any?>()
                        // The same ObjectRef is handed to the scoring callback and the switch
                        // listener, so a flag set by one is seen by the other.
                        dialog.scoringCallbackHolder = ScoringCallbackHolder(state, 1)
                        dialog.dismissListener = SwitchListener(state, fragment, 21)
                        dialog.show(fragment.childFragmentManager, null)
                    }
                }
            }
        }
    }
}
