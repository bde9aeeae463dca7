package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.aicall.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Records 16 kHz mono PCM from the microphone; BackgroundTask kind 7 runs the read loop and
 * hands chunks, the WAV path and errors to [listener].
 */
class VoiceRecorder {

    /** Called with the recording's start, its audio chunks, the WAV path and errors. */
    @Volatile
    var listener: SpeechCallback? = null

    @Volatile
    var audioRecord: AudioRecord? = null

    var recordTask: Future<*>? = null

    val chunkSize: Int =
        maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 3200)

    /** Levels (0..1) of the chunks read since the last poll. */
    val levelQueue = ConcurrentLinkedQueue<Double>()

    val isRecording: Boolean
        get() = audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING

    /** Highest level read since the last call; the queue is drained. */
    val maxLevel: Double
        get() {
            var max = 0.0
            while (true) {
                val level = levelQueue.poll() ?: break
                if (level > max) max = level
            }
            return max
        }

    @SuppressLint("MissingPermission")
    @Synchronized
    fun startRecording() {
        if (isRecording) return
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, chunkSize * 2)
        audioRecord = record
        try {
            record.startRecording()
        } catch (e: Exception) {
            audioRecord = null
            record.release()
            listener?.onError(e)
            return
        }
        recordTask = executor.submit(BackgroundTask(this, 7))
    }

    @Synchronized
    fun stopRecording() {
        val record = audioRecord ?: return
        audioRecord = null
        try {
            record.stop()
        } catch (e: IllegalStateException) {
            listener?.onError(e)
        }
        val task = recordTask
        // The read loop is waited for before the recorder is released.
        releaser.execute {
            try {
                task?.get()
            } catch (_: Exception) {
            } finally {
                record.release()
            }
        }
    }

    /** Starts with the listener already set. */
    fun start() = startRecording()

    /** Starts a take reporting to [endListener]; [scope] is handed back on start. */
    fun start(scope: CoroutineScope, endListener: OnEndRecordingListener) {
        listener = object : SpeechCallback {
            override fun onAudio(data: ByteArray?) {}
            override fun onError(error: Throwable?) {
                endListener.onError(error as? Exception ?: Exception(error))
            }
            override fun onStart() = endListener.onStart(scope)
            override fun onText(text: String) = endListener.onEnd(text)
        }
        startRecording()
    }

    /** Stops and keeps the listener, so the finished file is still reported. */
    fun stop() = stopRecording()

    /** Stops without reporting the take. */
    fun cancel() {
        listener = null
        stopRecording()
    }

    interface OnEndRecordingListener {
        fun onStart(scope: CoroutineScope)
        fun onEnd(tmpPath: String)
        fun onError(e: Exception)
    }

    companion object {
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT

        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
        private val releaser: ExecutorService = Executors.newSingleThreadExecutor()

        @Volatile
        private var shared: VoiceRecorder? = null

        /** The shared recorder. */
        @JvmStatic
        var instance: VoiceRecorder
            @JvmName("getSharedInstance") get() = getInstance()
            set(value) { shared = value }

        @JvmStatic
        fun getInstance(): VoiceRecorder {
            shared?.let { return it }
            synchronized(this) {
                return shared ?: VoiceRecorder().also { shared = it }
            }
        }
    }
}
