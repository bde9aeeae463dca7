/*
 * Drives the read-along screen end to end under Robolectric. Each test logs a user in against a
 * fresh BackendStub, opens the screen from a word card or builds the view model directly, and
 * feeds the recorder through Speech's fake microphone. The record helper ties the steps together:
 * it taps record, waits for VoiceRecorder to run, lets real time pass, taps finish, then waits
 * until the sentence's scoreInfo is replaced and playback has stopped. setUp installs the clip
 * lengths and tearDown clears the audio source and stops the backend, so one test's microphone
 * source does not carry into the next.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.Manifest
import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.common.WordScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.ReadAlongData
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech.pass
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech.until

/**
 * Read-along from a word card of the Basics tab's vocabulary: the card's sentences are recorded
 * through the app's recorder (Robolectric's AudioRecord fed with a tone or silence), uploaded, and
 * scored by the stand-in from the WAV it receives.
 */
@RunWith(RobolectricTestRunner::class)
class ReadAlongTest {
    /**
     * Created in setUp and stopped in tearDown; the finished-count test reads its request counts.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // A fresh backend for each test, with the user logged in before any screen opens.
        // Speech.clips gives every media clip a length of half a second so that clip playback can
        // complete under Robolectric.
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000015")
        Speech.clips()
    }

    @After
    fun tearDown() {
        // Removes the microphone source this test installed before the backend stops.
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /** Opens the screen as a user does: the first everyday word's card, its read-along button. */
    private fun open(): ReadAlongActivity {
        val card = Ui.firstWordCard()
        // MineTab.tap performs the tap on the card's view and returns the ReadAlongActivity that
        // the tap starts from the card's own activity.
        val activity = MineTab.tap<ReadAlongActivity>(card.requireActivity(), card.binding.g)
        // The record button exists only once the layout is in place. until gives up after 15 s of
        // real time without failing, so a missing button shows up later as a failed lookup.
        until { activity.findViewById<View>(R.id.bt_record) != null }
        return activity
    }

    /** Taps record on the current sentence, speaks for the given time, taps finish; returns the score. */
    private fun record(activity: ReadAlongActivity, seconds: Double, index: Int = 0): ScoreInfo? {
        // Keeps the previous score so the wait below can tell a new score from one an earlier
        // recording left. aSilentRecordingScoresLowerThanASpokenOne records the same sentence
        // twice and depends on this identity check.
        val before = activity.sentenceAdapter.items[index].scoreInfo
        MineTab.tap(activity.findViewById(R.id.bt_record))
        // Recording starts through the main looper, so until keeps idling it until VoiceRecorder
        // reports that it is running.
        until { VoiceRecorder.instance.isRecording }
        assertTrue("the recorder runs", VoiceRecorder.instance.isRecording)
        // Real time has to pass, not only looper time, because the fake microphone sleeps as it
        // delivers samples. For example, 2.5 s becomes 2500 ms, which is about 40,000 samples at
        // 16 kHz.
        pass((seconds * 1000).toLong())
        // single() fails if the recording dialog is missing or shown twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RecordingDialogFragment>().single()
        // The countdown shows the seconds left of the minute.
        assertTrue(dialog.binding.duration.text.toString(), dialog.binding.duration.text.startsWith("00:5"))
        // Finishing stops the recorder and starts the upload, and the score arrives later.
        MineTab.tap(dialog.binding.ivFinishRecording)
        // Waits for a score object that differs from the saved one and for the item to stop
        // playing the recording back, so the item is idle when the caller continues.
        until { activity.sentenceAdapter.items[index].scoreInfo.let { it != null && it !== before } && !activity.sentenceAdapter.items[index].isPlayingRecording }
        // Null if no score arrived within the 15 s limit of until.
        return activity.sentenceAdapter.items[index].scoreInfo
    }

    @Test
    fun aRecordedSentenceIsUploadedAndScoredPerWordAndSentence() {
        // RECORD_AUDIO is granted before the screen opens, so the record tap goes straight to the
        // recorder. withoutTheMicrophoneNothingIsRecorded denies it instead.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // An amplitude of 0.5 gives a tone that peaks at half of Short.MAX_VALUE, about 16383.
        Speech.microphone(0.5)
        val activity = open()
        val score = record(activity, 2.5)
        assertNotNull("the stand-in scored the recording", score)
        score!!
        assertTrue("a clear reading scores well: ${score.score}", score.score >= 60)
        assertEquals("I like the word apple.", score.text)
        assertEquals(score.text.split(" ").size, score.wordDetailList.size)

        // The score card opens the sentence's scores: the total, the four parts and the words.
        shadowOf(Looper.getMainLooper()).idle()
        MineTab.tap(activity.findViewById(R.id.cv_score_state))
        until { activity.supportFragmentManager.fragments.any { it is SentenceScoringDialogFragment && it.isResumed } }
        val scoring = activity.supportFragmentManager.fragments.filterIsInstance<SentenceScoringDialogFragment>().single()
        Screen.write(java.io.File("target/readalong/score"))
        // The dialog shows the total with two decimals, so the expected text is formatted the same
        // way: for example, 87.5 becomes "87.50".
        assertEquals(java.text.DecimalFormat("0.00").format(score.score), scoring.binding.scoreTextView.text.toString())
        assertEquals(score.text, scoring.binding.tvText.text.toString())

        // A word opens its own score (main/common word scoring).
        val words = scoring.binding.tvText.text as Spanned
        // The words are ClickableSpans in the sentence text. Calling onClick on the first span
        // stands in for a tap on that word.
        words.getSpans(0, words.length, ClickableSpan::class.java).first().onClick(scoring.binding.tvText)
        // The word dialog may be attached to the scoring dialog's child manager or to the
        // activity's manager, so both are checked.
        until { scoring.childFragmentManager.fragments.any { it is WordScoringDialogFragment } || activity.supportFragmentManager.fragments.any { it is WordScoringDialogFragment } }
        Screen.write(java.io.File("target/readalong/word"))
        assertTrue(Screen.texts().toString(), Screen.texts().any { it.contains("US /i/") })
        assertTrue(Screen.texts().contains(activity.getString(R.string.label_search_word))) // the factory allows the search
    }

