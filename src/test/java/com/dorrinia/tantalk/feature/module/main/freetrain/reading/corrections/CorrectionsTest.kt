package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.widget.EditText
import android.widget.RadioButton
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.WithDrawCorrectionFragment
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The corrections centre, opened from the daily sentence screen: corrections others sent to my recordings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CorrectionsTest {
    private lateinit var backend: BackendStub
    private val author = "13800000201"
    private val corrector = "13800000202"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun rows(activity: CorrectionsActivity, list: Int = R.id.list): List<View> {
        val page = activity.pagerAdapter.getFragments().firstOrNull { it.isResumed } ?: return emptyList()
        val rv = page.view?.findViewById<RecyclerView>(list) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun names(activity: CorrectionsActivity, list: Int = R.id.list): List<String> =
        rows(activity, list).mapNotNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /** The daily sentence screen's corrections button opens the centre. */
    private fun openCentre(): CorrectionsActivity {
        val reading = Reading.open().get()
        return MineTab.tap<CorrectionsActivity>(reading, reading.binding.buttonClose)
    }

    @Test
    fun aCorrectionSentToMyRecordingIsListed() {
        val id = Reading.publishAs(backend, author, LocalDate.now())
        AppState.logIn(backend, corrector)
        runBlocking {
            val text = { s: String -> s.toRequestBody("text/plain".toMediaType()) }
            c_2.s().uploadCorrectionRecord(text(id), text("s" + LocalDate.now().toString().replace("-", "")),
                text("Stress the first word."), null, null)
        }
        AppState.logIn(backend, author)
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })

        val activity = openCentre()
        MineTab.tap(activity.findViewById<View>(R.id.rb_other))
        AppState.waitFor { names(activity).isNotEmpty() }
        assertEquals(listOf("User 0201"), names(activity))
        Screen.write(File("target/screens/reading/corrections"))
        // A finger on the row's Play downloads and plays its take (6 s): its slider moves part way; a second tap pauses it, a third resumes it.
        Reading.mediaPlays(6000)
        val page = activity.pagerAdapter.getFragments().first { it.isResumed } as CorrectedAmReadingFragment
        val row = { rows(activity).first { it.findViewById<View>(R.id.iv_play) != null } }
        // The row reads in order: the reader's name, the date, the sentence, the overall score, the part scores, then Play.
        val top = { id: Int -> IntArray(2).also { row().findViewById<View>(id).getLocationInWindow(it) }[1] }
        val order = listOf(R.id.tv_name, R.id.tv_date, R.id.tv_sentence, R.id.tv_score, R.id.tv_accuracy_score, R.id.tv_fluency_score, R.id.iv_play).map(top)
        assertTrue(order.toString(), order.zipWithNext().all { (a, b) -> a < b })
        MineTab.tap(row().findViewById(R.id.iv_play))
        AppState.waitFor { page.player.isPlaying }
        assertTrue(page.player.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val slider = row().findViewById<com.google.android.material.slider.Slider>(R.id.slider)
        assertTrue("${slider.value} of ${slider.valueTo}", slider.value > slider.valueFrom && slider.value < slider.valueTo)
        MineTab.tap(row().findViewById(R.id.iv_play))
        assertFalse(page.player.isPlaying)
        MineTab.tap(row().findViewById(R.id.iv_play))
        assertTrue(page.player.isPlaying)
        MineTab.tap(activity.binding.ivBack)
        assertTrue(activity.isFinishing)
    }

    /**
     * The author's recording asks for corrections; the corrector, with days of published recordings
     * (the count the main screen gets from GET /daily_sentence), opens the centre on the explore tab,
     * where it is listed. Returns the centre, the recording's id and its explore row.
     */
    private fun exploreAs(days: Long): Triple<CorrectionsActivity, String, View> {
        val id = Reading.publishAs(backend, author, LocalDate.now())
        runBlocking { c_2.s().requestCorrection(id) }
        AppState.logIn(backend, corrector)
        backend.setPlus(corrector, true) // more than one recording a day
        for (i in 0L until days) Reading.publishAs(backend, corrector, LocalDate.now(Reading.zone).minusDays(i))

        Home.open(backend, corrector)
        AppState.waitFor { AppSettings.instance.cumulativeDays >= days }
        assertEquals(days.toInt(), AppSettings.instance.cumulativeDays)

        val centre = openCentre()
        assertTrue(centre.findViewById<RadioButton>(R.id.rb_explore).isChecked)
        AppState.waitFor { names(centre, R.id.rv_explore_mrrs).isNotEmpty() }
        assertEquals(listOf("User 0201"), names(centre, R.id.rv_explore_mrrs))
        return Triple(centre, id, rows(centre, R.id.rv_explore_mrrs).first { it.findViewById<View>(R.id.tv_name) != null })
    }

    /** Opens the explore row's recording; its record has loaded (its author's name shows). */
    private fun detailOf(centre: CorrectionsActivity, id: String, row: View): AmReadingDetailActivity {
        val detail = MineTab.tap<AmReadingDetailActivity>(centre, row.findViewById(R.id.tv_name))
        assertEquals(id, detail.intent.getStringExtra("KEY_RECORD_ID"))
        AppState.waitFor { detail.binding.tvName.text.toString() == "User 0201" && detail.binding.correctionButton.isShown }
        return detail
    }

    /** The detail's correction button opens the correction sheet. */
    private fun sheetOf(detail: AmReadingDetailActivity): RemediationFragment {
        MineTab.tap(detail.binding.correctionButton)
        AppState.waitFor { detail.supportFragmentManager.fragments.any { it is RemediationFragment && it.isResumed } }
        val sheet = detail.supportFragmentManager.fragments.firstOrNull { it is RemediationFragment } as RemediationFragment?
        return checkNotNull(sheet) { "no correction sheet; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }
    }

    /** A reader with 7 days finds another user's recording on the explore tab, opens it and corrects it. */
    @Test
    fun aReaderCorrectsARecordingFromTheExploreList() {
        val (centre, id, row) = exploreAs(7)
        val detail = detailOf(centre, id, row)
        val open = { sheetOf(detail) }
        // Its close button closes it.
        MineTab.tap(open().requireView().findViewById(R.id.iv_close))
        AppState.waitFor { detail.supportFragmentManager.fragments.none { it is RemediationFragment } }
        val sheet = open()
        val comment = sheet.requireView().findViewById<EditText>(R.id.et_comment)
        val submit = sheet.requireView().findViewById<TextView>(R.id.bt_submit)
        assertEquals(listOf(detail.getString(R.string.hint_correction), detail.getString(R.string.label_submit)), listOf(comment.hint.toString(), submit.text.toString()))
        comment.setText("Stress the first word.")
        MineTab.tap(submit)
        AppState.waitFor { runBlocking { c_2.s().getMorningReadRecord(id).data.correctionList.isNotEmpty() } }
        assertEquals("Stress the first word.", runBlocking { c_2.s().getMorningReadRecord(id).data.correctionList.single().content })
        AppState.waitFor { Screen.texts().contains("Stress the first word.") }
        assertTrue(Screen.texts().contains("Stress the first word."))
        Screen.write(File("target/screens/reading/corrections-explore"))

        // The corrector withdraws it: the row's more button, then Withdraw on its sheet.
        MineTab.tap(detail.binding.correctionsRecycler.findViewById(R.id.iv_more))
        AppState.waitFor { detail.supportFragmentManager.fragments.any { it is WithDrawCorrectionFragment && it.isResumed } }
        val withdraw = detail.supportFragmentManager.fragments.first { it is WithDrawCorrectionFragment }
        MineTab.tap(withdraw.requireView().findViewById(R.id.b_withdraw))
        AppState.waitFor { runBlocking { c_2.s().getMorningReadRecord(id).data.correctionList.isEmpty() } }
        assertTrue(runBlocking { c_2.s().getMorningReadRecord(id).data.correctionList.isEmpty() })
    }

    /** The correction sheet reads the sentence, then its overall score, then the parts; a finger on its play button plays (its slider moving), pauses and resumes the take. */
    @Test
    fun theCorrectionSheetShowsTheScoresInOrderAndPlaysTheTake() {
        val (centre, id, row) = exploreAs(7)
        val sheet = sheetOf(detailOf(centre, id, row))
        Reading.mediaPlays(6000)
        val lines = listOf(R.id.tv_sentence, R.id.tv_score, R.id.tv_accuracy_score, R.id.tv_fluency_score, R.id.tv_integrity_score, R.id.tv_standard_score)
            .map { sheet.requireView().findViewById<TextView>(it) }
        assertTrue(lines.all { it.text.isNotEmpty() } && lines.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        // Nothing records yet: the recording bars stay hidden.
        assertFalse(sheet.binding.recordingIndicator.isShown || sheet.binding.recordingProgressIndicator.isShown)
        MineTab.tap(sheet.binding.ivPlay)
        AppState.waitFor { sheet.player.isPlaying }
        assertTrue(sheet.player.isPlaying)
        // Part way through the 6 s take, its slider stands between its ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val slider = sheet.binding.slider
        assertTrue("${slider.value} of ${slider.valueTo}", slider.value > slider.valueFrom && slider.value < slider.valueTo)
        // A second tap pauses it, a third resumes it.
        MineTab.tap(sheet.binding.ivPlay)
        assertFalse(sheet.player.isPlaying)
        MineTab.tap(sheet.binding.ivPlay)
        assertTrue(sheet.player.isPlaying)
    }

    /** With 6 days, the row's correct button refuses with the record lists' message and sends nothing; Ignore drops the row. */
    @Test
    fun aReaderUnderSevenDaysIsRefusedFromTheExploreRow() {
        val (centre, id, row) = exploreAs(6)
        AppState.settle(backend)
        // Allowed, the tap opens the record's detail, which loads the record.
        val sent = { backend.requestCount("GET", "/daily_sentence_records/$id") }
        val before = sent()
        MineTab.tap(row.findViewById(R.id.bt_advice))
        val refused = centre.getString(R.string.label_correct_require_cumulative_days_bigger_than_7)
        AppState.waitFor { Screen.toast() == refused }
        assertEquals(refused, Screen.toast())
        assertNull(shadowOf(centre).nextStartedActivity)
        AppState.settle(backend)
        assertEquals(before, sent())

        val explored = { runBlocking { c_2.s().getExplorationRecords(10, emptyList()).data.recordList.map { it.id } } }
        MineTab.tap(row.findViewById(R.id.bt_ignore))
        AppState.waitFor { names(centre, R.id.rv_explore_mrrs).isEmpty() && id !in explored() }
        assertTrue(names(centre, R.id.rv_explore_mrrs).isEmpty())
        assertTrue(id !in explored())
    }
}
