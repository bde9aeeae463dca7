/*
 * Polls every 100 ms until the shared audio player stops playing. It then shows the reading
 * release page in the activity's pager, together with a web-view task built from the upload
 * status.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.ReadingReleaseFragment
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.UploadReadingRecordingResult
import kotlinx.coroutines.delay
import app.media.AudioPlayerManager

class PlaybackWaitAndShowRelease(
    private val activity: AmReadingActivity,
    private val status: LoadStatus<UploadReadingRecordingResult>
) {
    suspend operator fun invoke() {
        // A null player counts as not playing, so the loop ends at once.
        while (AudioPlayerManager.player?.isPlaying == true) {
            delay(100)
        }

        activity.viewPagerFragment?.showFragment(
            ReadingReleaseFragment().apply {
                readingCallback = AmReadingTabCallbacks(this@PlaybackWaitAndShowRelease.activity, 7)
            }, true, WebViewCallTask(status, activity, 4)
        )
    }
}
