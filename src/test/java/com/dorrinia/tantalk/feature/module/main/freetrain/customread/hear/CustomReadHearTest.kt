package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.data.database.AppDatabase
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.MyLists
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.CreateDiyPracticeBody
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Listening to a list, opened from its row on My lists (reached from the Practice tab). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomReadHearTest {
    private lateinit var backend: BackendStub
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val services = HearServices()

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000018")
        services.goOnline()
    }

    @After
    fun tearDown() {
        services.destroy()
        // the database stays open across tests in one run; the next test opens its own
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        backend.stop()
    }

    private fun waitFor(done: () -> Boolean) = services.waitFor(done)

    private fun openFromList(list: CustomReadListActivity, title: String): ActivityController<CustomReadHearActivity> {
        AppState.waitFor { list.listAdapter.items.isNotEmpty() }
        MineTab.tap(MyLists.row(list, list.listAdapter.items.indexOfFirst { it.title == title }))
        return open(shadowOf(list).nextStartedActivity)
    }

    private fun open(started: Intent): ActivityController<CustomReadHearActivity> {
        assertEquals(CustomReadHearActivity::class.java.name, started.component?.className)
        services.bindSessionService()
        return Robolectric.buildActivity(CustomReadHearActivity::class.java, started).setup().visible()
    }

    /** Waits until the list's audio is fetched and timed and the player, holding its sentences, is ready. */
    private fun waitForTimeline(hear: CustomReadHearActivity) {
        repeat(3) { waitFor { hear.viewModel.sentenceIds.value != null && hear.mediaController?.mediaItemCount == 2
                && hear.viewModel.loadStatus.value is LoadStatus.Success<*> } }
        assertEquals(2, hear.mediaController?.mediaItemCount)
    }

    /** Waits until the player plays, and checks it does. */
    private fun assertPlays(hear: CustomReadHearActivity) {
        repeat(2) { waitFor { hear.mediaController?.isPlaying == true } }
        val player = hear.mediaController!!
        assertTrue("state ${player.playbackState}, error ${player.playerError}", player.isPlaying)
    }

    private fun durations(id: String) = runBlocking { AppDatabase.getInstance(app).customReadDurationDao.loadSentences(id) }

    @Test
    fun aListPlaysAndItsListeningTimeIsKeptAcrossARestart() {
        val id = runBlocking {
            c_2.s().createDiyPractice(CreateDiyPracticeBody("Airport", "Where is gate five?\nMy flight is late.")).data.practiceCustomList.id
        }
        val list = MyLists.open(backend, "13800000018")
        val first = openFromList(list, "Airport")
        val hear = first.get()
        waitForTimeline(hear)
        // each stand-in sentence is a 1 s WAV: the list lasts 2 s, measured by the player and stored
        assertEquals(2000L, hear.viewModel.sentenceIds.value)
        assertEquals("00:02", hear.binding.v.text.toString())
        assertEquals(listOf(1000L, 1000L), durations(id).map { it.durationMs })

        MineTab.tap(hear.binding.l)
        assertPlays(hear)
        val player = hear.mediaController!!
        assertEquals(1.0f, player.playbackParameters.speed) // the "normal" speed of the settings
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode) // the whole list loops
        assertEquals("1.0", hear.binding.y.text.toString())
        println("[hear] playing ${player.isPlaying}, ${player.mediaItemCount} sentences, speed ${player.playbackParameters.speed}, repeat ${player.repeatMode}, length ${hear.binding.v.text}, show type ${hear.binding.x.text}")

        // a speed chosen in the speed sheet plays at once; a show type chosen in its sheet shows on the rows
        MineTab.tap(hear.binding.y)
        AppState.waitFor { Home.text("Fast") != null }
        MineTab.tap(Home.text("Fast")!!)
        waitFor { player.playbackParameters.speed == 1.25f }
        assertEquals(1.25f, player.playbackParameters.speed)
        assertEquals("1.25", hear.binding.y.text.toString())
        MineTab.tap(hear.binding.x)
        AppState.waitFor { Home.text("Tap to show translation") != null }
        MineTab.tap(hear.supportFragmentManager.fragments.filterIsInstance<ShowTypeDialogFragment>().single().binding.e)
        MineTab.tap(Home.text("Tap to show translation")!!)
        waitFor { hear.binding.x.text == hear.getString(R.string.label_english) }
        assertEquals(hear.getString(R.string.label_english), hear.binding.x.text.toString())
        // tap to show translation: each row keeps its translation's place, empty until its hint is tapped
        val rows = hear.binding.s
        val translations = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.tv_translation).visibility }
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), translations)
        MineTab.tap(rows.getChildAt(0).findViewById(R.id.tv_click_to_show_translation))
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.tv_translation).visibility)
        assertFalse(Screen.texts().toString(), Screen.texts().contains(hear.getString(R.string.label_load_chinese_failed_please_try_again)))
        println("[hear] speed sheet: ${player.playbackParameters.speed}, ${hear.binding.y.text}; show type: ${hear.binding.x.text}, translations $translations")

        // leave the screen, and open the database anew as after a restart
        hear.onBackPressedDispatcher.onBackPressed()
        first.pause().stop().destroy()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null

        val again = openFromList(list, "Airport").get()
        waitForTimeline(again)
        // the stored durations give the length again; nothing was measured or stored twice
        assertEquals("00:02", again.binding.v.text.toString())
        assertEquals(2, durations(id).size)
        println("[hear] after a restart: length ${again.binding.v.text}, ${durations(id).size} stored durations")
        again.onBackPressedDispatcher.onBackPressed()
    }

    @Test
    fun aVoiceChosenElsewhereIsFetchedAndTimedWhenTheDetailReturns() {
        val id = runBlocking {
            c_2.s().createDiyPractice(CreateDiyPracticeBody("Airport", "Where is gate five?\nMy flight is late.")).data.practiceCustomList.id
        }
        val hear = openFromList(MyLists.open(backend, "13800000018"), "Airport").get()
        waitForTimeline(hear)
        MineTab.tap(hear.binding.w)
        val detail = shadowOf(hear).nextStartedActivity
        // the list's voice changes on the server while the detail is open; its back returns OK
        runBlocking { hear.viewModel.appSettingUseCase.updateVoiceId("en-US-male") }
        shadowOf(hear).receiveResult(detail, Activity.RESULT_OK, null)
        repeat(3) { waitFor { durations(id).size == 4 } }
        waitForTimeline(hear)
        assertEquals("en-US-male", hear.viewModel.settings.value?.selectedVoice?.id)
        // the new voice's audio was fetched and measured beside the first voice's
        assertEquals(listOf("en-US-female", "en-US-female", "en-US-male", "en-US-male"), durations(id).map { it.voiceName }.sorted())
        assertEquals("00:02", hear.binding.v.text.toString())
    }

    @Test
    fun aReadListOfThePracticeTabOpensAndPlays() {
        val main = Home.open(backend, "13800000018").get()
        AppState.waitFor { Home.text("Small talk") != null }
        MineTab.tap(Home.text("Small talk")!!)
        val hear = open(shadowOf(main).nextStartedActivity).get()
        waitForTimeline(hear)
        // its two sentences, a second each
        assertEquals("00:02", hear.binding.v.text.toString())
        MineTab.tap(hear.binding.l)
        assertPlays(hear)
    }
}
