/*
 * Marks the view model's player state STARTED and refreshes the UI. It then either loads the given
 * URL or resumes the current player. Finally it seeks to the stored progress fraction of the
 * player's duration and syncs the progress display.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

/** 开始播放：更新播放状态，必要时先加载新的音频，再按当前进度跳转。 */
internal class StartPlaybackCoroutine2(
    private val activity: AmReadingDetailActivity,
    private val isChange: Boolean,
    private val audioUrl: String,
) {
    suspend operator fun invoke() {
        activity.viewModel.playerState.value = PlaybackState.STARTED
        activity.refreshPlayingUi()
        // isChange decides between loading audioUrl afresh and resuming what the player already
        // holds.
        if (isChange) activity.loadAudio(audioUrl) else activity.player.start()
        val duration = activity.player.duration
        val p = activity.viewModel.playerState.progress
        // The position is the duration scaled by progress and rounded, e.g. 120000 × 0.25 gives
        // 30000; Math.rint rounds halves to the even neighbour.
        val seekTo = Math.rint((duration * p).toDouble()).toFloat().toInt()
        activity.player.seekTo(seekTo)
        activity.syncPlaybackProgress()
    }
}
