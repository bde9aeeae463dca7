/*
 * Robolectric tests drive the daily sentence screen, opened through Reading.open(), against a
 * BackendStub that setUp starts and logs one phone number into, and that tearDown stops after
 * clearing the recorder's audio source. Small helpers read four things: the calendar's selected
 * day, whether a sentence is on screen, the month page in view with its title and arrow tints, and
 * the luminance of the day numbers that page draws. The tests cover choosing days and turning
 * pages, day and night colours, a slow response losing to a later tap, and days without a
 * sentence. They also cover recording and publishing a take and the free user's publishing and
 * reading limits. Loads finish asynchronously, so nearly every step waits with AppState.waitFor
 * before it asserts.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.calendarview.BaseView
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.ReadingReleaseFragment
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** The daily sentence screen as the Practice tab's card opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AmReadingTest {
    /**
     * Assigned in setUp before each test, so each test gets its own backend; tearDown stops it.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // The backend must exist before logIn, which takes it as an argument.
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000161")
    }

    @After
    fun tearDown() {
        // Clears any audio source that Reading.microphone installed, so it does not carry into the
        // next test.
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /**
     * Converts the calendar's selected item to a LocalDate, so tests can compare it against
     * minusDays and withDayOfMonth results across month boundaries.
     */
    private fun selectedDay(activity: AmReadingActivity): LocalDate =
        activity.binding.calendarView.selectedCalendar.let { LocalDate.of(it.year, it.month, it.day) }

    /**
     * Visibility alone is not enough, because the section can be shown before its text arrives;
     * both must hold.
     */
    private fun sentenceShown(activity: AmReadingActivity) =
        activity.binding.dailySentenceL.root.isShown && activity.binding.dailySentenceL.value.text.isNotEmpty()

    /** The month page on screen (its tag is the month's position), the title, and the arrows' tints. */
    private fun shown(activity: AmReadingActivity) = activity.binding.run {
        // The result is compared whole with ==, so a different page, title or either tint breaks
        // equality. The tag is null while no child lines up with scrollX.
        val pager = calendarView.monthViewPager
        listOf((0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX }?.tag,
            textMonth.text.toString(), arrowLeft.imageTintList?.defaultColor, arrowRight.imageTintList?.defaultColor)
    }

    /** The luminance of the colours the month page on screen draws its own days' numbers in, then the other months'. */
    private fun dayLuminance(activity: AmReadingActivity): List<Double> {
        val pager = activity.binding.calendarView.monthViewPager
        // first throws unless a child lines up with the pager's scroll position; the cast gives
        // access to the page's items.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX } as BaseView
        val colours = mutableListOf<Int>()
        // The canvas records the paint colour of each drawText call in draw order, and nothing is
        // really drawn. zip then pairs colours with page.items by position and stops at the
        // shorter list.
        page.draw(object : Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { colours += paint.color }
        })
        // The current day is left out, so only ordinary days of this month and of the other months
        // are compared.
        val days = page.items.zip(colours).filter { !it.first.isCurrentDay }
        // Yields this month's luminance first and the other months' second. first throws if the
        // page has no day of one kind.
        return listOf(true, false).map { mine -> ColorUtils.calculateLuminance(days.first { it.first.isCurrentMonth == mine }.second) }
    }

    @Test
    fun theCalendarPicksADayAndItsSentenceShows() {
        val activity = Reading.open().get()
        AppState.waitFor { sentenceShown(activity) }
        // By day this month's days read darker than the other months'.
        dayLuminance(activity).let { (mine, other) -> assertTrue("this month $mine, others $other", mine < other) }
        val thisMonth = shown(activity)
        // On the latest month the right arrow, which leads nowhere, is lighter than the working left one.
        val (left, right) = thisMonth.drop(2).map { ColorUtils.calculateLuminance(it as Int) }
        assertTrue("left $left, right $right", right > left)
        // Today comes from the calendar rather than the clock, so it agrees with the day the
        // screen picked.
        val today = selectedDay(activity)
        assertEquals(Reading.sentenceOf(today), activity.binding.dailySentenceL.value.text.toString())

        // The day before, tapped on the calendar.
        val before = today.minusDays(1)
        // tapDay must return true, so the day has to be reachable on the page in view.
        assertTrue(Reading.tapDay(activity.binding.calendarView, before.year, before.monthValue, before.dayOfMonth))
        AppState.waitFor { activity.binding.dailySentenceL.value.text.toString() == Reading.sentenceOf(before) }
        assertEquals(Reading.sentenceOf(before), activity.binding.dailySentenceL.value.text.toString())
        assertEquals(before, selectedDay(activity))
        Screen.write(File("target/screens/reading/calendar"))

        // On last month's page, a finger on this month's first day (in its grey last row) turns the page to
        // this month: the title and arrows are this month's (the latest: its right arrow greyed).
        if (shown(activity)[0] == thisMonth[0]) MineTab.tap(activity.binding.arrowLeft)
        // Month positions rise by one per month, so last month's page carries this month's tag
        // minus one.
        AppState.waitFor { shown(activity)[0] == thisMonth[0] as Int - 1 }
        // Day 1 of this month sits in last month's trailing row. Tapping it there must turn the
        // page, not only select the day.
        assertTrue(Reading.tapDay(activity.binding.calendarView, today.year, today.monthValue, 1))
        // The test waits until the page, title and both tints all match what was captured on this
        // month at the start.
        AppState.waitFor { shown(activity) == thisMonth }
        assertEquals(today.withDayOfMonth(1), selectedDay(activity))
        assertEquals(thisMonth, shown(activity))
    }

    @Test
    @Config(qualifiers = "night")
    fun byNightThisMonthsDaysReadLighterThanTheOtherMonths() {
        // The night qualifier switches resources to the dark theme; the same helper then expects
        // this month's days to be the lighter ones.
        val activity = Reading.open().get()
        AppState.waitFor { sentenceShown(activity) }
        dayLuminance(activity).let { (mine, other) -> assertTrue("this month $mine, others $other", mine > other) }
    }

    @Test
    fun aTappedDayWinsOverASlowerEarlierLoad() {
        // Today's sentence (the calendar's day) answers only after the tapped day's.
        val today = LocalDate.now()
        // The detail request for today's sentence is held until countDown, so it answers after the
        // request for the tapped day.
        val held = backend.holdBack("/daily_sentence/detail/" + Reading.sentenceId(today))
        val activity = Reading.open().get()
        val before = today.minusDays(1)
        // Retried inside waitFor until the calendar accepts the tap, since the screen may still be
        // loading.
        AppState.waitFor { Reading.tapDay(activity.binding.calendarView, before.year, before.monthValue, before.dayOfMonth) }
        AppState.waitFor { activity.binding.dailySentenceL.value.text.toString() == Reading.sentenceOf(before) }
        held.countDown()
        // After the held response is released and delivered, the assertions check that it did not
        // replace the tapped day's sentence or selection.
        AppState.settle(backend)
        assertEquals(Reading.sentenceOf(before), activity.binding.dailySentenceL.value.text.toString())
        assertEquals(before, selectedDay(activity))
    }

    @Test
    fun aDayWithNoSentenceShowsTheRestPlaceholder() {
        val activity = Reading.open().get()
        AppState.waitFor { sentenceShown(activity) }
        // The stand-in has sentences for the last 30 days only.
        val empty = selectedDay(activity).minusDays(40)
        // Selects the day directly, without a tap or a month page turn by hand.
        activity.binding.calendarView.scrollToCalendar(empty.year, empty.monthValue, empty.dayOfMonth)
        AppState.waitFor { activity.binding.placeholderReading.textView.text.toString() == activity.getString(R.string.label_reading_rest_tips) }
        assertTrue(activity.binding.placeholderReading.root.isShown)
        // Nothing loads: no spinner turns under the notice.
        assertFalse(activity.binding.placeholderReading.circularProgressIndicator.isShown)
        assertEquals(activity.getString(R.string.label_reading_rest_tips),
            activity.binding.placeholderReading.textView.text.toString())
        assertTrue(!activity.binding.dailySentenceL.root.isShown)
    }

    /** Records the sentence with the app's recorder, then publishes the take; returns the release page. */
    private fun recordAndPublish(activity: AmReadingActivity, listenFirst: Boolean = false): ReadingReleaseFragment {
        // The record button opens the recorder page. record_control is awaited through the
        // nullable viewPagerFragment, which exists only once that page is up.
        MineTab.tap(activity.binding.buttonRecord)
        AppState.waitFor { activity.viewPagerFragment?.view?.findViewById<View>(R.id.record_control)?.isShown == true }
        val pager = activity.viewPagerFragment!!
        if (listenFirst) {
            // The sentence is spoken by the stand-in (POST daily_sentence/speech) and played.
            MineTab.tap(pager.requireView().findViewById(R.id.listen_button))
            // Listening must start playback before recording. The cached file path is built from
            // the current detail's sentence id.
            AppState.waitFor { activity.readingViewModel.playing.value == true }
            assertTrue(activity.readingViewModel.playing.value == true)
            val id = activity.readingViewModel.currentDetail()!!.dailySentence.sentenceId
            val spoken = File(activity.cacheDir, "dailySentence/en-US-female/normal/$id")
            assertTrue(spoken.length() > 44)
            // Advances the main looper's clock by two seconds so playback can move on before
            // recording begins.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        MineTab.tap(pager.requireView().findViewById(R.id.record_control))
        // The first tap on record_control starts recording and the second stops it.
        assertTrue(activity.readingViewModel.chatSession.isRecording)
        // Real time passes between the two taps, so the take has a length.
        Thread.sleep(1500)
        MineTab.tap(pager.requireView().findViewById(R.id.record_control))
        // The release page is a child of the recorder page's fragment manager, and it must be
        // resumed before its view is used.
        AppState.waitFor { pager.childFragmentManager.fragments.any { it is ReadingReleaseFragment && it.isResumed } }
        val release = pager.childFragmentManager.fragments.first { it is ReadingReleaseFragment } as ReadingReleaseFragment
        // The release page's back_button is clicked before returning; callers then wait for what
        // the screen shows next.
        release.requireView().findViewById<View>(R.id.back_button).performClick()
        return release
    }

    @Test
    fun recordingTheSentenceScoresItAndPublishingPunchesTheDayIn() {
        // The microphone level feeds the recorder; 0.3 gives a take that scores at least 60 here,
        // and 0.0 gives a silent one.
        Reading.microphone(0.3)
        val activity = Reading.open().get()
        AppState.waitFor { sentenceShown(activity) }
        recordAndPublish(activity, listenFirst = true)
        AppState.waitFor { activity.binding.reasoningDetailSection.root.isShown }
        assertTrue(activity.binding.reasoningDetailSection.root.isShown)
        val score = activity.binding.reasoningDetailSection.score.text.toString()
        assertTrue("score $score", score.toDouble() >= 60)
        // The user's own records are fetched from the backend, and exactly one must be published.
        val published = runBlocking { c_2.s().getDailySentenceRecords(0, 10).data }
        assertEquals(1, published.total)
        Screen.write(File("target/screens/reading/published"))
    }

    @Test
    fun aSilentTakeScoresLowAndTheReleasePageRefusesIt() {
        Reading.microphone(0.0)
        val activity = Reading.open().get()
        AppState.waitFor { sentenceShown(activity) }
        recordAndPublish(activity)
        val refusal = activity.getString(R.string.label_release_score_limit_tips)
        AppState.waitFor { Screen.texts().contains(refusal) }
        assertTrue(Screen.texts().toString(), Screen.texts().contains(refusal))
        // With the take refused, the sentence section stays on screen.
        assertTrue(sentenceShown(activity))
    }

    @Test
    fun aFreeUserPublishingASecondTakeTheSameDayGetsTheReleaseLimitDialog() {
        Reading.microphone(0.3)
        val activity = Reading.open().get()
        AppState.waitFor { sentenceShown(activity) }
        recordAndPublish(activity)
        AppState.waitFor { activity.binding.reasoningDetailSection.root.isShown }

        // Another day's sentence, read and published the same day.
        val before = selectedDay(activity).minusDays(1)
        activity.binding.calendarView.scrollToCalendar(before.year, before.monthValue, before.dayOfMonth)
        AppState.waitFor { sentenceShown(activity) && activity.binding.dailySentenceL.value.text.toString() == Reading.sentenceOf(before) }
        recordAndPublish(activity)
        AppState.waitFor { activity.configDialog?.isVisible == true }
        val dialog = activity.configDialog as ConfigBottomDialogFragment
        assertTrue(dialog.isVisible)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Limit reached"))
        // The second take was not published, so the total stays at one.
        assertEquals(1, runBlocking { c_2.s().getDailySentenceRecords(0, 10).data.total })
    }

    @Test
    fun aFreeUserPastTheDailyReadingLimitGetsItsDialogInsteadOfTheRecorder() {
        // Two sentences read today, the free users' daily limit the config names; then a third day's.
        val today = LocalDate.now(Reading.zone)
        // Both readings are recorded for the logged-in user before the screen opens, which brings
        // the user to the limit.
        Reading.readAs(backend, "13800000161", today)
        Reading.readAs(backend, "13800000161", today.minusDays(1))
        val activity = Reading.open().get()
        AppState.waitFor { sentenceShown(activity) }
        val third = today.minusDays(2)
        activity.binding.calendarView.scrollToCalendar(third.year, third.monthValue, third.dayOfMonth)
        AppState.waitFor { sentenceShown(activity) && activity.binding.dailySentenceL.value.text.toString() == Reading.sentenceOf(third) }
        MineTab.tap(activity.binding.buttonRecord)
        AppState.waitFor { activity.configDialog?.isVisible == true }
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Free users can read 2 daily sentences a day. Upgrade to Plus to read more."))
        // The recorder page never opened.
        assertTrue(activity.viewPagerFragment == null)
    }
}
