/*
 * Runs the spoken practice flow end to end. setUp logs a user in, sets the clip lengths, grants
 * the microphone and feeds it a half-amplitude tone; tearDown clears that source and stops the
 * backend. open goes through SpokenListActivity, taps its first type and builds SpokenActivity
 * from the intent the list started. The test records sentence 1 of the daily tag and checks its
 * score and the backend's isScoresExist flag. It then opens the settings sheet twice: once to
 * check the close button, and once to rescore, which after confirmation clears both the flag and
 * the shown score.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.dialog.ConfirmCancelDialog
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech.until
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.spokenlist.SpokenListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Everyday spoken practice: a sentence is recorded and scored, and the tag's scores are cleared from the settings. */
@RunWith(RobolectricTestRunner::class)
class SpokenTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000017")
        Speech.clips()
        // The permission and the tone are set here for every test, so open and the recording need
        // no setup of their own.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Speech.microphone(0.5)
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /** From the Basics tab's spoken entry: the list, then the first (free) type. */
    private fun open(): SpokenActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val list = Robolectric.buildActivity(SpokenListActivity::class.java, Intent(app, SpokenListActivity::class.java)).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_spoken_list)
        // The types load asynchronously, so the first row must be bound before it is clicked.
        until { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent that the list's click recorded is built into the next activity by hand;
        // nextStartedActivity also removes it from the queue.
        return Robolectric.buildActivity(SpokenActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /**
     * The item at this position must be a SentenceItem, or the cast fails. A null score means the
     * sentence is not scored yet.
     */
    private fun scoreOf(fragment: SpokenFragment, position: Int) = (fragment.spokenAdapter.items[position] as SentenceItem).spokenSentence.scoreInfo

    @Test
    fun aSentenceIsRecordedAndScoredAndRescoringClearsTheTagsScores() {
        val activity = open()
        var fragment: SpokenFragment? = null
        // The tag fragments appear asynchronously. The loop keeps looking up the daily one and
        // waits until its row 1 is bound, leaving the last fragment it found in the captured var.
        until {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<SpokenFragment>().firstOrNull { it.spokenTag == "daily" }
            fragment?.binding?.rvScene?.findViewHolderForAdapterPosition(1) != null
        }
        val page = fragment!!
        val rv = page.binding.rvScene

        // Tapping a sentence opens it; its record button records it.
        MineTab.tap(rv.findViewHolderForAdapterPosition(1)!!.itemView)
        // The record button is read only after row 1 has focus.
        until { page.spokenAdapter.focusedPosition == 1 }
        // A short pause after focus, before the row's button is read.
        Speech.pass(200)
        val record = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Button>(R.id.btn_record)
        assertEquals("Record", record.text.toString())
        MineTab.tap(record)
        until { VoiceRecorder.instance.isRecording }
        Speech.pass(2500)
        // Here the recording dialog belongs to the fragment's child manager, not to the
        // activity's.
        page.childFragmentManager.fragments.filterIsInstance<RecordingDialogFragment>().single().binding.ivFinishRecording.performClick()
        // The sentence starts unscored for this fresh user, so any non-null score is the new one.
        until { scoreOf(page, 1) != null }
        val score = scoreOf(page, 1)
        assertNotNull("the stand-in scored the recording", score)
        assertTrue("a clear reading scores well: ${score!!.score}", score.score >= 60)
        Speech.pass(200)
        Screen.write(File("target/spoken/scored"))
        // Each call to daily repeats getSpokenSentences with the same arguments, so the flag is
        // read fresh after the rescore.
        val daily = { runBlocking { c_2.s().getSpokenSentences("life1", "daily", 0, 20) }.data }
        assertTrue(daily().isScoresExist)

        // The title bar's settings sheet: its close button closes it; rescoring asks, then clears this tag's scores.
        fun settings(): SpokenSettingDialogFragment {
            // The title bar's right button opens the sheet. single() below fails if an earlier
            // sheet is still attached, which is why the close is awaited before the second open.
            MineTab.tap(activity.findViewById(R.id.right_button))
            until { activity.supportFragmentManager.fragments.any { it is SpokenSettingDialogFragment && it.isResumed } }
            return activity.supportFragmentManager.fragments.filterIsInstance<SpokenSettingDialogFragment>().single()
        }
        MineTab.tap(settings().requireView().findViewById(R.id.iv_close))
        until { activity.supportFragmentManager.fragments.none { it is SpokenSettingDialogFragment } }
        val rescore = settings().requireView().findViewById<Button>(R.id.btn_rescore)
        assertEquals("Clear the scores", rescore.text.toString())
        MineTab.tap(rescore)
        // Rescoring asks first, so the confirm dialog must be showing before its confirm button is
        // clicked.
        until { ShadowDialog.getLatestDialog() is ConfirmCancelDialog && ShadowDialog.getLatestDialog().isShowing }
        Screen.write(File("target/spoken/rescore"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // Waits on both the backend flag and the row's score, so neither assertion runs between
        // the two updates.
        until { !daily().isScoresExist && scoreOf(page, 1) == null }
        assertFalse(daily().isScoresExist)
        assertNull(scoreOf(page, 1))
        // The title bar's back closes the practice.
        MineTab.tap(activity.findViewById(R.id.left_button))
        // Tapping back must finish the activity.
        assertTrue(activity.isFinishing)
    }
}
