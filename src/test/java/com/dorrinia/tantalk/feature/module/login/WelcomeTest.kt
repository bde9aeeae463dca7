package com.dorrinia.tantalk.feature.module.login

import android.os.Looper
import android.widget.TextView
import app.settings.AppSettings
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @Before
    fun setUp() = AppState.fresh()

    private fun start(): WelcomeActivity =
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun click(activity: WelcomeActivity, id: Int) {
        val sheet = Screen.roots().mapNotNull { it.findViewById<TextView>(id) }.single()
        sheet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartShowsTheAgreement() {
        val activity = start()
        val texts = Screen.texts()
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
        assertTrue(Screen.texts().contains(activity.getString(R.string.label_exit_the_app)))
    }
}
