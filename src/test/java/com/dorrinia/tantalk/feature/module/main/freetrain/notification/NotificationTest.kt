/*
 * Creates notifications by having a second account act on this account's published reading through
 * the `Reading` helpers, then opens the main screen and its bell. The unread count is read from
 * the main view model, and `backTo` replays the lifecycle so the main screen loads the count
 * again. Each step waits until the count or the server reaches the expected value, because loading
 * is asynchronous.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import android.view.View
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.dialog.ConfirmCancelDialog
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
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
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * Notifications from the bell on the practice tab, made by what another user did to this user's
 * recording: reading one, marking all read, and an empty list.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * The account that owns the reading and receives the notifications.
     */
    private val phone = "13800000032"
    /**
     * The account that likes and corrects the reading, and whose name appears in the notification
     * texts.
     */
    private val other = "13800000033"
    /**
     * Computed in `Reading.zone` so that publish, like and correct all refer to the same day's
     * reading.
     */
    private val day = LocalDate.now(Reading.zone)
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Null until the count has loaded, which the waits treat as not yet matching.
     */
    private fun count(main: MainActivity) = main.freeTrainViewModel.notificationNum.value?.total

    /**
     * Clicks the bell, checks that it targets `NotificationActivity` and builds that activity from
     * the captured intent, since the started activity is only recorded, not run.
     */
    private fun bell(main: ActivityController<MainActivity>): NotificationActivity {
        main.get().findViewById<View>(R.id.iv_notification).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
    }

    /** Back on the main screen: it loads the count again when it resumes. */
    private fun backTo(main: ActivityController<MainActivity>) {
        // The whole pause, stop, restart, start and resume sequence runs, so the resume that
        // reloads the count happens as it would after returning from another screen.
        main.pause().stop().restart().start().resume()
    }

    /** This user publishes today's reading and the other user likes it. Returns the record id. */
    private fun likedByOther(): String =
        Reading.publishAs(backend, phone, day).also { Reading.likeAs(backend, other, day, it) }

    @Test
    fun readingANotificationOpensTheRecordingAndLowersTheCountOnHome() {
        val id = likedByOther()
        // A like plus a correction make two unread notifications.
        val correction = Reading.correctAs(backend, other, day, id, "Stress the first word.")
        val main = Home.open(backend, phone)
        AppState.waitFor { count(main.get()) == 2 }
        assertEquals(2, count(main.get()))
        // While notifications are unread the bell shows and the how-to-use button is hidden.
        assertTrue(main.get().findViewById<View>(R.id.iv_notification).isShown)
        assertFalse(main.get().findViewById<View>(R.id.bt_how_to_use).isShown)

        val notifications = bell(main)
        AppState.waitFor { Home.text("User 0033 corrected your reading") != null }
        Home.tap(Home.text("User 0033 corrected your reading")!!)
        AppState.waitFor { shadowOf(notifications).peekNextStartedActivity() != null }
        val detail = shadowOf(notifications).nextStartedActivity
        assertEquals(AmReadingDetailActivity::class.java.name, detail.component?.className)
        // The opened detail receives both the record id and the correction id from the tapped
        // notification.
        assertEquals(id, detail.getStringExtra("KEY_RECORD_ID"))
        assertEquals(correction, detail.getStringExtra("KEY_READ_CORRECTION_ID"))

        notifications.finish()
        backTo(main)
        // Opening one notification marks it read, so the count goes from 2 to 1.
        AppState.waitFor { count(main.get()) == 1 }
        assertEquals(1, count(main.get()))
    }

    @Test
    fun aLikeByAnotherUserShowsAsANotificationAndMarkingAllReadClearsTheCountOnHome() {
        likedByOther()
        val main = Home.open(backend, phone)
        AppState.waitFor { count(main.get()) == 1 }
        val notifications = bell(main)
        AppState.waitFor { Home.text("User 0033 liked your reading") != null }
        assertTrue(Screen.texts().toString(), Home.text("User 0033") != null)

        notifications.findViewById<View>(R.id.ib_clear_notification).performClick()
        // Picks the last `ConfirmCancelDialog` still showing, since the shown-dialog list can hold
        // earlier ones.
        val dialog = ShadowDialog.getShownDialogs().last { it is ConfirmCancelDialog && it.isShowing }
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The result clearing alone does not prove the request finished, so the wait also requires
        // the server's unread count to reach 0.
        AppState.waitFor { notifications.viewModel.markAllReadResult.value == null && backendUnread() == 0 }

        notifications.finish()
        backTo(main)
        AppState.waitFor { count(main.get()) == 0 }
        assertEquals(0, count(main.get()))
        // At zero unread the how-to-use button takes the bell's place again.
        assertTrue(main.get().findViewById<View>(R.id.bt_how_to_use).isShown)
    }

    @Test
    fun anEmptyListSaysThereAreNoNotifications() {
        val main = Home.open(backend, phone)
        AppState.waitFor { count(main.get()) == 0 }
        assertTrue(main.get().findViewById<View>(R.id.bt_how_to_use).isShown)
        // With nothing unread the bell is hidden; the screen still opens by its intent.
        val notifications = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val tips = notifications.getString(R.string.label_no_notifications_tips)
        AppState.waitFor { tips in Screen.texts() }
        assertTrue(tips in Screen.texts())
    }

    /**
     * The server's own unread total, read independently of any screen.
     */
    private fun backendUnread(): Int = runBlocking { c_2.s().getNotificationCount().data.total }
}
