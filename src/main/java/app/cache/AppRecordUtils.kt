package app.cache

import android.content.Context
import android.content.Intent
import aiagent.AgentErrorCode
import aiagent.AgentState
import aiagent.NetworkQuality
import aiagent.VoicePrintStatus
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity

/**
 * The call engine's callback contract that concrete subclasses implement, plus the practice intent
 * helper. Library internals once mixed in here (device id store, checksum, task cache, math checks,
 * serial descriptor builders) were dropped: nothing in the app calls them.
 */
abstract class AppRecordUtils {
    companion object {

        /**
         * The extra keys must match what CustomReadHearActivity reads. A null context is passed
         * straight to Intent.
         */
        @JvmStatic
        fun createPracticeIntent(context: Context?, practiceTitle: String, practiceId: String): Intent {
            return Intent(context, CustomReadHearActivity::class.java).apply {
                putExtra("KEY_PRACTICE_TITLE", practiceTitle)
                putExtra("KEY_PRACTICE_ID", practiceId)
            }
        }
    }

    abstract fun setKey(key: String)

    abstract fun setActive(active: Boolean)

    abstract fun recordEvent(index: Int, value: String)

    abstract fun setCallback(name: String, receiver: NetworkQuality)

    abstract fun refresh()

    abstract fun clearCache()

    abstract fun flush()

    abstract fun stop()

    abstract fun setDebug(enabled: Boolean)

    abstract fun release()

    abstract fun setListener(listener: AgentErrorCode)

    abstract fun applyDiff(src: AgentState, dst: AgentState)

    abstract fun setToken(token: String)

    abstract fun start()

    abstract fun setName(name: String)

    abstract fun reportStatus(status: Int, code: String)

    abstract fun configure(key: String, active: Boolean, mask: Int, level: VoicePrintStatus)

    abstract fun notifyProgress(progress: Int, message: String)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun logMessage(level: Int, tag: String, enabled: Boolean)
}
