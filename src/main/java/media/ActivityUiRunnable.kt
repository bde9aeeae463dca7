package media

import android.app.Activity
import android.os.CountDownTimer
import app.media.AudioPlayerManager
import app.media.PlayParams
import com.dorrinia.tantalk.core.extension.keepScreenOn
import com.dorrinia.tantalk.core.extension.releaseKeepScreenOn

/**
 * UI-thread step of the shared player: kind 0 the clip completed, kind 1 the clip was prepared
 * and started (params then holds the clip's bounds).
 */
class ActivityUiRunnable(
    private val activity: Activity,
    private val kind: Int,
    private val params: PlayParams? = null,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.releaseKeepScreenOn()
                AudioPlayerManager.listener?.onCompletion()
            }

            else -> {
                activity.keepScreenOn()
                AudioPlayerManager.listener?.onPrepared()
                val clip = params ?: return
                // Only one countdown drives playback at a time; it stops a clip at its end bound.
                AudioPlayerManager.timer?.cancel()
                val duration = clip.endMillis.toLong() - clip.startMillis
                AudioPlayerManager.timer = object : CountDownTimer(maxOf(300L, duration), 30L) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        if (clip.endMillis == Int.MAX_VALUE) return
                        AudioPlayerManager.player?.pause()
                        AudioPlayerManager.audioId = null
                        AudioPlayerManager.timer = null
                        activity.runOnUiThread(ActivityUiRunnable(activity, 0))
                    }
                }.start()
            }
        }
    }
}
