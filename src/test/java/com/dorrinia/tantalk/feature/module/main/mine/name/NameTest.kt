/*
 * Drives NameActivity under Robolectric against a BackendStub. setUp logs a phone in and copies
 * the profile returned by c_2.s() into AppSettings. saveName then types a name and presses the
 * right-hand text. The tests check one of two outcomes: the name reached both AppSettings and the
 * server profile, or a logged-out session leads through the log-in-again dialog to
 * WelcomeActivity. A new BackendStub is made in every setUp and stopped in tearDown.
 */
package com.dorrinia.tantalk.feature.module.main.mine.name

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.dialog.ConfirmCancelDialog
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Changing the nickname: the screen sends it to the backend stand-in and keeps it in the local user. */
@RunWith(RobolectricTestRunner::class)
class NameTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000002")
        // Copies the profile the server holds for the logged-in phone into AppSettings, so the
        // local user and the server start out alike before the screen runs.
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
    }

    @After
    fun tearDown() = backend.stop()

    private fun saveName(name: String): NameActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any text is typed.
        val activity = Robolectric.buildActivity(NameActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.b).setText(name)
        activity.findViewById<android.view.View>(R.id.right_text).performClick()
        return activity
    }


    @Test
    fun savingANewNameUpdatesTheProfileAndClosesTheScreen() {
        val activity = saveName("Ann")
        AppState.waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("Ann", AppSettings.instance.getUser()?.name)
        assertEquals("Ann", runBlocking { c_2.s().getUserProfile().data.userProfile.name })
    }

    @Test
    fun anEndedSessionOpensTheLogInAgainDialogWhichGoesBackToTheWelcomeScreen() {
        // Read before the logout so the last assertion can show the host survives the trip back to
        // the welcome screen.
        val host = AppSettings.instance.host
        // Ends the session before the save, so the save is answered in the way that brings up the
        // log-in-again dialog checked below.
        runBlocking { c_2.s().logout() }
        val activity = saveName("Ann")
        AppState.waitFor { ShadowDialog.getShownDialogs().any { it is ConfirmCancelDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().first { it is ConfirmCancelDialog }
        assertEquals(activity.getString(R.string.label_login_again), dialog.findViewById<TextView>(R.id.tv_title).text)

        dialog.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        AppState.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)
        // CLEAR_TASK is tested as a single bit, so other flags set on the same intent do not
        // affect the check.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", AppSettings.instance.token)
        assertEquals(host, AppSettings.instance.host)
    }
}
