package app.media

import android.app.Activity
import android.media.MediaPlayer
import android.media.PlaybackParams
import media.ActivityUiRunnable

/** Starts the prepared clip at its speed and start bound, then tells the listener on the UI thread. */
class AudioPreparedListener(
    private val player: MediaPlayer,
    private val params: PlayParams,
    private val activity: Activity,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.playbackParams = PlaybackParams().setSpeed(params.playBackSpeed.toFloat())
        player.seekTo(params.startMillis)
        player.start()
        activity.runOnUiThread(ActivityUiRunnable(activity, 1, params))
    }
}
