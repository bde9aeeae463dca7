/*
 * Runs LoginActivity against BackendStub. A texted code logs in, stores a token and user, and
 * opens MainActivity. A second code request for the same phone is gated by a captcha dialog.
 * Password mode masks its field and switches the submit button by mode. It refuses a wrong
 * password with the server's message and accepts the right one. Each test gets a new stub in setUp
 * that tearDown stops, and codes and captchas are read back from the stub.
 */
package com.dorrinia.tantalk.feature.module.login

import android.os.Looper
import android.widget.EditText
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.UpdateUserProfileBody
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Logging in by a texted code on the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var backend: BackendStub
    /**
     * One number for every step, so backend.lastCode(phone) finds the code sent to it.
     */
    private val phone = "13800000003"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()


    @Test
    fun aTextedCodeLogsInAndOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<android.view.View>(R.id.tv_code_verify).performClick()
        // The code request is asynchronous. Waiting until the stub records a code for this phone
        // makes sure the text typed next is the real code.
        AppState.waitFor { backend.lastCode(phone) != null }
        activity.findViewById<EditText>(R.id.et_auth_code).setText(backend.lastCode(phone))
        // Runs pending main-thread work after typing, so the screen's state is current before
        // submit is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.bt_login_submit).performClick()
        // MainActivity starts only after the login response. peek waits without consuming, leaving
        // the intent for nextStartedActivity.
        AppState.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        // The main screen opens from that intent.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, main).setup().get().isFinishing)
        assertTrue(AppSettings.instance.token.isNotEmpty())
        assertEquals(phone.toLong(), AppSettings.instance.getUser()?.phone)
    }

    @Test
    fun askingAgainForACodeNeedsTheCaptchaTheBackendShows() {
        // Builds a new LoginActivity each time and asks for a code for the same phone. The second
        // ask, while the first code is still recorded, is the one the captcha gates.
        fun askForCode(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also {
            it.findViewById<EditText>(R.id.et_phone).setText(phone)
            it.findViewById<android.view.View>(R.id.tv_code_verify).performClick()
        }
        askForCode()
        AppState.waitFor { backend.lastCode(phone) != null }
        val first = backend.lastCode(phone)

        askForCode()
        AppState.waitFor { ShadowDialog.getShownDialogs().any { it is CaptchaDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().first { it is CaptchaDialog }
        // lastCaptcha gives the answer the stub expects. After confirming, the wait ends only when
        // a code different from the first is recorded and the dialog has closed.
        dialog.findViewById<EditText>(R.id.et_captcha).setText(backend.lastCaptcha())
        dialog.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        AppState.waitFor { backend.lastCode(phone) != first && !dialog.isShowing }
        assertTrue(backend.lastCode(phone) != first)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aTypedPasswordShowsAsDots() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        MineTab.tap(activity.findViewById(R.id.rb_password_login))
        val field = activity.findViewById<EditText>(R.id.et_password)
        field.setText("Pw2026abc")
        // Nine bullets, one per character of the nine-character password, as MineTab.shown reports
        // the field's displayed text.
        assertEquals("\u2022".repeat(9), MineTab.shown(field))
        // A phone and a password turn Submit on; back in code mode, with no code typed, it is off.
        activity.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        val submit = activity.findViewById<android.view.View>(R.id.bt_login_submit)
        assertTrue(submit.isEnabled)
        MineTab.tap(activity.findViewById(R.id.rb_code_login))
        assertFalse(submit.isEnabled)
    }

    @Test
    fun passwordModeLogsInWithTheAccountsPasswordAndShowsTheServersMessageOnAWrongOne() {
        // Logs in once to give the account a password, then clears the token so the login screen
        // starts logged out.
        AppState.logIn(backend, phone)
        runBlocking { c_2.s().updateUserProfile(UpdateUserProfileBody(password = "secret1")) }
        AppSettings.instance.token = ""
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.rb_password_login).performClick()
        // Idling lets the switch to the password form take effect before its isShown check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<android.view.View>(R.id.cl_password_form).isShown)
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)

        activity.findViewById<EditText>(R.id.et_password).setText("wrong12")
        activity.findViewById<android.view.View>(R.id.bt_login_submit).performClick()
        // another screen's late request may toast first; the login's answer comes last
        AppState.waitFor { ShadowToast.getTextOfLatestToast() == "The phone number or password is wrong." }
        assertEquals("The phone number or password is wrong.", ShadowToast.getTextOfLatestToast())

        // The submit button ignores a second tap within its debounce time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Only the password changes; the phone typed earlier stays in its field.
        activity.findViewById<EditText>(R.id.et_password).setText("secret1")
        activity.findViewById<android.view.View>(R.id.bt_login_submit).performClick()
        AppState.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The right password starts MainActivity, as the code login does.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
