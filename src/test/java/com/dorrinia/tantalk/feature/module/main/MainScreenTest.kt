/*
 * Robolectric tests for the main screen: its update dialog shows only when the backend reports a
 * newer version, and its menu icon opens a drawer whose review rows start the talk and reading
 * report lists. Each test works against a backend created in setUp and stopped in tearDown.
 * openAfterCheck sets the reported version first, then opens the home screen and waits until
 * hasUpdate is non-null, so every check runs after the update result exists. settle moves the main
 * looper forward in small steps, drawing the window each time, so the drawer's opening or closing
 * has finished before its state is read.
 */
package com.dorrinia.tantalk.feature.module.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.TalkReviewListActivity
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's update check (GET /system/check/pre) and its drawer. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // Each test builds its own backend here, and tearDown stops it.
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun openAfterCheck(latest: String): MainActivity {
        // The version is set before the screen opens, because the wait below watches for a result
        // that only arrives after opening.
        HomeRoutes.setLatestVersion(backend, latest)
        val main = Home.open(backend, "13800000033").get()
        // hasUpdate stays null until the check answers. Waiting for non-null, not for true, lets
        // both the newer and the not-newer tests use this helper.
        AppState.waitFor { main.mainViewModel.hasUpdate.value != null }
        return main
    }

    @Test
    fun theUpdateDialogShowsWhenTheServerNamesANewerVersion() {
        val main = openAfterCheck("9.9.9")
        val title = main.getString(R.string.label_version_update)
        // The dialog can appear after hasUpdate is set, so the test waits again, this time for the
        // dialog's title text.
        AppState.waitFor { title in Screen.texts() }
        assertTrue(title in Screen.texts())
        assertTrue(main.getString(R.string.label_update_now) in Screen.texts())
    }

    @Test
    fun noUpdateDialogWhenTheServerNamesThisOrAnOlderVersion() {
        // One screen is opened per version, and each must leave hasUpdate false with no dialog.
        for (latest in listOf("1.0.0", "0.9.0")) {
            val main = openAfterCheck(latest)
            // assertEquals(false, …) also fails when the value is still null, which assertFalse on
            // a nullable value could not express.
            assertEquals(false, main.mainViewModel.hasUpdate.value)
            assertFalse(main.getString(R.string.label_version_update) in Screen.texts())
            // The screen is finished before the next pass, so the second version is checked on a
            // fresh screen.
            main.finish()
        }
    }

    /** The drawer slides while the window draws: frames pass and the window draws until it is still. */
    private fun settle(main: MainActivity) {
        val root = main.window.decorView
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if the width
        // or height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // 50 steps of 20 ms advance one second of looper time.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.draw(Canvas(bitmap))
        }
    }

    @Test
    fun theMenuOpensTheDrawerWhoseReviewRowsOpenTheReportLists() {
        val main = Home.open(backend, "13800000034").get()
        main.findViewById<View>(R.id.iv_menu).performClick()
        settle(main)
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        val texts = Screen.texts()
        listOf(R.string.label_talk_review, R.string.label_reading_review, R.string.label_dorrinia_email, R.string.label_lite_app)
            .forEach { assertTrue(main.getString(it) in texts) }

        Home.tap(Home.text(main.getString(R.string.label_talk_review))!!)
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the check
        // further down sees only the reading review's intent.
        assertEquals(TalkReviewListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        settle(main)
        // Tapping a row closes the drawer, so the menu is clicked again before the reading review
        // row can be tapped.
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        main.findViewById<View>(R.id.iv_menu).performClick()
        settle(main)
        Home.tap(Home.text(main.getString(R.string.label_reading_review))!!)
        assertEquals(ReadingReviewListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
