/*
 * Tests the parts-of-speech screen that is reached from the vocabulary types screen, with a fresh
 * BackendStub and a logged-in user for each test. One test checks the entry's label and the parts
 * listed after opening. The other taps Noun and checks the detail texts and the player. Before and
 * after that tap, assertBarOnTop checks the vertical order of the visible views.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import android.widget.TextView
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parts of speech, opened from the vocabulary types screen the Basics tab's vocabulary entry opens. */
@RunWith(RobolectricTestRunner::class)
class SpeechExplanationTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000143")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun thePartsOfSpeechShowFromTheStandIn() {
        val types = Ui.openTypes(PracticeType.common, "Vocabulary")
        // The entry under the vocabulary types opens the parts of speech.
        val entry = types.findViewById<TextView>(R.id.tv_speech_explanation)
        assertEquals("Parts of speech", entry.text.toString())
        MineTab.tap<SpeechExplanationActivity>(types, entry)
        // The parts load asynchronously, so seeing Noun means the list has arrived.
        AppState.waitFor { Ui.shown("Noun") != null }
        // containsAll passes whatever else is on screen and in any order.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("n.", "Noun", "v.", "Verb", "adj.")))
    }

    @Test
    fun aFingerOnAPartShowsItsExplanation() {
        val types = Ui.openTypes(PracticeType.common, "Vocabulary")
        val parts = MineTab.tap<SpeechExplanationActivity>(types, types.findViewById(R.id.tv_speech_explanation))
        AppState.waitFor { Ui.shown("Noun") != null }
        assertBarOnTop(parts)
        // Tapping Noun fills the title, words and description views with that part's data.
        MineTab.tap(Ui.shown("Noun")!!)
        assertEquals(listOf("n.", "apple", "A word for a thing."),
            with(parts.binding) { listOf(tvTitle, tvWords, tvDescription).map { it.text.toString() } })
        assertTrue(parts.binding.playerViewParent.isShown)
        assertBarOnTop(parts)
    }

    /** From the top down: the back control, the player and the part's texts (where shown), then the cards; the unused placeholder is hidden. */
    private fun assertBarOnTop(parts: SpeechExplanationActivity) = with(parts.binding) {
        // Positions are final only once no layout is pending; reading them earlier could compare
        // values from before the layout.
        AppState.waitFor { !parts.window.decorView.isLayoutRequested }
        val tops = listOf(toolbar.ivBack, playerViewParent, tvTitle, tvWords, tvDescription, tvSentence, rvSpeechExplanation)
            .filter { it.isShown }.map { IntArray(2).also(it::getLocationInWindow)[1] }
        // The sorted, distinct list equals the original only if the tops strictly increase. For
        // example, [0, 48, 300] passes, while [0, 300, 48] and [0, 48, 48] fail.
        assertEquals(tops.sorted().distinct(), tops)
        assertFalse(placeHolder.root.isShown)
    }
}
