/*
 * Player callbacks for two uses chosen by extra. Kind 0 forwards completion to the fragment's
 * playDelay handler and otherwise does nothing. Any other kind shows the pause icon on ivPlay
 * while playing and restores the play icon on stop or completion. Pause, resume and cancel have no
 * effect.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import app.collections.j0_2
import app.media.AudioPlayer

class RemediationPlaybackListener(private val fragment: RemediationFragment, private val extra: Int) : AudioPlayer {

    override fun onStart() {
        when (extra) {
            0 -> return
            else ->
                fragment.binding.ivPlay.setImageDrawable(
                    fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_pause_remediation) }
                )
        }
    }

    override fun onPause() {
    }

    override fun onStop() {
        when (extra) {
            // Routes to onCancel, which is empty, so stopping kind 0 changes nothing.
            0 -> onCancel()
            else -> fragment.binding.ivPlay.setImageDrawable(
                fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_remediation) }
            )
        }
    }

    override fun onResume() {
    }

    override fun onPrepared() {
        when (extra) {
            // Both kinds make the same call.
            0 -> j0_2.i()
            else -> j0_2.i()
        }
    }

    override fun onError(): Boolean {
        when (extra) {
            0 -> onCancel()
            else -> onCancel()
        }
        // Returns false after onCancel for both kinds.
        return false
    }

    override fun onCancel() {
    }

    override fun onCompletion() {
        when (extra) {
            // Completion for kind 0 is handed to playDelay as message 0.
            0 -> fragment.playDelay.sendEmptyMessage(0)
            else -> fragment.binding.ivPlay.setImageDrawable(
                fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_remediation) }
            )
        }
    }

    private fun clearPlayback() {
    }

    private fun resetTimer() {
    }

    private fun releaseRecorder() {
    }

    private fun cancelTimer() {
    }

    private fun hideControls() {
    }

    private fun releasePlayer() {
    }

    private fun dismissPopup() {
    }
}
