/*
 * A lifecycle observer that reacts when the observed activity pauses: it releases the activity's
 * screen-on hold and stops the shared audio player, first clearing its audio id and timer and
 * telling the listener it stopped.
 */
package com.dorrinia.tantalk.core.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorrinia.tantalk.core.extension.releaseKeepScreenOn
import app.media.AudioPlayerManager

class GlobalAudioPlayerManagerPlaySound1(val activity: AppCompatActivity) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        activity.releaseKeepScreenOn()
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }
}
