/*
 * Acts as the audio player callback for the ask-questions dialog, with kind choosing its
 * behaviour. With kind 0, completion sends message 0 through bindingPrompt, while start and stop
 * change nothing visible. Any other kind shows the pause icon on the foreground button when
 * playback starts, and the play icon on stop or completion. onPrepared calls
 * app.collections.j0_2.i() for every kind. Pause, resume and cancel do nothing, and errors run
 * onCancel and return false.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import androidx.core.content.ContextCompat
import app.media.AudioPlayer
import com.dorrinia.tantalk.R

/**
 * 提问弹窗的播放回调：
 *   kind 0 → 播放完成时通过 handler 发送消息 0
 *   其他   → 开始时显示暂停图标，停止或完成时显示播放图标
 */
internal class RemediationPlayerCallback(
    private val fragment: AskQuestionsFragment,
    private val kind: Int,
) : AudioPlayer {
    override fun onStop() {
        // Stop and completion set the same play icon for non-zero kinds.
        when (kind) {
            // For kind 0, stopping only calls onCancel, which is empty.
            0 -> onCancel()
            else -> fragment.binding.foregroundBtn.setImageDrawable(
                fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_remediation) }
            )
        }
    }

    override fun onPrepared() {
        app.collections.j0_2.i()
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onCancel() {}

    override fun onError(): Boolean {
        onCancel()
        return false
    }

    override fun onCompletion() {
        when (kind) {
            // Message 0 is sent only on natural completion, not when playback is stopped.
            0 -> fragment.bindingPrompt.sendEmptyMessage(0)
            else -> fragment.binding.foregroundBtn.setImageDrawable(
                fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_remediation) }
            )
        }
    }

    override fun onStart() {
        // If the fragment has no context, null is passed to the button instead of an icon.
        when (kind) {
            0 -> Unit
            else -> fragment.binding.foregroundBtn.setImageDrawable(
                fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_pause_remediation) }
            )
        }
    }
}
