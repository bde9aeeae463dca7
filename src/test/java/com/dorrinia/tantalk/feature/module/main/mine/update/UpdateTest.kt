/*
 * Checks the two states of UpdateActivity. Each round sets the latest version the BackendStub
 * reports and opens the Mine tab for a phone. It then waits until the main screen's
 * mainViewModel.hasUpdate holds a value and goes on through the about screen to the update screen.
 * A version above the app's shows the go-to-update text with that version and hides the version
 * line. A version below shows "V" and the app's version name instead.
 */
package com.dorrinia.tantalk.feature.module.main.mine.update

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.about.AboutActivity
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mine tab -> about -> software updates: the screen says whether the server names a newer version. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun openUpdate(phone: String): UpdateActivity {
        val mine = MineTab.open(backend, phone)
        // The main screen's pre-check stores the latest version the server names.
        AppState.waitFor { MineTab.main.get().mainViewModel.hasUpdate.value != null }
        val about: AboutActivity = MineTab.tap(mine.requireActivity(), mine.binding.llAbout)
        return MineTab.tap(about, about.findViewById<View>(R.id.b))
    }

    @Test
    fun theUpdateScreenShowsTheNewerVersionOrThisOne() {
        // Set before openUpdate, since the stored version comes from the main screen's check when
        // it starts.
        HomeRoutes.setLatestVersion(backend, "9.9.9")
        var update = openUpdate("13800000091")
        assertEquals(update.getString(R.string.label_there_is_an_updatable_version), update.binding.tvUpdateStatus.text.toString())
        assertTrue(update.binding.tvGoToUpdate.isShown)
        // The go-to-update text carries the server's version, here 9.9.9.
        assertEquals(update.getString(R.string.format_go_to_update, "9.9.9"), update.binding.tvGoToUpdate.text.toString())
        assertFalse(update.binding.tvVersion.isShown)
        MineTab.tap(update.binding.topBar.ivBack)
        assertTrue(update.isFinishing)

        // The second round lowers the latest version to 0.0.1 and opens everything again with
        // another phone.
        HomeRoutes.setLatestVersion(backend, "0.0.1")
        update = openUpdate("13800000092")
        assertEquals(update.getString(R.string.label_the_current_version_is_the_latest_version), update.binding.tvUpdateStatus.text.toString())
        assertTrue(update.binding.tvVersion.isShown)
        assertEquals("V" + AppUtils.getAppVersionName(), update.binding.tvVersion.text.toString())
        assertFalse(update.binding.tvGoToUpdate.isShown)
    }
}
