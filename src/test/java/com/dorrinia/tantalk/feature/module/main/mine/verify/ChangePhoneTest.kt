/*
 * Drives the phone-change flow from the Mine tab against a BackendStub. VerifyActivity checks a
 * code sent to the current phone, then ChangePhoneActivity binds a new phone with that phone's own
 * code. The stub's lastCode supplies every code. codeLoginUserId logs in by code through c_2.s()
 * to learn which account a phone now reaches. Two further tests cover a send that brings up a
 * captcha dialog and a wrong code.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.changephone.ChangePhoneActivity
import com.dorrinia.tantalk.feature.module.main.mine.personal.PersonalActivity
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Mine tab -> personal data -> phone: the code texted to the current phone, then the new phone and its code. */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Sends a fresh code, then logs in with the stub's newest code for the phone and returns the
     * account id in the answer.
     */
    private fun codeLoginUserId(phone: String): Int = runBlocking {
        val api = c_2.s()
        api.sendLoginVerifyCode(SendLoginVerifyCodeBody(phone))
        api.login(LoginRegisterBody(phone, verifyCode = backend.lastCode(phone))).data.userProfile.id
    }

    @Test
    fun theNewPhoneLogsInToTheAccountAndTheOldOneNoLonger() {
        val old = "13800000031"
        val new = "13900000031"
        val mine = MineTab.open(backend, old)
        // Read before the change so the new phone can later be matched to this same account.
        val id = AppSettings.instance.getUser()!!.id
        val personal = MineTab.next<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)

        val verify = MineTab.next<VerifyActivity>(personal, personal.findViewById(R.id.e))
        // 13800000031 is shown masked: 138, four stars in place of 0000, then 0031.
        assertEquals("138****0031", MineTab.text(verify, R.id.tv_phone))
        MineTab.assertReadingOrder(verify, R.id.title, R.id.tv_phone, R.id.et_verify_code, R.id.bt_ensure)
        // The code recorded before the tap is kept, so the wait below ends only once a new one is
        // issued.
        val loginCode = backend.lastCode(old)
        verify.findViewById<View>(R.id.tv_get_verify_code).performClick()
        AppState.waitFor { backend.lastCode(old) != loginCode }
        verify.findViewById<EditText>(R.id.et_verify_code).setText(backend.lastCode(old))
        verify.findViewById<View>(R.id.bt_ensure).performClick()

        val change = MineTab.started<ChangePhoneActivity>(verify)
        // Passing the check replaces VerifyActivity with the change screen.
        assertTrue(verify.isFinishing)
        MineTab.assertReadingOrder(change, R.id.tv_title, R.id.et_phone, R.id.et_verify_code, R.id.bt_bind)
        change.findViewById<EditText>(R.id.et_phone).setText(new)
        // Idling lets the screen react to the typed phone before its get-code text is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        change.findViewById<View>(R.id.tv_get_verify_code).performClick()
        // The new phone had no code before, so any recorded code is the one just sent.
        AppState.waitFor { backend.lastCode(new) != null }
        change.findViewById<EditText>(R.id.et_verify_code).setText(backend.lastCode(new))
        change.findViewById<View>(R.id.bt_bind).performClick()
        AppState.waitFor { change.isFinishing }
        assertTrue(change.isFinishing)
        assertEquals(new, AppSettings.instance.getUser()!!.phone.toString())

        // The new phone reaches the same account; the old one is free again (a new account).
        assertEquals(id, codeLoginUserId(new))
        // Logging in by code with the old phone yields a different id, so that number no longer
        // reaches the account.
        assertNotEquals(id, codeLoginUserId(old))
    }

    @Test
    fun aSendThatAsksForACaptchaLeavesGetCodeOnWhenTheCaptchaIsClosed() {
        val phone = "13800000033"
        val mine = MineTab.open(backend, phone)
        val personal = MineTab.next<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        val verify = MineTab.next<VerifyActivity>(personal, personal.findViewById(R.id.e))
        // Sending a code directly first leaves one pending, and the screen's own send is then
        // answered with a captcha dialog.
        runBlocking { c_2.s().sendLoginVerifyCode(SendLoginVerifyCodeBody(phone)) } // a code is still pending
        verify.findViewById<View>(R.id.tv_get_verify_code).performClick()
        AppState.waitFor { verify.captchaDialog?.isShowing == true }
        verify.captchaDialog!!.dismiss()
        // Closing the captcha without solving it must leave the get-code text enabled for another
        // try.
        assertTrue(verify.findViewById<View>(R.id.tv_get_verify_code).isEnabled)
    }

    @Test
    fun aWrongCodeKeepsTheVerifyScreenOpen() {
        val mine = MineTab.open(backend, "13800000032")
        val personal = MineTab.next<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        val verify = MineTab.next<VerifyActivity>(personal, personal.findViewById(R.id.e))
        val loginCode = backend.lastCode("13800000032")
        verify.findViewById<View>(R.id.tv_get_verify_code).performClick()
        AppState.waitFor { backend.lastCode("13800000032") != loginCode }
        // Uses 000000 unless that is the real code, then 111111, so the typed code is always
        // wrong.
        verify.findViewById<EditText>(R.id.et_verify_code).setText("000000".takeIf { it != backend.lastCode("13800000032") } ?: "111111")
        verify.findViewById<View>(R.id.bt_ensure).performClick()
        // About 1.5 seconds of wall time lets the rejected check answer before asserting that
        // nothing happened.
        val end = System.currentTimeMillis() + 1500
        AppState.waitFor { System.currentTimeMillis() > end }
        assertTrue(!verify.isFinishing)
        assertEquals(null, shadowOf(verify).peekNextStartedActivity())
    }
}
