/*
 * Exercises SettingActivity, reached from the Mine tab, against a BackendStub. The tests cover
 * choosing night mode and reading it back after the application's onCreate runs again. They cover
 * the storage screen's sizes and the clearing of a recordings folder and an image cache folder.
 * They also cover logging out, checked from the started intent, through the welcome screen's next
 * start, to a request made with the old token. A night-mode change recreates every activity
 * AppCompatDelegate still tracks, so setUp and tearDown empty that collection by reflection.
 * tearDown also sets the default night mode back to following the system.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setting

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.media.AudioCache
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.feature.module.login.LoginActivity
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.storage.StorageActivity
import com.dorrinia.tantalk.model.NightMode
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Mine tab -> settings: the theme, the storage screen and logging out. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var backend: BackendStub
    /**
     * Every test reaches the settings through openSetting with this phone.
     */
    private val phone = "13800000071"

    @Before
    fun setUp() {
        forgetEarlierActivities()
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() {
        // Cleared again on the way out so this test's activities are not recreated by a later
        // night-mode change.
        forgetEarlierActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        backend.stop()
    }

    /** Robolectric never destroys the activities of earlier tests; a night-mode change would recreate them all. */
    private fun forgetEarlierActivities() {
        // sActivityDelegates is a static field, so it is read with a null receiver after being
        // made accessible.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    private fun openSetting(): SettingActivity {
        val mine = MineTab.open(backend, phone)
        return MineTab.next(mine.requireActivity(), mine.binding.ivSetting)
    }

    @Test
    fun nightModeAppliesAtOnceAndAgainAfterARestart() {
        val setting = openSetting()
        // The tap takes effect at once: the process-wide default mode and the stored NightMode
        // both change.
        MineTab.tap(setting.findViewById(R.id.rb_night))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(NightMode.Night, AppSettings.instance.getNightMode())
        // The page, drawn again at night, reads: its words stand out from the window and from the storage card.
        val page = Screen.roots().last { it.findViewById<View>(R.id.rg_theme) != null }
        assertEquals(Configuration.UI_MODE_NIGHT_YES, page.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // A text counts as readable when its contrast ratio against the background colour is at
        // least 4.5 to 1.
        val readable = { text: TextView, on: Int -> ColorUtils.calculateContrast(text.currentTextColor, on) >= 4.5 }
        for (id in listOf(R.id.rb_auto, R.id.rb_day, R.id.rb_night)) assertTrue(readable(page.findViewById(id), (page.background as ColorDrawable).color))
        val card = page.findViewById<CardView>(R.id.cv_storage_space_management)
        // The storage card's first child is checked against the card's own background rather than
        // the window's.
        assertTrue(readable(card.getChildAt(0) as TextView, card.cardBackgroundColor.defaultColor))

        // A restart: the application starts again and reads the stored theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Because the default mode was just set to UNSPECIFIED, the MODE_NIGHT_YES asserted below
        // has to be set again by onCreate from AppSettings after localReset.
        AppSettings.localReset()
        ApplicationProvider.getApplicationContext<BaseApplication>().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theStorageScreenShowsTheSizesAndClearsAudioAndImages() {
        // 3000 bytes of recordings and 2000 bytes of cached images, so the two size rows can be
        // told apart.
        val recordings = File(AudioCache.getRecordingsDir()).apply { mkdirs() }
        File(recordings, "take1.wav").writeBytes(ByteArray(3000))
        val images = File(ApplicationProvider.getApplicationContext<BaseApplication>().cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(images, "avatar.0").writeBytes(ByteArray(2000))

        val setting = openSetting()
        val storage = MineTab.next<StorageActivity>(setting, setting.findViewById(R.id.cv_storage_space_management))
        // Expected texts come from the same Formatter and context, so the checks do not depend on
        // the units or locale used.
        val zero = Formatter.formatFileSize(storage, 0)
        assertEquals(Formatter.formatFileSize(storage, 3000), MineTab.text(storage, R.id.g))
        assertEquals(Formatter.formatFileSize(storage, 2000), MineTab.text(storage, R.id.h))

        // Each clear goes through a confirmation dialog, accepted by MineTab.confirm().
        storage.findViewById<View>(R.id.d).performClick()
        MineTab.confirm()
        AppState.waitFor { MineTab.text(storage, R.id.g) == zero }
        assertEquals(zero, MineTab.text(storage, R.id.g))
        // Clearing audio removes the recordings folder itself and leaves the 2000-byte image size
        // as it was.
        assertFalse(recordings.exists())
        assertEquals(Formatter.formatFileSize(storage, 2000), MineTab.text(storage, R.id.h))

        storage.findViewById<View>(R.id.e).performClick()
        MineTab.confirm()
        AppState.waitFor { MineTab.text(storage, R.id.h) == zero }
        assertEquals(zero, MineTab.text(storage, R.id.h))
    }

    @Test
    fun logoutKeepsTheHostAndTheNextStartShowsTheLogin() {
        // The policy is marked agreed before the flow starts; the later check expects
        // WelcomeActivity to go straight on to LoginActivity.
        AppSettings.instance.isAgreePolicy = true
        val setting = openSetting()
        val host = AppSettings.instance.host
        // The token is kept for the final request; the assertion that it is not empty makes that
        // check meaningful.
        val token = AppSettings.instance.token
        // The main screen's profile refresh lands first: one answered after the logout stores the user again.
        AppState.settle(backend)

        setting.findViewById<View>(R.id.bt_sign_out).performClick()
        // Before anything is logged out, the confirmation dialog must show the exit message.
        assertEquals(setting.getString(R.string.dialog_exit_message), MineTab.dialog().findViewById<android.widget.TextView>(R.id.tv_message)!!.text.toString())
        MineTab.confirm()
        AppState.waitFor { shadowOf(setting).peekNextStartedActivity() != null }
        val start = shadowOf(setting).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, start.component?.className)
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(setting.loadingDialog?.isShowing == true) // the logout's loading dialog is closed
        // After logout the token is empty and the user gone, while the host is kept.
        assertEquals("", AppSettings.instance.token)
        assertNull(AppSettings.instance.getUser())
        assertEquals(host, AppSettings.instance.host)
        assertNotEquals("", token)

        // The next start goes to the login screen, not to the main screen.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, start).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        // The stand-in no longer knows the old token.
        AppSettings.instance.token = token
        assertTrue(runBlocking { runCatching { c_2.s().getUserProfile() }.isFailure })
    }
}
