/*
 * Tests the spelling screen by starting SpellingActivity directly with a KEY_TITLE extra, against
 * a fresh BackendStub and a logged-in user. It waits for the letters to load and checks the title
 * and both letter sections. It then taps the first two letters in turn, checking that the
 * activity's player receives each letter's video URL and that only the tapped letter is marked.
 * Last, it checks that back finishes the activity.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spelling

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Spelling, opened as the Basics tab's phonetics entry opens it: GET /spelling under the entry's title. */
@RunWith(RobolectricTestRunner::class)
class SpellingTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000142")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theLettersShowUnderTheTitleTheEntryPassed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The title shown on screen is expected to come from this extra.
        val intent = Intent(context, SpellingActivity::class.java).apply { putExtra("KEY_TITLE", "Phonics") }
        val activity = Robolectric.buildActivity(SpellingActivity::class.java, intent).setup().get()
        // The letters load asynchronously; "/a/" showing means they have arrived.
        AppState.waitFor { Ui.shown("/a/") != null }
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Phonics", "Vowel letters", "Consonant letters", "a", "/a/", "u")))

        // A tapped letter plays its video in the player below; the letters keep their room, so a second one plays too.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SpellingFragment>().first { it.isResumed }
        // A letter counts as marked when its text colour is white.
        val marked = { n: Int -> Ui.holderAt(page.binding.phonicsList, n).itemView.findViewById<TextView>(R.id.tv_letter).currentTextColor == Color.WHITE }
        for (i in 0..1) {
            MineTab.tap(Ui.holderAt(page.binding.phonicsList, i).itemView.findViewById<View>(R.id.cv_parent))
            // The player's current item URI must equal the item's videoUrl. With no current item
            // the safe call yields null, whose toString is "null", and the assertion fails.
            assertEquals(page.adapter.items[i].videoUrl, activity.player.currentMediaItem?.localConfiguration?.uri.toString())
            // Expects [true, false] for i = 0 and [false, true] for i = 1, so tapping the second
            // letter unmarks the first.
            assertEquals(listOf(i == 0, i == 1), (0..1).map(marked)) // the tapped letter alone is marked
        }
        MineTab.tap(activity.binding.ivBack)
        assertTrue(activity.isFinishing)
    }
}