    @Test
    fun aFailedCountOfFinishersIsAskedOnceMore() {
        AppSettings.instance.vocabularyTypeId = "1" // a word that the type lacks is refused each time
        // Only the view model is built, with no activity, and it is expected to post to
        // /practice_vocabulary/finished on its own.
        ReadAlongViewModel(ApplicationProvider.getApplicationContext(), ReadAlongData("no_such_word", emptyList()))
        // Waits for the first request and its retry.
        until { backend.requestCount("POST", "/practice_vocabulary/finished") >= 2 }
        // One more second of real time must bring no third request: the count stays at exactly 2.
        pass(1000)
        assertEquals(2, backend.requestCount("POST", "/practice_vocabulary/finished"))
    }

    @Test
    fun aSilentRecordingScoresLowerThanASpokenOne() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // An amplitude of 0 makes every sample 0, so the recording is silent.
        Speech.microphone(0.0)
        val activity = open()
        // Both recordings go to sentence 0, and the identity check in record tells the second
        // score from the first.
        val silent = record(activity, 2.5)!!
        // The second recording reads from this new source.
        Speech.microphone(0.5)
        val spoken = record(activity, 2.5)!!
        assertTrue("silence ${silent.score} < speech ${spoken.score}", silent.score < spoken.score)
        // Silence must score 0, within 0.001.
        assertEquals(0.0, silent.score, 0.001)
    }

    @Test
    fun withoutTheMicrophoneNothingIsRecorded() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        Speech.microphone(0.5)
        // reads lives in a shared object that earlier tests also add to, so it is reset here and
        // the check below counts only this test's reads.
        Speech.reads.set(0)
        val activity = open()
        MineTab.tap(activity.findViewById(R.id.bt_record))
        // Gives the app a second to show whatever the tap opens.
        pass(1000)
        // The app asks for the microphone instead of opening the recorder.
        val asked = ShadowDialog.getLatestDialog()
        assertNotNull(asked)
        assertTrue(Screen.texts().contains(activity.getString(R.string.label_request_microphone_permissions)))
        assertTrue(activity.supportFragmentManager.fragments.none { it is RecordingDialogFragment })
        // Zero reads means the microphone was never read, which agrees with the null audioRecord
        // below.
        assertEquals(0, Speech.reads.get())
        assertNull(VoiceRecorder.instance.audioRecord)
        assertNull(activity.sentenceAdapter.items[0].scoreInfo)
    }

    @Test
    fun theSettingsSheetSavesTheStandardThatTheNextRecordingIsJudgedBy() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Speech.microphone(0.5)
        val activity = open()
        // Opens the read-along settings sheet.
        MineTab.tap(activity.findViewById(R.id.ib_setting))
        // The sheet is ready once its UK option shows.
        until { Screen.texts().contains("UK") }
        Screen.write(java.io.File("target/readalong/settings"))
        // Walks every window root's view tree with all() to find the radio button labelled UK.
        val uk = Screen.roots().flatMap { all(it) }.filterIsInstance<RadioButton>().first { it.text == "UK" }
        uk.performClick()
        // The choice is saved asynchronously, so this polls getAppSetting until the dialect id
        // reads en_br.
        until { runBlocking { c_2.s().getAppSetting() }.data.appSetting.customReadSetting.dialect.id == "en_br" }
        assertEquals("en_br", runBlocking { c_2.s().getAppSetting() }.data.appSetting.customReadSetting.dialect.id)
        // Closes the sheet with its close icon, then idles the looper so the dismissal completes
        // before recording.
        activity.supportFragmentManager.fragments.filterIsInstance<ReadAlongSettingDialogFragment>().single()
            .requireView().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val score = record(activity, 2.5)!!
        // With the UK standard saved, every word's phonetics must be non-null and start with "UK
        // ".
        assertTrue(score.wordDetailList.all { it.phonetics!!.startsWith("UK ") })
    }

    /**
     * Returns the view followed by all its descendants, depth first.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
