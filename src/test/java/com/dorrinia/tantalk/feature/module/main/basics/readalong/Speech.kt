package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin

/** The microphone and the clock of the recording tests. */
object Speech {
    /** How many times the app read the microphone. */
    val reads = AtomicInteger()

    /** Robolectric's player needs to be told a clip's length: every clip lasts half a second. */
    fun clips() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }

    /** The microphone: a 440 Hz tone at this amplitude (0 is silence), delivered in real time. */
    fun microphone(amplitude: Double) = ShadowAudioRecord.setSourceProvider {
        object : ShadowAudioRecord.AudioRecordSource {
            var n = 0L
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                reads.incrementAndGet()
                val samples = minOf(size, 3200) / 2
                for (i in 0 until samples) {
                    val v = (amplitude * Short.MAX_VALUE * sin(2 * PI * 440 * (n + i) / 16000)).toInt()
                    data[offset + 2 * i] = v.toByte()
                    data[offset + 2 * i + 1] = (v shr 8).toByte()
                }
                n += samples
                Thread.sleep(samples * 1000L / 16000)
                return samples * 2
            }
        }
    }

    /** Runs the main looper with its clock following real time until done() holds, at most 15 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    fun pass(millis: Long) {
        val end = System.currentTimeMillis() + millis
        until { System.currentTimeMillis() >= end }
    }
}
