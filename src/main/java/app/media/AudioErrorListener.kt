package app.media

import android.app.Activity
import android.media.MediaPlayer

/** Clears the current clip on a player error; the listener decides whether it was handled. */
class AudioErrorListener(private val activity: Activity) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        return AudioPlayerManager.listener?.onError() ?: false
    }
}
