package app.media

import android.os.CountDownTimer
import java.lang.ref.WeakReference

/**
 * Resend countdown for verification codes: ticks once a second, handing the target (held weakly,
 * so null once it is gone) and the milliseconds left to onTick, and the target to onEnd at the end.
 */
class CountdownTimer<T>(
    target: T,
    duration: Long,
    private val onTick: (T?, Long) -> Any?,
    private val onEnd: (T?) -> Any?,
) {
    private val targetRef = WeakReference(target)

    var isRunning = false
        private set

    private val timer = object : CountDownTimer(duration, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            onTick(targetRef.get(), millisUntilFinished)
        }

        override fun onFinish() {
            isRunning = false
            onEnd(targetRef.get())
        }
    }

    fun start(): CountdownTimer<T> {
        isRunning = true
        timer.start()
        return this
    }

    fun cancel() {
        timer.cancel()
        isRunning = false
    }
}
