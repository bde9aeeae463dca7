/*
 * Tests the first-run agreement on WelcomeActivity. A fresh start shows the user agreement text
 * and starts nothing. Agree sets isAgreePolicy and starts LoginActivity, and a later start
 * forwards straight to login and finishes. Disagree leaves the flag off and shows an alert: cancel
 * exits, confirm shows the agreement again. Each policy link in both texts opens UrlActivity with
 * its page. Views are looked up across every root that Screen.roots() gives, not only the
 * activity's content.
 */
package com.dorrinia.tantalk.feature.module.login

import android.os.Looper
import android.widget.TextView
import app.settings.AppSettings
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @Before
    fun setUp() = AppState.fresh()

    /**
     * Idles the main looper after setup, so anything the screen posts on start has run before the
     * test looks.
     */
    private fun start(): WelcomeActivity =
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /** Taps the showing view with that id as a finger does; gives its words. */
    private fun click(activity: WelcomeActivity, id: Int): String {
        // single() fails the test if no root, or more than one, holds a TextView with that id.
        val view = Screen.roots().mapNotNull { it.findViewById<TextView>(id) }.single()
        MineTab.tap(view)
        return view.text.toString()
    }

    @Test
    fun firstStartShowsTheAgreement() {
        val activity = start()
        val texts = Screen.texts()
        // The list of texts is the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.any { it.contains(activity.getString(R.string.label_tantan_user_agreement)) })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun acceptingStoresTheFlagAndTheNextStartGoesToLogin() {
        val first = start()
        click(first, R.id.bt_agree)
        assertTrue(AppSettings.instance.isAgreePolicy)
        val login = shadowOf(first).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The login screen opens from that intent.
        assertFalse(Robolectric.buildActivity(LoginActivity::class.java, login).setup().get().isFinishing)

        // A second start after agreeing: the stored flag sends it straight to LoginActivity, and
        // it finishes itself.
        val second = start()
        assertEquals(LoginActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
        assertTrue(second.isFinishing)
    }

    @Test
    fun decliningLeavesTheFlagUnset() {
        val activity = start()
        click(activity, R.id.bt_disagree)
        assertFalse(AppSettings.instance.isAgreePolicy)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // After Disagree the activity stays open and starts nothing, and the alert with the exit
        // label is showing.
        assertTrue(Screen.texts().contains(activity.getString(R.string.label_exit_the_app)))
    }

    @Test
    fun decliningThenExitLeavesTheApp() {
        val activity = start()
        click(activity, R.id.bt_disagree)
        // click returns the tapped view's text, which confirms btn_cancel carries the exit label.
        assertEquals(activity.getString(R.string.label_exit_the_app), click(activity, R.id.btn_cancel))
        assertTrue(activity.isFinishing)
        assertFalse(AppSettings.instance.isAgreePolicy)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun decliningThenAgreeShowsTheAgreementAgain() {
        val activity = start()
        click(activity, R.id.bt_disagree)
        assertEquals(activity.getString(R.string.label_to_agree), click(activity, R.id.btn_confirm))
        assertFalse(activity.isFinishing)
        assertTrue(Screen.texts().any { it.contains(activity.getString(R.string.label_tantan_user_agreement)) })
        // The sheet shown again takes the agreement as the first one does.
        click(activity, R.id.bt_agree)
        assertTrue(AppSettings.instance.isAgreePolicy)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Taps each policy link of the text view at the middle of its words, as a finger does: each opens its page. */
    private fun linksOpenTheirPages(activity: WelcomeActivity, view: TextView) {
        // Waits until the view is shown and laid out with no layout pending, so character offsets
        // map to their final positions.
        AppState.waitFor { view.isShown && view.layout != null && !view.rootView.isLayoutRequested }
        for ((title, page) in listOf(R.string.label_tantan_user_agreement to "/terms-of-service", R.string.label_tantan_privacy_policy to "/privacy-policy")) {
            val words = activity.getString(title)
            // Taps at the character offset in the middle of the link's words. For example,
            // 20-character words starting at index 30 give offset 40.
            MineTab.tap(view, view.text.indexOf(words) + words.length / 2)
            val web = shadowOf(activity).nextStartedActivity
            assertEquals(UrlActivity::class.java.name, web?.component?.className)
            // The URL itself is the failure message. Only the path ending is checked, not the
            // host.
            assertTrue(web.getStringExtra("pageUrl"), web.getStringExtra("pageUrl")!!.endsWith(page))
        }
    }

    /** The links of the sheet, and those of the alert that Disagree shows (text laid out as on a device). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSheetsAndTheAlertsLinksOpenTheirPages() {
        val activity = start()
        // The sheet's statement text comes first, then, after Disagree, the alert's message text.
        // Each must be in exactly one root.
        linksOpenTheirPages(activity, Screen.roots().mapNotNull { it.findViewById<TextView>(R.id.tv_statement) }.single())
        click(activity, R.id.bt_disagree)
        linksOpenTheirPages(activity, Screen.roots().mapNotNull { it.findViewById<TextView>(R.id.tv_message) }.single())
    }
}
