/*
 * Mirrors one row's playback state in the list. Each event rereads adapter.a[position], casts it
 * to ReadSentenceUiModel, copies it with a new state and passes the copy to activity.adapter.q, so
 * fields changed on the row in the meantime are kept. An item that is not a ReadSentenceUiModel,
 * or a position out of range, throws. Prepared, stop and completion all go through onPause and set
 * END.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import app.media.AudioPlayer

internal class SentenceStateCallback(
    private val activity: CustomReadDetailActivity,
    private val position: Int,
    private val adapter: CustomReadDetailAdapter,
    private val kind: Int
) : AudioPlayer {
    // kind 0 tracks the recording playback state, any other kind the sentence playback state
    override fun onStartPlaying() {
        activity.adapter.q(
            position,
            if (kind == 0) (adapter.a[position] as ReadSentenceUiModel).copy(recordingPlayState = PlayState.START)
            else (adapter.a[position] as ReadSentenceUiModel).copy(playState = PlayState.START)
        )
    }

    /**
     * Preparation marks the row END before returning false.
     */
    override fun onPrepared(): Boolean {
        onPause()
        return false
    }

    override fun onStart() {
    }

    override fun onPause() {
        activity.adapter.q(
            position,
            if (kind == 0) (adapter.a[position] as ReadSentenceUiModel).copy(recordingPlayState = PlayState.END)
            else (adapter.a[position] as ReadSentenceUiModel).copy(playState = PlayState.END)
        )
    }

    override fun onStop() {
        onPause()
    }

    override fun onDone() {
    }

    /**
     * Failure sets LOADING rather than END, after calling j0_2.i().
     */
    override fun onFailure() {
        app.collections.j0_2.i()
        activity.adapter.q(
            position,
            if (kind == 0) (adapter.a[position] as ReadSentenceUiModel).copy(recordingPlayState = PlayState.LOADING)
            else (adapter.a[position] as ReadSentenceUiModel).copy(playState = PlayState.LOADING)
        )
    }

    override fun onCompletion() {
        onPause()
    }
}
