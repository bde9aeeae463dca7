/*
 * Robolectric tests for IpaActivity, opened with the item read from R.raw.ipa and a logged-in
 * user. The first test waits for the symbols to load. It then taps one, checks that the player
 * panel and its suggestion appear, and plays the sound, which must be downloaded into the cache.
 * The second test fails the first /pronounce request, checks that only the retry control shows,
 * and clicks it to load the symbols. setUp logs in and prepares the clips before any activity is
 * built.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.media.AudioPlayerManager
import app.media.fromJson
import com.blankj.utilcode.util.ResourceUtils
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech
import com.dorrinia.tantalk.model.SpellingHomePageItem
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.BasicsRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The IPA chart, opened as the Basics tab's IPA entry opens it: symbols from GET /pronounce, with sound. */
@RunWith(RobolectricTestRunner::class)
class IpaTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        // The login happens before the activity is built, so the screen opens with a logged-in
        // user.
        AppState.logIn(backend, "13800000141")
        // Robolectric's player is told each clip's length, so a tapped sound can be prepared.
        Speech.clips()
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(): IpaActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The raw JSON is parsed into the item, and the test fails here if it does not parse.
        val item = ResourceUtils.readRaw2String(R.raw.ipa).fromJson<SpellingHomePageItem>()!!
        val intent = Intent(context, IpaActivity::class.java).apply { putExtra("KEY_ITEM", item) }
        return Robolectric.buildActivity(IpaActivity::class.java, intent).setup().get()
    }

    @Test
    fun theChartShowsTheSymbolsAndATappedSymbolPlaysItsSound() {
        val activity = open()
        // The wait is on a loaded symbol, not the title, so the assertions run after the load has
        // finished.
        AppState.waitFor { Ui.shown("ɪ") != null }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("IPA", "ɪ", "e", "iː")))

        Ui.tap("ɪ")
        assertEquals(View.VISIBLE, activity.binding.layoutPlayer.visibility)
        assertEquals("Keep the mouth relaxed for /ɪ/.", activity.binding.tvSuggestion.text.toString())

        activity.binding.playButton.performClick()
        val url = activity.viewModel.currentItem!!.phoneticSoundUrl
        // audioId becomes the tapped symbol's URL once that sound is playing.
        AppState.waitFor { AudioPlayerManager.audioId == url }
        assertEquals(url, AudioPlayerManager.audioId)
        // The sound came from the stand-in: a 0.4 s WAV of 16-bit samples at 16 kHz.
        val file = File(activity.cacheDir, "audio/" + Uri.parse(url).lastPathSegment)
        // 0.4 s × 16000 Hz gives 6400 samples, at 2 bytes each 12800 bytes. Adding the 44-byte WAV
        // header gives 12844.
        assertEquals(44L + 2 * 6400, file.length())
    }

    @Test
    fun aLoadErrorShowsTheRetryAndRetryLoadsAgain() {
        // Only the next /pronounce request fails, so the first load errors and the retry's load
        // succeeds.
        BasicsRoutes.failNext(backend, "/pronounce")
        val activity = open()
        val retry = activity.findViewById<View>(R.id.bt_action)
        AppState.waitFor { retry.isShown }
        assertTrue(retry.isShown)
        // While the error shows, no symbol is on screen.
        assertFalse("ɪ" in Screen.texts())

        retry.performClick()
        AppState.waitFor { Ui.shown("ɪ") != null }
        assertTrue(Screen.texts().toString(), "ɪ" in Screen.texts())
        // After a successful reload, the retry control is hidden again.
        assertFalse(retry.isShown)
    }
}
