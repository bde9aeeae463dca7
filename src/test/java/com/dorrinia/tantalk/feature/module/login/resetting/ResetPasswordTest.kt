package com.dorrinia.tantalk.feature.module.login.resetting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.feature.module.login.LoginActivity
import com.dorrinia.tantalk.feature.module.login.resettingverify.ResettingVerifyActivity
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.model.UpdateUserProfileBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Resetting a forgotten password from the login screen's link, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    private lateinit var backend: BackendStub
    private val phone = "13800000012"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        // An account with a password, made through the app's own API client.
        AppState.logIn(backend, phone)
        runBlocking { c_2.s().updateUserProfile(UpdateUserProfileBody(password = "oldpass1")) }
        AppSettings.instance.token = ""
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The login screen's forgot-password link, in password mode where it shows. */
    private fun openResetFromLogin(): ResettingVerifyActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.rb_password_login).performClick()
        idle()
        val link = login.findViewById<View>(R.id.tv_forget_password)
        assertTrue(link.isShown)
        link.performClick()
        return open(ResettingVerifyActivity::class.java, shadowOf(login).nextStartedActivity)
    }

    /** The requests of getting a code, checking it and saving the password (the login screen may send others). */
    private fun sentRequests() = listOf("/verification", "/verify/verification_code", "/users/profile").sumOf { backend.requestCount("POST", it) }

    /** A finger's tap: a disabled view takes it without clicking. */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** Phone and texted code on the verify screen, then Next: the new-password screen opens. */
    private fun verifyByCode(verify: ResettingVerifyActivity): ResettingActivity {
        verify.findViewById<EditText>(R.id.et_verify_code).setText(backend.lastCode(phone))
        idle()
        val next = verify.findViewById<View>(R.id.bt_next_step)
        assertTrue(next.isEnabled)
        next.performClick()
        AppState.waitFor { shadowOf(verify).peekNextStartedActivity() != null }
        assertTrue(verify.isFinishing)
        return open(ResettingActivity::class.java, shadowOf(verify).nextStartedActivity)
    }

    @Test
    fun aForgottenPasswordIsResetByATextedCodeAndOnlyTheNewOneLogsIn() {
        // A login code is still pending, so the stand-in asks for a captcha before texting another.
        runBlocking { c_2.s().sendLoginVerifyCode(SendLoginVerifyCodeBody(phone)) }
        val pending = backend.lastCode(phone)

        val verify = openResetFromLogin()
        MineTab.assertReadingOrder(verify, R.id.title, R.id.et_phone, R.id.et_verify_code, R.id.bt_next_step)
        val getCode = verify.findViewById<TextView>(R.id.tv_get_verify_code)
        assertFalse(getCode.isEnabled)
        verify.findViewById<EditText>(R.id.et_phone).setText(phone)
        idle()
        assertTrue(getCode.isEnabled)
        getCode.performClick()

        AppState.waitFor { ShadowDialog.getShownDialogs().any { it is CaptchaDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().first { it is CaptchaDialog }
        dialog.findViewById<EditText>(R.id.et_captcha).setText(backend.lastCaptcha())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        AppState.waitFor { backend.lastCode(phone) != pending && getCode.text.startsWith("Resend in") }
        assertNotEquals(pending, backend.lastCode(phone))
        assertFalse(dialog.isShowing)
        // No loading dialog is left over the code field once the code is sent.
        assertFalse(verify.loadingDialog?.isShowing == true)
        // The resend countdown holds the button.
        assertTrue(getCode.text.toString(), getCode.text.matches(Regex("Resend in \\d+ s")))
        assertFalse(getCode.isEnabled)

        val reset = verifyByCode(verify)
        MineTab.assertReadingOrder(reset, R.id.title, R.id.et_password, R.id.et_confirm_password, R.id.bt_reset)
        reset.findViewById<EditText>(R.id.et_password).setText("newpass2")
        reset.findViewById<EditText>(R.id.et_confirm_password).setText("newpass2")
        idle()
        reset.findViewById<View>(R.id.bt_reset).performClick()
        AppState.waitFor { reset.isFinishing }
        assertTrue(reset.isFinishing)
        assertEquals("", AppSettings.instance.token)

        // Back on the login screen: the old password is refused, the new one logs in.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.rb_password_login).performClick()
        idle()
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.findViewById<EditText>(R.id.et_password).setText("oldpass1")
        login.findViewById<View>(R.id.bt_login_submit).performClick()
        AppState.waitFor { Screen.toast() == "The phone number or password is wrong." }
        assertEquals("The phone number or password is wrong.", Screen.toast())
        assertEquals(null, shadowOf(login).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the submit button's debounce
        login.findViewById<EditText>(R.id.et_password).setText("newpass2")
        login.findViewById<View>(R.id.bt_login_submit).performClick()
        AppState.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    fun theChecksBeforeEachRequestShowTheirMessagesAndSendNothing() {
        val verify = openResetFromLogin()
        val phoneField = verify.findViewById<EditText>(R.id.et_phone)
        val getCode = verify.findViewById<View>(R.id.tv_get_verify_code)
        val next = verify.findViewById<View>(R.id.bt_next_step)
        var sent = sentRequests()

        // Empty, short and wrongly started phone numbers: neither button takes a tap.
        for (typed in listOf("", "13800", "23800000012")) {
            phoneField.setText(typed)
            idle()
            assertFalse(typed, getCode.isEnabled)
            assertFalse(typed, next.isEnabled)
            tap(getCode)
            tap(next)
        }
        // A good number without the code: a code can be asked for, but Next waits for the code.
        phoneField.setText(phone)
        idle()
        assertTrue(getCode.isEnabled)
        assertFalse(next.isEnabled)
        tap(next)
        assertEquals(sent, sentRequests())

        val loginCode = backend.lastCode(phone)
        getCode.performClick()
        AppState.waitFor { backend.lastCode(phone) != loginCode }
        val reset = verifyByCode(verify)
        sent = sentRequests()

        // Mismatched passwords, then a short one typed twice: each shows its message, nothing is sent.
        val password = reset.findViewById<EditText>(R.id.et_password)
        val confirm = reset.findViewById<EditText>(R.id.et_confirm_password)
        val resetButton = reset.findViewById<View>(R.id.bt_reset)
        password.setText("newpass2")
        confirm.setText("newpass3")
        idle()
        resetButton.performClick()
        idle()
        assertEquals("The two passwords are different.", Screen.toast())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the reset button's debounce
        password.setText("abc")
        confirm.setText("abc")
        idle()
        resetButton.performClick()
        idle()
        assertEquals("The password needs 6 to 20 characters without spaces.", Screen.toast())

        Thread.sleep(300)
        idle()
        assertEquals(sent, sentRequests())
        assertFalse(reset.isFinishing)
    }
}
