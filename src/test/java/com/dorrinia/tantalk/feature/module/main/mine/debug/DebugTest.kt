/*
 * Opens the debug screen from the Mine tab after forcing isDebugAlwaysOn so the debug card shows,
 * then drives its preference rows by tapping their titles as a finger would. The tests copy the
 * token to the clipboard, open a typed front page in UrlActivity, and point the app at a second
 * backend stub. They also log in as a listed account with the universal password and toggle the
 * debug switch. openDebug keeps the Mine fragment in mine, so a test can inspect the card after
 * leaving the debug screen.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.content.ClipboardManager
import android.widget.EditText
import android.view.View
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.mine.MineFragment
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.debug.frontdebug.FrontDebugActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.model.UpdateUserProfileBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Mine tab -> debug card (shown with the debug flag): copy the token, front page, the host, switching account. */
@RunWith(RobolectricTestRunner::class)
class DebugTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Set by openDebug; read after the debug screen is left to check the card again.
     */
    private lateinit var mine: MineFragment

    private fun openDebug(phone: String): DebugActivity {
        // Set before MineTab.open so the tab is built with the card showing, which the assertion
        // below requires.
        AppSettings.instance.isDebugAlwaysOn = true
        mine = MineTab.open(backend, phone)
        assertTrue(mine.binding.cvDebug.isShown)
        return MineTab.next(mine.requireActivity(), mine.binding.cvDebug)
    }

    /** Types text into the field of the showing preference dialog, and taps OK. */
    private fun type(text: String) {
        // single() fails unless exactly one window has an edit field, that is, unless exactly one
        // preference dialog is open; button1 is that dialog's positive button.
        Screen.roots().mapNotNull { it.findViewById<EditText>(android.R.id.edit) }.single().setText(text)
        MineTab.tap(Screen.roots().mapNotNull { it.findViewById<View>(android.R.id.button1) }.single())
    }

    /** Taps the row of the preference with this key at its title, as a finger does. */
    private fun DebugActivity.click(key: String) {
        // The preference is looked up by key only for its title. The row is then found on screen
        // by that title and tapped, after waiting until it is shown.
        val fragment = supportFragmentManager.findFragmentById(R.id.setting_container) as androidx.preference.PreferenceFragmentCompat
        val title = fragment.findPreference<Preference>(key)!!.title.toString()
        AppState.waitFor { Ui.shown(title) != null }
        MineTab.tap(Ui.shown(title)!!)
    }

    @Test
    fun theTokenIsCopiedTheFrontPageOpensAndANewHostIsUsed() {
        val debug = openDebug("13800000081")
        debug.click("copyToken")
        val clipboard = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ClipboardManager::class.java)
        assertEquals(AppSettings.instance.token, clipboard.primaryClip!!.getItemAt(0).text.toString())

        debug.click("frontDebug")
        val front = MineTab.started<FrontDebugActivity>(debug)
        // The test only checks that the typed address reaches UrlActivity unchanged as pageUrl.
        val page = backend.baseUrl() + "front/index.html"
        front.findViewById<EditText>(R.id.et_input).setText(page)
        front.findViewById<View>(R.id.btn_confirm).performClick()
        val web = shadowOf(front).nextStartedActivity
        assertEquals(UrlActivity::class.java.name, web.component?.className)
        assertEquals(page, web.getStringExtra("pageUrl"))

        // A second stub, stopped in finally so it does not outlive a failing assertion.
        val other = BackendStub.start(0)
        try {
            debug.click("domain")
            val sheet = debug.supportFragmentManager.fragments.filterIsInstance<AlertDomainFragment>().first()
            sheet.binding.etHost.setText(other.baseUrl())
            MineTab.tap(sheet.binding.tvAlert)
            // The host is stored after the sheet's button is tapped, and that may land later, so
            // the test waits for it.
            AppState.waitFor { AppSettings.instance.host == other.baseUrl() }
            assertEquals(other.baseUrl(), AppSettings.instance.host)
            // The app's requests now go to the new host.
            runBlocking { c_2.s().sendLoginVerifyCode(SendLoginVerifyCodeBody("13800000089")) }
            assertNotNull(other.lastCode("13800000089"))
            assertNull(backend.lastCode("13800000089"))
        } finally {
            other.stop()
        }
    }

    @Test
    fun anAccountOfTheDebugListLogsInWithTheUniversalPassword() {
        // The first account of the list, with the password the developer keeps as universal.
        AppState.logIn(backend, "13900000001")
        // The password is set on that listed account while logged in as it, before the debug
        // screen is opened as a different account.
        runBlocking { c_2.s().updateUserProfile(UpdateUserProfileBody(password = "debug123")) }

        val debug = openDebug("13800000082")
        debug.click("userSwitch")
        debug.click("universalPassword")
        // The row and the dialog it opens are titled in words.
        for (window in Screen.roots().takeLast(2)) assertTrue(Screen.textsOf(window).contains("Universal password"))
        // type presses OK, which stores the value in AppSettings.universalPassword.
        type("debug123")
        assertEquals("debug123", AppSettings.instance.universalPassword)
        // Tapping the first listed account logs in as it and closes the debug screen.
        debug.click("user1")
        AppState.waitFor { debug.isFinishing }
        assertTrue(debug.isFinishing)
        assertEquals("13900000001", AppSettings.instance.getUser()!!.phone.toString())
        // The server's profile confirms that the session itself switched, not only the stored
        // user.
        assertEquals("13900000001", runBlocking { c_2.s().getUserProfile().data.userProfile.phone.toString() })
    }

    @Test
    fun theDebugSwitchIsKeptAndTurnsTheDebugCardOff() {
        val debug = openDebug("13800000083")
        // Each click flips the switch, and the new value is stored at once.
        debug.click("isDebugAlwaysOn")
        assertTrue(AppSettings.instance.isDebugAlwaysOn)
        debug.click("isDebugAlwaysOn")
        assertFalse(AppSettings.instance.isDebugAlwaysOn)
        // Back on the Mine tab the debug card is gone.
        MineTab.main.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(mine.binding.cvDebug.isShown)
    }
}
