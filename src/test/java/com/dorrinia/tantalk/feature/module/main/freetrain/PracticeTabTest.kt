/*
 * Tests the home screen's practice tab against a fresh BackendStub, with each test logging in its
 * own user through Home.open. The first test checks the conversation and read sections and the
 * daily sentence card, then follows each entry to the intent or screen it starts. The others check
 * the scenes top bar's colours at night, the daily card's load error and retry, and how the card
 * changes once another user, and then the user, has published today's reading. The expected daily
 * sentence comes from Reading.sentenceOf for today's date in Reading.zone, the same zone that
 * publishAs is given.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes.ChatScenesActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadScenesActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import java.time.LocalDate

/** The practice tab after login: its sections from the stand-in, and the screens its entries open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PracticeTabTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // Only the backend is set up here; each test logs in its own user through Home.open.
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Evaluated for each test instance; JUnit 4 creates a new instance for every test, so each
     * test computes its own day.
     */
    private val today = Reading.sentenceOf(LocalDate.now(Reading.zone))

    @Test
    fun thePracticeTabShowsItsSectionsAndEachEntryOpensItsScreen() {
        val main = Home.open(backend, "13800000031").get()
        // Waits until a conversation scene, a read scene and today's sentence all show.
        AppState.waitFor { Home.text("Ordering coffee") != null && Home.text("Travel phrases") != null && Home.text(today) != null }
        val texts = Screen.texts()
        listOf(main.getString(R.string.label_conversation_practice), "Ordering coffee", "Asking for directions", "Job interview",
            main.getString(R.string.label_read_practice), "Travel phrases", "Small talk", today)
            .forEach { assertTrue("$it in $texts", it in texts) }
        // No loading text remains once the sections have loaded.
        assertTrue("Trying to load" !in texts)
        // The daily sentence card shows its content (today's sentence of the reading screen), not its retry.
        assertTrue("Say it slowly, then at normal speed: $today" in texts && Home.all(R.id.bt_retry).isEmpty() && Home.all(R.id.pb_morning_reading).isEmpty())

        // Returns and removes the next intent the main activity started; each tap below is
        // followed by exactly one call.
        fun opened(): android.content.Intent = shadowOf(main).nextStartedActivity

        Home.tap(Home.text("Ordering coffee")!!)
        opened().let {
            assertEquals(ChatDetailActivity::class.java.name, it.component?.className)
            assertEquals("1", it.getStringExtra("sceneId"))
            assertEquals("Ordering coffee", it.getStringExtra("name"))
        }
        Home.tap(Home.text("Travel phrases")!!)
        opened().let {
            assertEquals(CustomReadHearActivity::class.java.name, it.component?.className)
            // The expected id is that of the first read section's first scene, taken from the
            // backend's practice home.
            assertEquals(runBlocking { c_2.s().getPracticeHome() }.data.readSections[0].readScenes[0].id, it.getStringExtra("KEY_PRACTICE_ID"))
        }
        val more = Home.all(R.id.more_view)
        // There are exactly two more controls: index 0 opens the conversation scenes and index 1
        // opens the read scenes.
        assertEquals(2, more.size)
        MineTab.tap<ReadScenesActivity>(main, more[1])
        // Conversation practice's more lists the scenes by section, the free-chat scene on top; a scene's tile opens its detail.
        val scenes = MineTab.tap<ChatScenesActivity>(main, more[0])
        // Text lookups are limited to the scenes window, so text on the main screen behind it does
        // not count.
        val list = scenes.window.decorView
        AppState.waitFor { Home.text("Job interview", list) != null }
        assertTrue(Screen.textsOf(list).toString(), Screen.textsOf(list).containsAll(
            listOf("Ordering coffee", "Daily life", "Asking for directions", "Work", "Job interview")))
        val detail = MineTab.tap<ChatDetailActivity>(scenes, Home.text("Job interview", list)!!)
        assertEquals("Job interview", detail.intent.getStringExtra("name"))
        // The scenes' top bar has its title; its back, and the scene detail's, close their screens.
        assertTrue(Screen.textsOf(list).toString(), main.getString(R.string.label_conversation_practice) in Screen.textsOf(list))
        // The detail's back and then the scenes' back must each finish their own activity.
        MineTab.tap(detail.findViewById(R.id.left_button))
        assertTrue(detail.isFinishing)
        MineTab.tap(scenes.findViewById(R.id.left_button))
        assertTrue(scenes.isFinishing)
        // The daily card's view must exist exactly once; clicking it starts the reading screen.
        Home.all(R.id.cv_morning_reading).single().performClick()
        assertEquals(AmReadingActivity::class.java.name, opened().component?.className)
    }

    /** At night the scenes' top bar reads: its back control and title take the light text colour of the dark window. */
    @Test
    @Config(qualifiers = "w411dp-h2000dp-night")
    fun theScenesTopBarReadsAtNight() {
        val main = Home.open(backend, "13800000037").get()
        AppState.waitFor { Home.all(R.id.more_view).isNotEmpty() }
        val scenes = MineTab.tap<ChatScenesActivity>(main, Home.all(R.id.more_view)[0])
        // on_surface is resolved under the night qualifier, so this is the night palette's text
        // colour.
        val light = scenes.getColor(R.color.on_surface)
        // calculateContrast returns a ratio between 1 and 21; on_surface against surface must
        // reach at least 4.5.
        assertTrue(ColorUtils.calculateContrast(light, scenes.getColor(R.color.surface)) >= 4.5)
        assertEquals(light, scenes.findViewById<TextView>(R.id.title).currentTextColor)
        // The back icon must carry a PorterDuffColorFilter with the light colour and SRC_ATOP; the
        // filters are compared by colour and mode.
        assertEquals(PorterDuffColorFilter(light, PorterDuff.Mode.SRC_ATOP), scenes.findViewById<ImageView>(R.id.left_button).colorFilter)
    }

    @Test
    fun aDailySentenceLoadErrorShowsRetryWhichLoadsTheCard() {
        // Takes the daily sentence route down before the home opens, so the card's first load
        // fails.
        HomeRoutes.setDailySentenceDown(backend, true)
        val main = Home.open(backend, "13800000032").get()
        AppState.waitFor { Home.all(R.id.bt_retry).isNotEmpty() }
        assertTrue(Home.text(main.getString(R.string.label_load_failed)) != null)
        // The card's sentence text is absent while the route fails.
        assertTrue(Home.text("Every day is a new beginning.") == null)

        // The route is brought back before retry is tapped, so the second load succeeds and the
        // retry button goes away.
        HomeRoutes.setDailySentenceDown(backend, false)
        MineTab.tap(Home.text(main.getString(R.string.label_retry))!!)
        AppState.waitFor { Home.text(today) != null }
        assertTrue(Home.all(R.id.bt_retry).isEmpty())
    }

    @Test
    fun theDailySentenceCardShowsTodaysReadersThenThatTheUserPublished() {
        val day = LocalDate.now(Reading.zone)
        // Another user publishes today's reading first, so the card shows one reader.
        Reading.publishAs(backend, "13800000033", day)
        val first = Home.open(backend, "13800000034")
        // format_released_num is filled with "1", the one reader published above.
        val readers = first.get().getString(R.string.format_released_num, "1")
        AppState.waitFor { Home.text(readers) != null }
        assertTrue(Screen.texts().toString(), Home.text(today) != null && Home.text(readers) != null)
        // Takes the first home through the rest of its lifecycle so that the next Home.open builds
        // a new screen for the same user.
        first.pause().stop().destroy()

        // Published: the card shows the days in a row instead of the way to the reading screen.
        Reading.publishAs(backend, "13800000034", day)
        val after = Home.open(backend, "13800000034").get()
        // format_cumulative_days is filled with "1", since one publish gives one day in a row.
        val days = after.getString(R.string.format_cumulative_days, "1")
        AppState.waitFor { Home.text(days) != null }
        // After publishing, the card shows the day count and no longer shows the view that leads
        // to the reading screen.
        assertTrue(Screen.texts().toString(), Home.text(days) != null && Home.all(R.id.cv_go_to_morning_reading).isEmpty())
    }
}
