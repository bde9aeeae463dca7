package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech
import com.dorrinia.tantalk.feature.module.main.common.WordScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.HearServices
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.MyLists
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.CreateDiyPracticeBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket

/** A list's detail screen, opened from its row on the custom lists screen through the hear screen's follow-read: follow-read, export, clear. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomReadDetailTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        services.goOnline()
        AppState.logIn(backend, "13800000018")
        runBlocking { c_2.s().createDiyPractice(CreateDiyPracticeBody("Airport", "Where is gate five?\nMy flight is late.")) }
        Speech.clips()
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        services.destroy()
        backend.stop()
    }

    /**
     * My lists from the Practice tab (MyLists): a tap on the row opens the hear
     * screen, whose follow-read button (binding.w) opens the detail once the list is loaded.
     */
    private fun open(): CustomReadDetailActivity {
        val list = MyLists.open(backend, "13800000018")
        AppState.waitFor { list.listAdapter.items.isNotEmpty() }
        MineTab.tap(MyLists.row(list, 0))
        val toHear = shadowOf(list).nextStartedActivity
        assertEquals(CustomReadHearActivity::class.java.name, toHear.component?.className)
        services.bindSessionService()
        val hear = Robolectric.buildActivity(CustomReadHearActivity::class.java, toHear).setup().visible().get()
        // the player's clock runs on the main looper's time: let it pass while the player buffers
        repeat(3) { services.waitFor { hear.viewModel.loadStatus.value is LoadStatus.Success<*> } }
        assertTrue("the hear screen loaded: ${hear.viewModel.loadStatus.value}, ${hear.viewModel.sentenceIds.value}, ${hear.mediaController?.mediaItemCount}, player state ${hear.mediaController?.playbackState}", hear.viewModel.loadStatus.value is LoadStatus.Success<*>)
        val detail = MineTab.tap<CustomReadDetailActivity>(hear, hear.binding.w)
        AppState.waitFor { detail.adapter.items.size == 2 && detail.findViewById<View>(R.id.bt_record)?.isShown == true }
        return detail
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val services = HearServices()

    /** Records the open sentence for the given time with the app's recorder and waits for its score. */
    private fun followRead(activity: CustomReadDetailActivity, seconds: Double) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Speech.microphone(0.5)
        MineTab.tap(activity.findViewById(R.id.bt_record))
        Speech.until { VoiceRecorder.instance.isRecording }
        assertTrue("the recorder runs", VoiceRecorder.instance.isRecording)
        Speech.pass((seconds * 1000).toLong())
        MineTab.tap(activity.findViewById(R.id.iv_finish_recording))
        Speech.until { activity.adapter.items[0].scoreInfo != null }
        assertNotNull("the stand-in scored the upload", activity.adapter.items[0].scoreInfo)
    }

    @Test
    fun aSentenceIsHeardFollowReadAndScoredFromTheRecording() {
        val activity = open()
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Airport"))
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Where is gate five?"))

        // on a stalled network (a host that takes the call and never answers) Original pronunciation
        // turns its loading picture while the speech is held back; when the network goes down it rests
        val host = AppSettings.instance.host
        val stalled = ServerSocket(0)
        AppSettings.instance.host = "http://127.0.0.1:${stalled.localPort}/"
        val ai = activity.findViewById<android.view.ViewGroup>(R.id.voice_controller_ai)
        val loading = { activity.adapter.items[0].aiAudioState == PlayState.LOADING && ai.findViewById<View>(R.id.icon_view).animation != null }
        MineTab.tap(ai.getChildAt(0))
        AppState.waitFor { loading() }
        assertTrue("loading: ${activity.adapter.items[0].aiAudioState}", loading())
        stalled.close()
        AppState.waitFor { activity.adapter.items[0].aiAudioState == PlayState.END }
        assertEquals(PlayState.END, activity.adapter.items[0].aiAudioState)
        assertNull(ai.findViewById<View>(R.id.icon_view).animation)
        // back online, the sentence's speech comes from POST /practice_custom_list/speech and plays
        AppSettings.instance.host = host
        val before = backend.requestCount("POST", "/practice_custom_list/speech")
        MineTab.tap(ai.getChildAt(0))
        Speech.until { activity.adapter.items[0].aiAudioState == PlayState.START }
        assertEquals(PlayState.START, activity.adapter.items[0].aiAudioState)
        assertTrue(File(activity.cacheDir, "practice").walk().any { it.name == activity.adapter.items[0].sentenceId + ".mp3" })
        assertTrue(backend.requestCount("POST", "/practice_custom_list/speech") > before)

        followRead(activity, 2.0)
        val score = activity.adapter.items[0].scoreInfo
        assertNotNull("the stand-in scored the upload", score)
        assertTrue("a clear reading scores well: ${score!!.score}", score.score >= 60)
        assertEquals("Where is gate five?", score.text)
        Screen.write(File("target/customread/detail/scored"))
        assertTrue(Screen.texts().toString(), Screen.texts().contains(score.score.toInt().toString()))
        // the number, its appraisal and its tip stand apart: on other lines or with room between them
        val parts = listOf(R.id.tv_score, R.id.tv_score_appraise, R.id.tv_score_tips).map { activity.findViewById<View>(R.id.item_expanded).findViewById<View>(it) }
            .map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        for ((a, b) in parts.zipWithNext()) assertTrue("$a then $b", a.bottom <= b.top || a.right < b.left)
        // the list keeps the score: a new detail load shows it
        val detail = runBlocking { c_2.s().getDiyPracticeDetail(activity.viewModel.practiceId).data.diyPracticeDetail }
        assertEquals(1, detail.finishedNum)
        assertEquals(score.score, detail.sentenceList[0].scoreInfo!!.score, 0.001)

        // both listen controls of the open row show a picture and their words
        assertEquals(listOf("Original pronunciation", "My recording"), listOf(R.id.voice_controller_ai, R.id.voice_controller_mine).map { activity.findViewById<View>(it) }.map { c ->
            assertTrue(c.findViewById<android.widget.ImageView>(R.id.icon_view).run { drawable != null && width > 0 && isShown })
            MineTab.shown(c.findViewById(R.id.text_view))
        })
        // the take plays back from the row: the stand-in's copy of the upload is fetched and sounds until it ends
        MineTab.tap(activity.findViewById<android.view.ViewGroup>(R.id.voice_controller_mine).getChildAt(0))
        Speech.until { activity.adapter.items[0].recordingState == PlayState.START }
        assertEquals(PlayState.START, activity.adapter.items[0].recordingState)
        assertTrue(File(activity.cacheDir, "audio/" + android.net.Uri.parse(score.input).lastPathSegment).length() > 44)
        Speech.until { activity.adapter.items[0].recordingState == PlayState.END }
        assertEquals(PlayState.END, activity.adapter.items[0].recordingState)

        // a finger on a scored word of the row opens its scoring dialog; the sentence stays selectable
        val words = activity.findViewById<View>(R.id.item_expanded).findViewById<TextView>(R.id.tv_sentence)
        val spans = words.text as Spanned
        val at = spans.getSpans(0, words.length(), ClickableSpan::class.java).first().let { (spans.getSpanStart(it) + spans.getSpanEnd(it)) / 2 }
        MineTab.tap(words, at)
        assertTrue(words.isTextSelectable)
        AppState.waitFor { activity.supportFragmentManager.fragments.any { it is WordScoringDialogFragment } }
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS) // the dialog sizes itself after 250 ms
        (activity.supportFragmentManager.fragments.single { it is WordScoringDialogFragment } as WordScoringDialogFragment).dismiss()

        // the score opens its page with the score to two decimals; its OK closes it
        MineTab.tap(activity.findViewById(R.id.cv_score_state))
        val total = java.text.DecimalFormat("0.00").format(score.score)
        AppState.waitFor { Home.text(total) != null }
        assertNotNull(Screen.texts().toString(), Home.text(total))
        MineTab.tap(Home.text(activity.getString(R.string.label_ok))!!)
        AppState.waitFor { Home.text(total) == null }
        assertNull(Screen.texts().toString(), Home.text(total))

        // opening the next sentence folds this one: its score number shows in a colour its card lacks
        MineTab.tap(Ui.holderAt(activity.binding.recyclerView, 1).itemView)
        val folded = Ui.holderAt(activity.binding.recyclerView, 0).itemView.findViewById<View>(R.id.item_collapsed)
        AppState.waitFor { folded.isShown }
        val number = folded.findViewById<TextView>(R.id.tv_follow_up_exercises_state)
        assertEquals(score.score.toInt().toString(), number.text.toString())
        assertNotEquals(folded.findViewById<MaterialCardView>(R.id.cv_diy_practice_state).cardBackgroundColor.defaultColor, number.currentTextColor)
    }

    /** Exports through the top bar's export sheet as a user does; the file the chooser shares. */
    private fun export(activity: CustomReadDetailActivity, entry: Int): File {
        MineTab.tap(activity.binding.topBar.getMoreButton())
        AppState.waitFor { activity.supportFragmentManager.fragments.any { it is ExportCustomReadFragment && it.isResumed } }
        val sheet = activity.supportFragmentManager.fragments.first { it is ExportCustomReadFragment } as ExportCustomReadFragment
        MineTab.tap(sheet.requireView().findViewById(entry))
        AppState.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val file = activity.viewModel.exportedFile.value!!.first
        assertEquals(file.name, send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        sheet.dismissAllowingStateLoss()
        return file
    }

    @Test
    fun bothExportsAreSharedAsFilesMadeFromTheList() {
        val activity = open()
        followRead(activity, 2.0)
        for ((entry, expected) in listOf(R.id.tv_export_score to Regex("Where is gate five\\?\t\\d"), R.id.tv_export_audio to Regex("My flight is late\\.\n"))) {
            val text = export(activity, entry).readText()
            assertTrue(text, text.startsWith("Airport\n") && expected.containsMatchIn(text))
        }
    }

    @Test
    fun clearingRemovesTheScores() {
        val activity = open()
        followRead(activity, 2.0)
        export(activity, R.id.tv_export_score)
        MineTab.tap(activity.binding.topBar.getRightButton())
        AppState.waitFor { activity.supportFragmentManager.fragments.any { it is CustomReadSettingDialogFragment && it.isResumed } }
        val sheet = activity.supportFragmentManager.fragments.first { it is CustomReadSettingDialogFragment }
        // Choosing UK tells the UK standard, not the one it replaces.
        val dialects = sheet.requireView().findViewById<android.view.ViewGroup>(R.id.rg_dialect)
        MineTab.tap((0 until dialects.childCount).map { dialects.getChildAt(it) as TextView }.first { it.text == "UK" })
        assertEquals(activity.getString(R.string.label_evaluated_according_to_uk_standard), sheet.requireView().findViewById<TextView>(R.id.tv_dialect_tip).text.toString())
        MineTab.tap(sheet.requireView().findViewById(R.id.tv_clear_scores))
        AppState.waitFor { activity.adapter.items.isNotEmpty() && activity.adapter.items.all { it.scoreInfo == null } }
        assertNull(activity.adapter.items[0].scoreInfo)
        val detail = runBlocking { c_2.s().getDiyPracticeDetail(activity.viewModel.practiceId).data.diyPracticeDetail }
        assertEquals(0, detail.finishedNum)
        assertTrue(detail.sentenceList.all { it.scoreInfo == null })
        // two seconds on, no loading dialog (the export's or the clear's) is left over the screen
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf<Dialog>(), ShadowDialog.getShownDialogs().filter { it.isShowing })
        // The top bar's picture buttons say what they do; its back closes the list.
        val back = activity.findViewById<View>(R.id.left_button)
        val bar = activity.binding.topBar
        assertEquals(listOf(R.string.label_back, R.string.label_export, R.string.label_setting).map { activity.getString(it) },
            listOf(back, bar.getMoreButton(), bar.getRightButton()).map { it.contentDescription?.toString() })
        MineTab.tap(back)
        assertTrue(activity.isFinishing)
    }
}
