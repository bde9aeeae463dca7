/*
 * Walks the account-deletion flow from the Mine tab: personal data, the three cancellation
 * notices, then either a new SMS code or the account password, then the log-off dialog.
 * acceptNotices and confirmDeletion are shared, so the two tests differ only in how the user
 * verifies. Before deleting, each test captures the user id and the host. confirmDeletion then
 * checks that the session is cleared and the host is kept. It also checks that logging in again
 * with the same phone gives a different user id.
 */
package com.dorrinia.tantalk.feature.module.main.mine.cancellation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineFragment
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.personal.PersonalActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.feature.module.main.mine.verifypassword.VerifyPasswordActivity
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.model.UpdateUserProfileBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Mine tab -> personal data -> account cancellation: the notices, the code, the confirmation, then the start. */
@RunWith(RobolectricTestRunner::class)
class AccountCancellationTest {
    private lateinit var backend: BackendStub
    /**
     * Both tests use this phone; setUp gives each test its own backend from AppState.withBackend.
     */
    private val phone = "13800000051"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theDeletedAccountEndsTheSessionAndItsPhoneLogsInAsANewAccount() {
        val mine = MineTab.open(backend, phone)
        // Read before deletion so the account created by a later login can be told apart from this
        // one.
        val id = AppSettings.instance.getUser()!!.id
        // Kept so confirmDeletion can check that logging off leaves the chosen host alone.
        val host = AppSettings.instance.host
        val cancel = acceptNotices(mine)
        val verify = MineTab.next<VerifyActivity>(cancel, cancel.findViewById(R.id.bt_next))

        // This is the code from MineTab.open's login. Waiting until lastCode changes proves that
        // tapping "get code" asked for a new one, so the field receives the cancellation code and
        // not the stale login code.
        val loginCode = backend.lastCode(phone)
        verify.findViewById<View>(R.id.tv_get_verify_code).performClick()
        AppState.waitFor { backend.lastCode(phone) != loginCode }
        verify.findViewById<EditText>(R.id.et_verify_code).setText(backend.lastCode(phone))
        verify.findViewById<View>(R.id.bt_ensure).performClick()
        confirmDeletion(verify, id, host)
    }

    @Test
    fun anAccountWithAPasswordIsDeletedThroughThePassword() {
        // Logs in first so updateUserProfile has a session to set the password on; MineTab.open
        // logs in again afterwards.
        AppState.logIn(backend, phone)
        runBlocking { c_2.s().updateUserProfile(UpdateUserProfileBody(password = "secret12")) }
        val mine = MineTab.open(backend, phone)
        val id = AppSettings.instance.getUser()!!.id
        val host = AppSettings.instance.host

        // With a password the next button asks how to verify: "Password verify".
        val cancel = acceptNotices(mine)
        // Once a password is set, next opens a choice dialog instead of VerifyActivity, so the
        // password option is read from the latest dialog.
        cancel.findViewById<View>(R.id.bt_next).performClick()
        val choice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_password_verify)
        val verify = MineTab.next<VerifyPasswordActivity>(cancel, choice)
        // Title, field and button must be shown and stand top-down in that order.
        MineTab.assertReadingOrder(verify, R.id.tv_title, R.id.et_pwd, R.id.bt_action)
        val field = verify.findViewById<EditText>(R.id.et_pwd)
        assertEquals(verify.getString(R.string.hint_password), field.hint.toString())
        // Eight characters typed, so eight bullets are expected below.
        field.setText("secret12")
        // What is typed shows as dots.
        assertEquals("\u2022".repeat(8), MineTab.shown(field))
        verify.findViewById<View>(R.id.bt_action).performClick()
        confirmDeletion(verify, id, host)
    }

    /** Mine tab -> personal data -> account cancellation; the next button opens only after all three notices. */
    private fun acceptNotices(mine: MineFragment): AccountCancellationActivity {
        val personal = MineTab.next<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        val cancel = MineTab.next<AccountCancellationActivity>(personal, personal.findViewById(R.id.ll_account_cancellation))
        val next = cancel.findViewById<View>(R.id.bt_next)
        // Two notices alone leave next disabled; only the third enables it.
        cancel.findViewById<View>(R.id.ll_first).performClick()
        cancel.findViewById<View>(R.id.ll_second).performClick()
        assertFalse(next.isEnabled)
        cancel.findViewById<View>(R.id.ll_third).performClick()
        assertTrue(next.isEnabled)
        return cancel
    }

    /** The log-off dialog, then the start: the session is gone and the phone logs in as a new account. */
    private fun confirmDeletion(screen: Activity, id: Int, host: String) {
        // MineTab.dialog waits until a ConfirmCancelDialog is showing, so this also proves the
        // dialog appeared.
        assertEquals(screen.getString(R.string.dialog_log_off_title), MineTab.dialog().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The main screen's profile refresh lands first: one answered after the logout stores the user again.
        AppState.settle(backend)
        // confirm drains the main looper, but the start of the welcome screen may still land
        // later, hence the wait below.
        MineTab.confirm()

        AppState.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val start = shadowOf(screen).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, start.component?.className)
        // The start must clear the task, so no logged-in screen stays behind it.
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logging off leaves an empty token and no stored user.
        assertEquals("", AppSettings.instance.token)
        assertNull(AppSettings.instance.getUser())
        assertEquals(host, AppSettings.instance.host)

        // Logs in through the API with a fresh code. A new profile id proves the old account was
        // deleted and not just logged out.
        val again = runBlocking {
            val api = c_2.s()
            api.sendLoginVerifyCode(SendLoginVerifyCodeBody(phone))
            api.login(LoginRegisterBody(phone, verifyCode = backend.lastCode(phone))).data
        }
        assertNotEquals(id, again.userProfile.id)
    }
}
