package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import android.view.View
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.dialog.ConfirmCancelDialog
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.HomeRoutes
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

/** Notifications from the bell on the practice tab: reading one, marking all read, and an empty list. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val phone = "13800000032"
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun count(main: MainActivity) = main.freeTrainViewModel.notificationNum.value?.total

    private fun bell(main: ActivityController<MainActivity>): NotificationActivity {
        main.get().findViewById<View>(R.id.iv_notification).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
    }

    /** Back on the main screen: it loads the count again when it resumes. */
    private fun backTo(main: ActivityController<MainActivity>) {
        main.pause().stop().restart().start().resume()
    }

    @Test
    fun readingANotificationOpensTheRecordingAndLowersTheCountOnHome() {
        HomeRoutes.addNotification(backend, phone, "like", "Ann liked your reading", "Ann", "ds1", "rec1", null)
        HomeRoutes.addNotification(backend, phone, "correction", "Bob corrected your reading", "Bob", "ds1", "rec2", "cor2")
        val main = Home.open(backend, phone)
        AppState.waitFor { count(main.get()) == 2 }
        assertEquals(2, count(main.get()))
        assertTrue(main.get().findViewById<View>(R.id.iv_notification).isShown)
        assertFalse(main.get().findViewById<View>(R.id.bt_how_to_use).isShown)

        val notifications = bell(main)
        AppState.waitFor { Home.text("Bob corrected your reading") != null }
        Home.tap(Home.text("Bob corrected your reading")!!)
        AppState.waitFor { shadowOf(notifications).peekNextStartedActivity() != null }
        val detail = shadowOf(notifications).nextStartedActivity
        assertEquals(AmReadingDetailActivity::class.java.name, detail.component?.className)
        assertEquals("rec2", detail.getStringExtra("KEY_RECORD_ID"))
        assertEquals("cor2", detail.getStringExtra("KEY_READ_CORRECTION_ID"))

        notifications.finish()
        backTo(main)
        AppState.waitFor { count(main.get()) == 1 }
        assertEquals(1, count(main.get()))
    }

    @Test
    fun markingAllReadAfterConfirmingClearsTheCountOnHome() {
        HomeRoutes.addNotification(backend, phone, "like", "Ann liked your reading", "Ann", "ds1", "rec1", null)
        val main = Home.open(backend, phone)
        AppState.waitFor { count(main.get()) == 1 }
        val notifications = bell(main)
        AppState.waitFor { Home.text("Ann liked your reading") != null }

        notifications.findViewById<View>(R.id.ib_clear_notification).performClick()
        val dialog = ShadowDialog.getShownDialogs().last { it is ConfirmCancelDialog && it.isShowing }
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        AppState.waitFor { notifications.viewModel.markAllReadResult.value == null && backendUnread() == 0 }

        notifications.finish()
        backTo(main)
        AppState.waitFor { count(main.get()) == 0 }
        assertEquals(0, count(main.get()))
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

    private fun backendUnread(): Int = kotlinx.coroutines.runBlocking { com.bumptech.glide.c_2.s().getNotificationCount().data.total }
}
