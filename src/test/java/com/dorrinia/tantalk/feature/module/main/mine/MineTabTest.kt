package com.dorrinia.tantalk.feature.module.main.mine

import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.feature.module.main.mine.personal.PersonalActivity
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody
import com.dorrinia.tantalk.feature.module.main.mine.setting.SettingActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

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

        // A finger reaches the user card, the gear and the gift (the activities page) where they lie.
        assertTrue(texts.containsAll(listOf(mine.getString(R.string.label_setting), mine.getString(R.string.label_activities))))
        MineTab.tap<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        MineTab.tap<SettingActivity>(mine.requireActivity(), mine.binding.ivSetting)
        // The gift icon opens the events page, which the stand-in serves at the page's path.
        val gifts = MineTab.tap<UrlActivity>(mine.requireActivity(), mine.binding.ivWelfare)
        val page = java.net.URI(org.robolectric.Shadows.shadowOf(gifts.getWebView()).lastLoadedUrl).path
        assertTrue(java.net.URL(backend.baseUrl() + "api/v1" + page).readText().contains("<h1>Events and gifts</h1>"))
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

    @Test
    fun theStatisticsCountTheUsersReadingsLikesAndCorrections() {
        val day = LocalDate.now(Reading.zone)
        val mine = Reading.publishAs(backend, "13800000013", day)
        val theirs = Reading.publishAs(backend, "13800000014", day)
        Reading.likeAs(backend, "13800000014", day, mine)
        val correction = Reading.correctAs(backend, "13800000013", day, theirs, "Stress the first word.")
        // The corrected user picks it as the best.
        AppState.logIn(backend, "13800000014")
        runBlocking { c_2.s().sendEvents(SendEventsBody(MessageFeedbackType.DAILY_SENTENCE_RECORD_CORRECTION_BEST, null, theirs, correction)) }

        val tab = MineTab.open(backend, "13800000013")
        fun values(adapter: Lazy<StatisticsAdapter>) = adapter.value.items.map { it.value }
        AppState.waitFor { values(tab.primaryAdapter).drop(1) == listOf(1, 1) && values(tab.secondaryAdapter) == listOf(1, 0, 1) }
        // Published recordings and the likes they got; corrections sent, presented and picked as best.
        assertEquals(listOf(1, 1), values(tab.primaryAdapter).drop(1))
        assertEquals(listOf(1, 0, 1), values(tab.secondaryAdapter))
    }
}
