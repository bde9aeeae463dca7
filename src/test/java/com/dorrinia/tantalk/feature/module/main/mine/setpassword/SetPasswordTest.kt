/*
 * Walks the password screens of the Mine tab against a BackendStub and checks each result by
 * logging in through c_2.s() with the typed password. The first test sets a password on an account
 * without one through SetPasswordActivity. openChangePassword binds a password first, passes
 * VerifyActivity with the newest texted code and returns AlertPwdActivity for the masking and
 * change tests. The last test reaches AlertPwdActivity through VerifyPasswordActivity with the
 * current password instead of a code. Mismatched entries must raise a toast and leave the screen
 * open. A matching retry is made only after the main looper idles two seconds.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setpassword

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.alertpwd.AlertPwdActivity
import com.dorrinia.tantalk.feature.module.main.mine.personal.PersonalActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.model.LoginRegisterBody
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Mine tab -> personal data -> password: set one, then change it after a code; the entries must match. */
@RunWith(RobolectricTestRunner::class)
class SetPasswordTest {
    private lateinit var backend: BackendStub
    /**
     * One phone shared by the screens and by passwordLogsIn, so the login checks test the same
     * account the screens change.
     */
    private val phone = "13800000041"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Any exception from the login counts as failure, so a rejected password and a refused request
     * both give false.
     */
    private fun passwordLogsIn(password: String): Boolean = runBlocking {
        runCatching { c_2.s().login(LoginRegisterBody(phone, password = password)) }.isSuccess
    }

    private fun enter(activity: android.app.Activity, password: String, confirm: String, button: Int) {
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<EditText>(R.id.et_confirm_password).setText(confirm)
        // The button id is passed in because SetPasswordActivity submits with R.id.bt_finish and
        // AlertPwdActivity with R.id.b.
        MineTab.tap(activity.findViewById(button))
    }

    @Test
    fun aNewPasswordIsSetOnlyWhenBothEntriesMatchAndThenLogsIn() {
        val mine = MineTab.open(backend, phone)
        val personal = MineTab.next<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        val set = MineTab.next<SetPasswordActivity>(personal, personal.findViewById(R.id.f))

        enter(set, "secret123", "secret124", R.id.bt_finish)
        assertEquals(set.getString(R.string.label_enter_passwords_diff), MineTab.toast())
        assertFalse(set.isFinishing)
        // The mismatched pair must not have reached the server: logging in with the first entry
        // still fails.
        assertFalse(passwordLogsIn("secret123"))

        // The button takes one press a second (utilcode's single debouncing).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        enter(set, "secret123", "secret123", R.id.bt_finish)
        AppState.waitFor { set.isFinishing }
        assertTrue(set.isFinishing)
        assertTrue(passwordLogsIn("secret123"))
        // Besides the login check, the local user must now record that a password is bound.
        assertTrue(AppSettings.instance.getUser()!!.passwordBind)
    }

    /** An account that already has a password: Mine tab -> personal data -> password, the texted code, then the change-password page. */
    private fun openChangePassword(): AlertPwdActivity {
        // Logs the phone in before updateUserProfile binds "first123", so the account already has
        // a password when the tab opens.
        AppState.logIn(backend, phone)
        runBlocking { c_2.s().updateUserProfile(com.dorrinia.tantalk.model.UpdateUserProfileBody(password = "first123")) }
        val mine = MineTab.open(backend, phone)
        // With passwordBind true, the R.id.f row leads to VerifyActivity rather than the
        // SetPasswordActivity the first test reaches.
        assertTrue(AppSettings.instance.getUser()!!.passwordBind)
        val personal = MineTab.tap<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)

