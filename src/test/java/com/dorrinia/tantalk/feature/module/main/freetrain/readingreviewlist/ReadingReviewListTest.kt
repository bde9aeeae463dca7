/*
 * Robolectric tests cover the reading history, reached by tapping fabNewRecord on the daily
 * sentence screen. One phone number publishes in both tests. sentences() forces a measure and
 * layout of rv_review so its rows are bound, then reads each row's sentence text. The first test
 * publishes on two days, with a like and a correction on today's take, and checks order, reading
 * order, spacing and the back button. The second points AppSettings.instance.host at a port where
 * nothing listens, checks the failure placeholder, then restores the host and retries.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.ServerSocket
import java.time.LocalDate

/** The reading history, opened from the daily sentence screen's button. */
@RunWith(RobolectricTestRunner::class)
class ReadingReviewListTest {
    private lateinit var backend: BackendStub
    /**
     * Publishes in both tests, and the history is opened as this user.
     */
    private val phone = "13800000181"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun openHistory(): ReadingReviewListActivity {
        val reading = Reading.open().get()
        // MineTab.tap returns the activity that the tap on fabNewRecord starts.
        return MineTab.tap<ReadingReviewListActivity>(reading, reading.binding.fabNewRecord)
    }

    private fun sentences(activity: ReadingReviewListActivity): List<String> {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_review)
        // The width is exactly 1080 px and the height at most 4000 px. Only laid-out children
        // count in childCount, so this layout is what makes the rows readable.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(rv.left, rv.top, rv.left + 1080, rv.top + rv.measuredHeight)
        // mapNotNull skips children that have no tv_sentence.
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_sentence)?.text?.toString() }
    }

    @Test
    fun publishedReadingsAreListedNewestFirst() {
        val today = LocalDate.now()
        Reading.publishAs(backend, phone, today.minusDays(1))
        backend.setPlus(phone, true) // a second publication the same day needs plus
        val id = Reading.publishAs(backend, phone, today)
        // Today's take has a like and a correction, so its row shows both counts.
        Reading.likeAs(backend, "13800000182", today, id)
        Reading.correctAs(backend, "13800000183", today, id, "Stress the first word.")
        AppState.logIn(backend, phone)
        val activity = openHistory()
        AppState.waitFor { sentences(activity).size == 2 }
        // Newest first, so today's sentence comes before yesterday's.
        assertEquals(listOf(Reading.sentenceOf(today), Reading.sentenceOf(today.minusDays(1))), sentences(activity))
        // The first row reads its date, sentence, score and counts, then its time, apart from the next row.
        MineTab.assertReadingOrder(activity, R.id.tv_day, R.id.tv_month, R.id.tv_sentence, R.id.tv_explanation,
            R.id.tv_score, R.id.tv_release_num, R.id.tv_thumbs_num, R.id.tv_correction_num, R.id.tv_update_time)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_review)
        // The first row's bottom lies above the second row's top, so a gap separates them.
        assertTrue(rows.getChildAt(0).bottom < rows.getChildAt(1).top)
        Screen.write(File("target/screens/reading/history"))
        MineTab.tap(activity.binding.ivBack)
        // The back button finishes the history activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedLoadShowsRetryAndRetryingLoadsTheList() {
        Reading.publishAs(backend, phone, LocalDate.now())
        val host = AppSettings.instance.host
        val reading = Reading.open().get()
        // Either section counts as the daily screen having loaded.
        AppState.waitFor { reading.binding.dailySentenceL.root.isShown || reading.binding.reasoningDetailSection.root.isShown }
        // The network goes away: the host answers nothing.
        AppSettings.instance.host = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/"
        // The history opens after the host change, so its first load fails.
        val activity = MineTab.tap<ReadingReviewListActivity>(reading, reading.binding.fabNewRecord)
        val retry = activity.findViewById<View>(R.id.place_holder).findViewById<TextView>(R.id.bt_action)
        AppState.waitFor { retry.isShown }
        assertTrue(retry.isShown)
        assertEquals(activity.getString(R.string.label_load_failed),
            activity.findViewById<View>(R.id.place_holder).findViewById<TextView>(R.id.text_view).text.toString())

        // The host is restored before retrying, so the retry can load.
        AppSettings.instance.host = host
        retry.performClick()
        AppState.waitFor { sentences(activity).isNotEmpty() }
        assertEquals(listOf(Reading.sentenceOf(LocalDate.now())), sentences(activity))
    }
}
