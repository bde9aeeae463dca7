/*
 * Robolectric tests of a daily sentence recording's detail screen, started with the same extras a
 * notification uses. Each test gets a fresh backend stub and one-second clips, publishes a take as
 * the author through the API client, logs in as author or viewer, and then opens the detail by
 * intent. It drives the screen with taps, held touches and clock advances, and checks both what
 * the screen shows and the record read back from the backend. The shared helpers chain together:
 * openDetail waits for the record to load, authorsDetail builds on it, and askSheet, pickMenu and
 * hold act on the opened screen.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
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
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** A recording's detail, opened as a notification opens it (NotificationActivity's extras). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AmReadingDetailTest {
    /**
     * Rebuilt for each test in setUp and stopped in tearDown, so no published recording, like or
     * login carries over between tests.
     */
    private lateinit var backend: BackendStub
    /**
     * The detail names this phone's user "User 0191", as the first test asserts.
     */
    private val author = "13800000191"
    private val viewer = "13800000192"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        // Every clip lasts 1000 ms, and the timing checks rely on it: a slider sits inside its
        // range at 400 ms and has ended after another 1000 ms.
        Reading.mediaPlays()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The correction id defaults to null and KEY_IS_CORRECT is always false here.
     */
    private fun openDetail(recordId: String, correctionId: String? = null): AmReadingDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AmReadingDetailActivity::class.java)
            .putExtra("KEY_RECORD_ID", recordId)
            .putExtra("KEY_IS_CORRECT", false)
            .putExtra("KEY_READ_CORRECTION_ID", correctionId)
        val activity = Robolectric.buildActivity(AmReadingDetailActivity::class.java, intent).setup().visible().get()
        // An empty author name means the record has not loaded yet, and taps made before then
        // would act on a blank screen.
        AppState.waitFor { activity.binding.tvName.text.isNotEmpty() }
        return activity
    }

    /**
     * Fetches the profile only after logIn, so the call carries the new user's session and
     * AppSettings holds that user's profile.
     */
    private fun loginAs(phone: String) {
        AppState.logIn(backend, phone)
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
    }

    /**
     * Reads the record again from the backend on every call, so assertions see server state rather
     * than what the screen cached.
     */
    private fun record(id: String) = runBlocking { c_2.s().getMorningReadRecord(id).data }

    @Test
    fun anotherUserLikesTheRecordingAndPlaysIt() {
        val id = Reading.publishAs(backend, author, LocalDate.now())
        loginAs(viewer)
        val activity = openDetail(id)
        assertEquals("User 0191", activity.binding.tvName.text.toString())
        MineTab.tap(activity.binding.thumbsUpText)
        // The like is checked on the server first (thumbsUpNum 1), then the screen's counter must
        // read "1" too.
        AppState.waitFor { record(id).thumbsUpNum == 1 }
        assertEquals(1, record(id).thumbsUpNum)
        assertEquals("1", activity.binding.thumbsUpText.text.toString())
        MineTab.tap(activity.binding.readPlayIcon)
        // Part way through the take (a second long), its slider stands between its ends.
        AppState.waitFor { activity.mediaPlayer.isPlaying }
        // 400 ms into the 1000 ms clip, the slider value must lie strictly between valueFrom and
        // valueTo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val slider = activity.binding.readSlider
        assertTrue("${slider.value} of ${slider.valueTo}", slider.value > slider.valueFrom && slider.value < slider.valueTo)
        Screen.write(File("target/screens/reading/detail"))
        // Played to its end and played again (the take is now downloaded): the slider moves and the button shows pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // 400 + 1000 = 1400 ms has passed, which is beyond the clip's length, so the player has
        // stopped.
        assertFalse(activity.mediaPlayer.isPlaying)
        // The ended take's button shows play again.
        assertEquals(picture(activity, R.drawable.ic_play_record), activity.binding.readPlayIcon.drawable.constantState)
        MineTab.tap(activity.binding.readPlayIcon)
        AppState.waitFor { activity.mediaPlayer.isPlaying }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue("${slider.value} of ${slider.valueTo}", slider.value > slider.valueFrom && slider.value < slider.valueTo)
        assertEquals(picture(activity, R.drawable.ic_pause_record), activity.binding.readPlayIcon.drawable.constantState)
    }

    /**
     * Compares constantState because each getDrawable call returns a new Drawable object, while
     * drawables loaded from the same resource share one constant state.
     */
    private fun picture(activity: AmReadingDetailActivity, id: Int) = androidx.core.content.ContextCompat.getDrawable(activity, id)!!.constantState

    /** The author's own recording's detail, its corrections module shown: the record id and the screen. */
    private fun authorsDetail(): Pair<String, AmReadingDetailActivity> {
        val id = Reading.publishAs(backend, author, LocalDate.now())
        loginAs(author)
        val activity = openDetail(id)
        // The author's own recording shows the corrections module, and its recycler holds the
        // request buttons that askSheet taps.
        AppState.waitFor { activity.binding.correctionModule.isShown }
        return id to activity
    }

    /** Taps the message button; the question sheet that opens. */
    private fun askSheet(activity: AmReadingDetailActivity): View {
        MineTab.tap(activity.binding.correctionsRecycler.findViewById(R.id.bt_message_request))
        // Waits for the sheet to be resumed rather than just added, so its view exists before it
        // is returned.
        AppState.waitFor { activity.supportFragmentManager.fragments.any { it is AskQuestionsFragment && it.isResumed } }
        return activity.supportFragmentManager.fragments.first { it is AskQuestionsFragment }.requireView()
    }

    @Test
    fun theAuthorLeavesAMessageAndAsksForCorrection() {
        val (id, activity) = authorsDetail()
        // A lambda, so each call taps the message button again and returns a freshly opened sheet,
        // since the first one is closed.
        val sheet = { askSheet(activity) }
        // The sheet shows its field's hint and Submit's word; its close button closes it.
        MineTab.tap(sheet().findViewById(R.id.iv_close))
        AppState.waitFor { activity.supportFragmentManager.fragments.none { it is AskQuestionsFragment } }
        val ask = sheet()
        assertEquals(activity.getString(R.string.hint_leave_message), ask.findViewById<EditText>(R.id.et_comment).hint.toString())
        assertEquals(activity.getString(R.string.label_submit), ask.findViewById<TextView>(R.id.bt_submit).text.toString())
        ask.findViewById<EditText>(R.id.et_comment).setText("Was my th sound right?")
        MineTab.tap(ask.findViewById(R.id.bt_submit))
        // Waits on the server's leaveMessageInfo, then checks that the screen shows the same
        // content.
        AppState.waitFor { record(id).record.leaveMessageInfo != null }
        assertEquals("Was my th sound right?", record(id).record.leaveMessageInfo?.content)
        AppState.waitFor { activity.binding.leaveMessageBinding.root.isShown }
        assertEquals("Was my th sound right?", activity.binding.leaveMessageBinding.messageContentText.text.toString())
        // A message of words only shows no player.
        with(activity.binding.leaveMessageBinding) { assertFalse(playIcon.isShown || slider.isShown || messageDurationText.isShown) }

        MineTab.tap(activity.binding.correctionsRecycler.findViewById(R.id.bt_direct_request))
        // Asking directly for correction clears showCorrectionRequest on the record.
        AppState.waitFor { !record(id).showCorrectionRequest }
        assertFalse(record(id).showCorrectionRequest)
    }

    /** A finger holds the view for ms while the clock and the microphone run, then lets go. */
    private fun hold(view: View, ms: Long) {
        // Finds the view's centre in window coordinates and sends the touches to the root view, as
        // a real finger would reach it.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Speech.pass advances the clock and microphone between down and up, so the gap is the
        // press length, such as 2800 ms.
        Speech.pass(ms)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theAuthorLeavesAVoiceMessageThatShowsItsLengthAndPlaysToItsEnd() {
        val activity = authorsDetail().second
        val ask = askSheet(activity)
        // A too-short press leaves nothing to send; a 2.8 s recording, with no words, turns Submit on.
        Speech.microphone(0.3)
        val submit = ask.findViewById<TextView>(R.id.bt_submit)
        // A 500 ms press followed by 300 ms more must leave Submit disabled.
        hold(ask.findViewById(R.id.iv_recording), 500)
        Speech.pass(300)
        assertFalse(submit.isEnabled)
        hold(ask.findViewById(R.id.iv_recording), 2800)
        AppState.waitFor { submit.isEnabled }
        assertTrue(submit.isEnabled)
        MineTab.tap(submit)
        val length = activity.binding.leaveMessageBinding.messageDurationText
        // The 2.8 s take may come out as 2 or 3 whole seconds, so both texts are accepted.
        AppState.waitFor { length.isShown }
        // Its length reads in whole seconds.
        assertTrue(length.text.toString(), length.text.toString() in listOf("2 s", "3 s"))
        // Played to its end, its button shows play again.
        MineTab.tap(activity.binding.leaveMessageBinding.playIcon)
        AppState.waitFor { activity.mediaPlayer.isPlaying }
        // Each clip lasts 1000 ms, so 1100 ms is enough for playback to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertFalse(activity.mediaPlayer.isPlaying)
        assertEquals(picture(activity, R.drawable.ic_play_record), activity.binding.leaveMessageBinding.playIcon.drawable.constantState)
    }

    /** Taps the entry of the record's "more" menu with this title; every entry's word starts after its icon. */
    private fun pickMenu(activity: AmReadingDetailActivity, title: Int) {
        MineTab.tap(activity.binding.actionButton)
        // The menu opens in a PopupWindow outside the activity's views, so it is found through the
        // application's shadow.
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        val rv = popup.contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_menu)
        // Waits until rows exist and layout has finished, because before that the left and right
        // positions are not yet valid.
        AppState.waitFor { rv.childCount > 0 && !rv.isLayoutRequested }
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_title) != null }
        for (row in rows) assertTrue(row.findViewById<View>(R.id.tv_title).left >= row.findViewById<View>(R.id.iv_icon).right)
        MineTab.tap(rows.first { it.findViewById<TextView>(R.id.tv_title).text.toString() == activity.getString(title) })
    }

    @Test
    fun hidingIsForPlusMembersAndTheAuthorHidesThenDeletesTheRecording() {
        val id = Reading.publishAs(backend, author, LocalDate.now())
        loginAs(author)
        val activity = openDetail(id)
        pickMenu(activity, R.string.label_permission_settings)
        AppState.waitFor { activity.pagerFragment?.view?.findViewById<View>(R.id.b_private)?.isShown == true }
        // A free user gets the limit dialog and the recording stays public.
        MineTab.tap(activity.pagerFragment!!.requireView().findViewById(R.id.b_private))
        AppState.waitFor { Screen.texts().contains("Limit reached") }
        assertTrue(Screen.texts().contains("Limit reached"))
        // The limit dialog sits in its own window, so its buttons are searched for across all
        // window roots.
        val (ok, later) = listOf(R.id.btn_main, R.id.btn_sub).map { id -> Screen.roots().firstNotNullOf { it.findViewById<TextView>(id) } }
        assertEquals(listOf("OK", "Later"), listOf(ok.text.toString(), later.text.toString()))
        // Buttons a finger finds: as wide as the sheet's content, at least 48 dp high.
        for (b in listOf(ok, later)) {
            val sheet = b.parent as View
            // Converts 48 dp to pixels with the screen density: at density 2 that is 96 px. The
            // width must equal the parent's width minus its horizontal padding.
            assertTrue(b.height >= 48 * activity.resources.displayMetrics.density && b.width == sheet.width - sheet.paddingLeft - sheet.paddingRight)
        }
        MineTab.tap(later)
        AppState.waitFor { !Screen.texts().contains("Limit reached") }
        assertFalse(Screen.texts().contains("Limit reached"))
        // Tapping Later leaves the recording public on the server.
        assertFalse(record(id).record.isPrivate)

        // As a Plus member (the app refreshes the profile) the same tap hides it.
        backend.setPlus(author, true)
        runBlocking { com.dorrinia.tantalk.feature.usecase.user.UserUseCase().refreshUserProfile() }
        var refreshed = false
        // LiveData sends its current value to a new observer at once, so the flag is reset after
        // registering and only a later emission, caused by the tap, sets it.
        activity.viewModel.readyData.observeForever { refreshed = true }
        refreshed = false
        MineTab.tap(activity.pagerFragment!!.requireView().findViewById(R.id.b_private))
        AppState.waitFor { refreshed }
        assertTrue(record(id).record.isPrivate)
        // Once the record is read again, no loading dialog stays over the screen.
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog && it.isShowing })

        pickMenu(activity, R.string.label_delete_the_am_reading_record)
        // The confirm dialog that is showing, whichever dialog was shown before it.
        MineTab.confirm()
        // Deleting the only recording leaves the author's record list with a total of 0.
        AppState.waitFor { runBlocking { c_2.s().getDailySentenceRecords(0, 10).data.total } == 0 }
        assertEquals(0, runBlocking { c_2.s().getDailySentenceRecords(0, 10).data.total })
    }

    /** The more menu's problem feedback item opens the help page (UrlActivity), served by the stand-in. */
    @Test
    fun theFeedbackItemOpensTheHelpPage() {
        val id = Reading.publishAs(backend, author, LocalDate.now())
        loginAs(viewer)
        val activity = openDetail(id)
        pickMenu(activity, R.string.label_problem_feedback)
        val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.dorrinia.tantalk.feature.module.url.UrlActivity::class.java.name, intent.component?.className)
        // Builds the activity from the captured intent itself, so the page loads the URL that the
        // detail passed in pageUrl.
        val page = Robolectric.buildActivity(com.dorrinia.tantalk.feature.module.url.UrlActivity::class.java, intent).setup().get()
        val loaded = org.robolectric.Shadows.shadowOf(page.getWebView()).lastLoadedUrl
        assertEquals(intent.getStringExtra("pageUrl"), loaded)
        // Fetches the loaded URL's path from the stub's base URL with api/v1 added, and checks
        // that the page is the help page.
        val html = java.net.URL(backend.baseUrl() + "api/v1" + android.net.Uri.parse(loaded).path).readText()
        assertTrue(html, html.contains("<h1>Help and feedback</h1>"))
    }
}