        val verify = MineTab.tap<VerifyActivity>(personal, personal.findViewById(R.id.f))
        // The code recorded before the tap is kept, so the wait below ends only once a newer code
        // has been issued for this phone.
        val loginCode = backend.lastCode(phone)
        MineTab.tap(verify.findViewById(R.id.tv_get_verify_code))
        AppState.waitFor { backend.lastCode(phone) != loginCode }
        // Types the newest code the stub recorded for the phone.
        verify.findViewById<EditText>(R.id.et_verify_code).setText(backend.lastCode(phone))
        MineTab.tap(verify.findViewById(R.id.bt_ensure))
        return MineTab.started(verify)
    }

    @Test
    fun theChangePasswordPageHidesTheTypedPasswordUntilTheToggleShowsIt() {
        val alert = openChangePassword()
        assertEquals(alert.getString(R.string.label_alert_password), MineTab.text(alert, R.id.title))
        MineTab.assertReadingOrder(alert, R.id.title, R.id.et_password, R.id.et_confirm_password, R.id.b)
        val password = alert.findViewById<EditText>(R.id.et_password)
        password.setText("Pw2026abc")
        // Nine bullets, one per character of the nine-character password, show that the field is
        // masked.
        assertEquals("\u2022".repeat(9), MineTab.shown(password))

        val toggle = alert.findViewById<TextView>(R.id.tv_toggle_visibility)
        assertEquals(alert.getString(R.string.label_show_password), toggle.text.toString())
        // One tap both reveals the text and switches the toggle's label to the hide wording.
        MineTab.tap(toggle)
        assertEquals("Pw2026abc", MineTab.shown(password))
        assertEquals(alert.getString(R.string.label_hide_password), toggle.text.toString())
    }

    @Test
    fun aBoundPasswordIsChangedAfterTheCodeAndTheOldOneNoLongerLogsIn() {
        val alert = openChangePassword()

        // "second12" is one character shorter than "second123", so this pair differs in length
        // rather than in a character.
        enter(alert, "second123", "second12", R.id.b)
        assertEquals(alert.getString(R.string.label_enter_passwords_diff), MineTab.toast())
        assertFalse(alert.isFinishing)

        // Idles two seconds so the next press is not swallowed by the one-press-a-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        enter(alert, "second123", "second123", R.id.b)
        AppState.waitFor { alert.isFinishing }
        assertTrue(alert.isFinishing)
        assertTrue(passwordLogsIn("second123"))
        // The old password must now be refused, so it was replaced rather than joined by a second
        // one.
        assertFalse(passwordLogsIn("first123"))
    }
    @Test
    fun theCurrentPasswordStandsInForTheCode() {
        AppState.logIn(backend, phone)
        runBlocking { c_2.s().updateUserProfile(com.dorrinia.tantalk.model.UpdateUserProfileBody(password = "first123")) }
        val mine = MineTab.open(backend, phone)
        val personal = MineTab.next<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        // VerifyActivity is opened with next here; the code path is skipped and the text below
        // leads to the password check instead.
        val verify = MineTab.next<VerifyActivity>(personal, personal.findViewById(R.id.f))
        val check = MineTab.next<com.dorrinia.tantalk.feature.module.main.mine.verifypassword.VerifyPasswordActivity>(
            verify, verify.findViewById(R.id.tv_can_not_receive_verification_code))

        // A wrong password clears the field and keeps the screen open.
        check.findViewById<EditText>(R.id.et_pwd).setText("wrong123")
        check.findViewById<View>(R.id.bt_action).performClick()
        // Waiting for the field to empty shows the check has answered before the toast and the
        // open screen are asserted.
        AppState.waitFor { check.findViewById<EditText>(R.id.et_pwd).text.isEmpty() }
        assertEquals(check.getString(R.string.app_error_message_input_password), MineTab.toast())
        assertFalse(check.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        check.findViewById<EditText>(R.id.et_pwd).setText("first123")
        check.findViewById<View>(R.id.bt_action).performClick()
        // A correct password starts AlertPwdActivity from the check screen and finishes the check,
        // with no code involved.
        MineTab.started<AlertPwdActivity>(check)
        assertTrue(check.isFinishing)
    }
}
