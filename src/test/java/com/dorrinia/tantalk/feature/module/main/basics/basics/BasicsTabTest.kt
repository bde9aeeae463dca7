/*
 * A Robolectric test, run on a 2000 dp tall screen, for the Basics tab. It selects the tab through
 * the bottom navigation and waits for its entries from the system config. It checks every practice
 * label, then taps four entries and reads the intent each tap started. Each test uses a backend
 * created in setUp and stopped in tearDown.
 */
package com.dorrinia.tantalk.feature.module.main.basics.basics

import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.ipa.IpaActivity
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingActivity
import com.dorrinia.tantalk.feature.module.main.basics.spokenlist.SpokenListActivity
import com.dorrinia.tantalk.model.SpellingHomePageItem
import com.dorrinia.tantalk.stub.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Basics tab lists the practice kinds of the system config, and each opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BasicsTabTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theBasicsTabListsThePracticeKindsAndEachOpensItsScreen() {
        val main = Home.open(backend, "13800000035").get()
        // Setting selectedItemId switches tabs the same way a tap on the item does.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.item_base_speech
        // The wait covers two entries, including "Everyday spoken", before all seven labels are
        // checked.
        AppState.waitFor { Home.text("IPA chart") != null && Home.text("Everyday spoken") != null }
        val texts = Screen.texts()
        listOf("Pronunciation", "IPA chart", "Spelling", "Words and phrases", "Vocabulary", "Slang", "Everyday spoken")
            .forEach { assertTrue("$it in $texts", it in texts) }

        Home.tap(Home.text("IPA chart")!!)
        // Each nextStartedActivity call takes its intent off the queue, so every check reads the
        // intent from the tap just above it.
        shadowOf(main).nextStartedActivity.let {
            assertEquals(IpaActivity::class.java.name, it.component?.className)
            // The IPA screen receives its item as a SpellingHomePageItem parcelable under
            // "KEY_ITEM".
            assertEquals(3, it.getParcelableExtra<SpellingHomePageItem>("KEY_ITEM")?.id)
        }
        Home.tap(Home.text("Spelling")!!)
        shadowOf(main).nextStartedActivity.let {
            assertEquals(SpellingActivity::class.java.name, it.component?.className)
            assertEquals("Spelling", it.getStringExtra("KEY_TITLE"))
        }
        Home.tap(Home.text("Everyday spoken")!!)
        assertEquals(SpokenListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        Home.tap(Home.text("Slang")!!)
        // For Slang, the test only checks that some activity started, not which one.
        assertTrue(shadowOf(main).nextStartedActivity != null)
    }
}
