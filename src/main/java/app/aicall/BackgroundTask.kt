/*
 * Runs one of several background jobs, picked by the type code given at construction: recording
 * microphone PCM to a cache file and converting it to WAV, ticking a chat duration timer,
 * highlighting unmatched spans, refreshing playback progress, or re-enabling a view. The timer and
 * progress cases post this same instance back to a handler, so one object keeps repeating. The
 * recording case loops on the calling thread and reports through the recorder's listener: onStart,
 * then onAudio for each chunk, then onText with the WAV path, or onError if something fails.
 */
package app.aicall

import android.media.AudioRecord
import android.view.View
import app.media.AudioCache
import app.util.MiscUtils
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ThrottleState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.SpanHighlighter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * One Runnable whose behaviour is chosen by type; data must be the object the chosen branch casts
 * it to, or run throws ClassCastException. Library internals once merged in here (AI agent session
 * start, Alipay and Bugly, SmartRefreshLayout, Glide, engine.io transports, GMS, CPU monitor) were
 * dropped: those kinds now do nothing.
 */
class BackgroundTask(data: Any?, type: Int) : Runnable {
    /**
     * Selects the branch in run; a code with no branch makes run do nothing.
     */
    @JvmField
    val type: Int
    @JvmField
    val data: Any?

    init {
        this.type = type
        this.data = data
    }

    /**
     * Each call runs one pass of the chosen branch; the repeating branches reschedule this same
     * instance rather than looping here.
     */
    override fun run() {
        when (type) {
            7 -> {
                val recorder: VoiceRecorder = data as VoiceRecorder
                val chunkSize = recorder.chunkSize
                val levelQueue = recorder.levelQueue
                val buffer = ByteArray(chunkSize)
                // The millisecond timestamp keeps names distinct between recordings, and any file
                // already at that name is deleted so the stream starts empty.
                val outputFilePath: String = "RecordAudio" + System.currentTimeMillis() + ".pcm"
                val cacheDirPath: String = BaseUtils.getApplicationInstance().cacheDir.absolutePath
                val outputDirPath: String =
                    cacheDirPath + File.separator + "recordings" + File.separator + "pcm"
                val outputDir = File(outputDirPath)
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(outputDir)
                val outputFile: File = outputDir.resolve(outputFilePath)
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                var os: FileOutputStream? = null
                try {
                    os = FileOutputStream(outputFile)
                    // Cleared so levels from an earlier recording are not mixed into this one.
                    levelQueue.clear()
                    recorder.listener?.onStart()
                    // Ends on interrupt, when the AudioRecord is null or no longer recording, or
                    // when read returns a negative error code; a zero-byte read just tries again.
                    while (!Thread.currentThread().isInterrupted) {
                        val audioRecord = recorder.audioRecord
                            ?.takeIf { it.recordingState == AudioRecord.RECORDSTATE_RECORDING }
                            ?: break
                        val bytesRead: Int =
                            audioRecord.read(buffer, 0, chunkSize).takeIf { it >= 0 } ?: break
                        if (bytesRead > 0) {
                            // The listener gets a copy trimmed to bytesRead, since the buffer is
                            // overwritten on the next pass.
                            recorder.listener?.onAudio(buffer.sliceArray(0 until bytesRead))
                            os.write(buffer, 0, bytesRead)
                            if (bytesRead >= 2) {
                                // Only the first sample of each chunk feeds the level: the high
                                // byte keeps its sign and the low byte is masked to 0..255, so
                                // bytes 0x00, 0x40 give 0x4000 = 16384; negative samples add
                                // nothing.
                                val sample =
                                    (buffer[1].toInt() shl 8) or (buffer[0].toInt() and 0xFF)
                                if (sample >= 0) {
                                    // A signed little-endian sample scales to 0..0.5, e.g.
                                    // 0x4000 gives 16384 / 65535, about 0.25.
                                    levelQueue.add(sample.toDouble() / 65535)
                                }
                            }
                        }
                    }
                    val pcmFilePath: String? = outputFile.absolutePath
                    if (pcmFilePath != null) {
                        // Once recording stops, the PCM is converted into a new WAV file from
                        // AudioCache, and the WAV path is what onText receives.
                        val wavFilePath: String = AudioCache.createWavFile().absolutePath
                        MiscUtils.pcmToWav(pcmFilePath, wavFilePath)
                        recorder.listener?.onText(wavFilePath)
                    }
                } catch (e: Throwable) {
                    // Any failure, including a wrong cast of data, goes to onError instead of
                    // escaping the thread.
                    recorder.listener?.onError(e)
                } finally {
                    try {
                        os?.flush()
                        os?.close()
                    } catch (e: IOException) {
                        recorder.listener?.onError(e)
                    }
                }
            }

            8 -> {
                val first = System.currentTimeMillis()
                // endTime is elapsed time, not a clock time: startTime 10000 and now 75000 give
                // 65000.
                val start = (data as ThrottleState)
                // The elapsed milliseconds are kept in endTime, which the chat screen's pause and
                // resume read.
                start.endTime = first - start.startTime
                (start.secondaryListener?.target as ChatViewModel?)?.durationText?.value = com.bumptech.glide.d.d(start.endTime)
                // Posting itself makes a one-second tick that lasts until this runnable is removed
                // from the handler.
                start.handler.postDelayed(this, 1000L)
            }

            9 -> (data as SpanHighlighter).highlightUnmatched()
            10 -> {
                val hear = data as CustomReadHearActivity
                hear.updateProgressUi()
                // Reposts every 300 ms only while playing; once paused, or with no controller, the
                // loop stops until something posts it again.
                if (hear.mediaController?.isPlaying == true) {
                    hear.handler.postDelayed(this, 300L)
                }
            }
            14 -> (data as View).isEnabled = true
            else -> {}
        }
    }
}
