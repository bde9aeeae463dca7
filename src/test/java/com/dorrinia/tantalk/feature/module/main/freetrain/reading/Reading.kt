package com.dorrinia.tantalk.feature.module.main.freetrain.reading

import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.core.widget.calendarview.BaseView
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingRepository
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.ReleaseRecordingBody
import com.dorrinia.tantalk.model.SendEventsBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.ZoneId

/** What the reading tests share: opening the screen as the daily sentence card does, a microphone, a calendar tap. */
object Reading {
    val zone: ZoneId = ZoneId.of("Asia/Shanghai")

    /** The stand-in's sentence of a day (the app reads days in Asia/Shanghai). */
    fun sentenceOf(day: LocalDate): String {
        val sentences = arrayOf(
            "Practice makes perfect.", "Every day is a new beginning.", "Actions speak louder than words.",
            "The early bird catches the worm.", "Knowledge is power.", "Time is money.",
            "Where there is a will, there is a way.", "Better late than never.",
            "Rome was not built in a day.", "A friend in need is a friend indeed.")
        return sentences[(day.toEpochDay() % sentences.size).toInt()]
    }

    /** The Practice tab's daily sentence card starts the screen with a plain intent, no extras. */
    fun open(): ActivityController<AmReadingActivity> {
        mediaPlays()
        val intent = Intent(ApplicationProvider.getApplicationContext(), AmReadingActivity::class.java)
        return Robolectric.buildActivity(AmReadingActivity::class.java, intent).setup().visible()
    }

    /** Every clip the app plays "lasts" a second, or ms (Robolectric's player needs to be told). */
    fun mediaPlays(ms: Int = 1000) {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(ms, 0) }
    }

    /** The microphone hears a 440 Hz tone at the given loudness, in real time. */
    fun microphone(amplitude: Double) {
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                var n = 0L
                override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                    val samples = sizeInBytes / 2
                    val b = ByteBuffer.wrap(audioData, offsetInBytes, samples * 2).order(ByteOrder.LITTLE_ENDIAN)
                    for (i in 0 until samples) b.putShort(sample(amplitude))
                    Thread.sleep(samples * 1000L / 16000)
                    return samples * 2
                }

                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = sample(amplitude)
                    Thread.sleep(sizeInShorts * 1000L / 16000)
                    return sizeInShorts
                }

                fun sample(a: Double): Short = (a * Short.MAX_VALUE * Math.sin(2 * Math.PI * 440 * n++ / 16000)).toInt().toShort()
            }
        }
    }

    /** A finger taps the calendar's day cell (year, month 1-12, day) on the page on screen that shows it. */
    fun tapDay(root: View, year: Int, month: Int, day: Int): Boolean {
        val pages = mutableListOf<BaseView>()
        fun walk(v: View) {
            if (v is BaseView && v.isShown && v.getGlobalVisibleRect(Rect())) pages += v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        for (page in pages) {
            val index = page.items.indexOfFirst { it.year == year && it.month == month && it.day == day }
            if (index < 0 || page.width == 0) continue
            val w = size(page, "itemWidth").takeIf { it > 0 } ?: (page.width / 7)
            val h = size(page, "itemHeight")
            val x = (index % 7) * w + w / 2f
            val y = (index / 7) * h + h / 2f
            MineTab.tap(page, PointF(x, y))
            return true
        }
        return false
    }

    /** A user reads the sentence of day (an uploaded take), through the app's API client; returns the record id. */
    fun readAs(backend: BackendStub, phone: String, day: LocalDate, seconds: Double = 1.2): String = runBlocking {
        AppState.logIn(backend, phone)
        val wav = File.createTempFile("take", ".wav")
        wav.writeBytes(wav(seconds, 0.3))
        ReadingRepository().uploadRecording(wav, sentenceId(day).toRequestBody("text/plain".toMediaType())).id
    }

    /** Another user reads the sentence of day and publishes it, through the app's API client; returns the record id. */
    fun publishAs(backend: BackendStub, phone: String, day: LocalDate, seconds: Double = 1.2): String =
        readAs(backend, phone, day, seconds).also { runBlocking { c_2.s().releaseRecording(it, ReleaseRecordingBody(false)) } }

    /** A user likes the recording of day's sentence, through the app's API client. */
    fun likeAs(backend: BackendStub, phone: String, day: LocalDate, recordId: String) = runBlocking {
        AppState.logIn(backend, phone)
        c_2.s().sendEvents(SendEventsBody(MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP, sentenceId(day), recordId))
    }

    /** A user sends a written correction of the recording of day's sentence, through the app's API client; returns its id. */
    fun correctAs(backend: BackendStub, phone: String, day: LocalDate, recordId: String, content: String): String = runBlocking {
        AppState.logIn(backend, phone)
        val text = { s: String -> s.toRequestBody("text/plain".toMediaType()) }
        c_2.s().uploadCorrectionRecord(text(recordId), text(sentenceId(day)), text(content), null, null).data.correctionId
    }

    /** The stand-in's id of a day's sentence. */
    fun sentenceId(day: LocalDate) = "s" + day.toString().replace("-", "")

    /** A 16 kHz mono 16-bit WAV with a 440 Hz tone. */
    fun wav(seconds: Double, amplitude: Double): ByteArray {
        val samples = (seconds * 16000).toInt()
        val b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + 2 * samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(2 * samples)
        for (i in 0 until samples) b.putShort((amplitude * Short.MAX_VALUE * Math.sin(2 * Math.PI * 440 * i / 16000)).toInt().toShort())
        return b.array()
    }

    private fun size(page: BaseView, name: String): Int =
        BaseView::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(page)
}
