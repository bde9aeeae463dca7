package com.dorrinia.tantalk.feature.module.main.mine

import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.mine.personal.PersonalActivity
import com.dorrinia.tantalk.feature.module.main.mine.setting.SettingActivity
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Mine tab: the name, phone and plan of /users/profile; the user card and the gear open their screens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theTabShowsTheProfileAndItsRowsOpenTheirScreens() {
        val mine = MineTab.open(backend, "13800000011")
        AppState.waitFor { Screen.texts().contains("138****0011") }
        val texts = Screen.texts()
        println("Mine tab: $texts")
        assertTrue(texts.contains("User 0011"))
        assertTrue(texts.contains("138****0011"))
        // A free account is offered the upgrade.
        assertTrue(texts.contains(mine.getString(R.string.label_upgrade_now)))

        // A finger reaches the user card and the gear where they lie.
        MineTab.tap<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        MineTab.tap<SettingActivity>(mine.requireActivity(), mine.binding.ivSetting)
    }

    @Test
    fun aPlusAccountShowsItsPlanInsteadOfTheUpgrade() {
        AppState.logIn(backend, "13800000012")
        backend.setPlus("13800000012", true)
        val mine = MineTab.open(backend, "13800000012")
        val days = mine.getString(R.string.label_valid_for_less_than_1_day)
        AppState.waitFor { Screen.texts().contains(days) }
        assertTrue(Screen.texts().contains(days))
        assertFalse(Screen.texts().contains(mine.getString(R.string.label_upgrade_now)))
    }
}
