package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player
import app.media.AudioPlayerManager
import app.media.fromJson
import app.settings.AppSettings
import com.chad.library.adapter.base.loadState.LoadState
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryActivity
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryFragment
import com.dorrinia.tantalk.feature.module.main.basics.glossary.PhoneticVideoFragment
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryListActivity
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryListAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongActivity
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangActivity
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangFragment
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.SlangListActivity
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.SlangListAdapter
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.stub.BackendStub
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/**
 * Vocabulary and slang, opened as the Basics tab's entries open them (c_2.c): the types, a type's
 * word list paged from the stand-in, and the word card the list opens.
 */
@RunWith(RobolectricTestRunner::class)
// Real font metrics, so what fits a button is measured as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VocabularyTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000144")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aVocabularyTypeOpensItsWholeListAndAWordOpensItsCard() {
        val types = Ui.openTypes(PracticeType.common, "Vocabulary")
        AppState.waitFor { Ui.shown("Everyday common words") != null }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Vocabulary", "Advanced common words", "0/25")))

        Ui.tap("Everyday common words")
        val listIntent = shadowOf(types).nextStartedActivity
        assertEquals(GlossaryListActivity::class.java.name, listIntent.component?.className)
        val list = Robolectric.buildActivity(GlossaryListActivity::class.java, listIntent).setup().get()

        // 25 words come in pages of 10 until the end; the footer then says there is no more.
        AppState.waitFor { list.viewModel.loadFinished.value == true }
        assertEquals(25, list.contentAdapter.value.items.size)
        assertEquals(LoadState.NotLoading(true), list.concatAdapter.trailingLoadState)
        // The list's back control stands above it.
        MineTab.assertReadingOrder(list, R.id.iv_back, R.id.rv_glossary)
        // A tap on a word's card turns it to its other side (the sentence or the word), a second tap back.
        val first = Ui.holderAt(list.binding.rvGlossary, 0) as GlossaryListAdapter.VH
        val wordShown = first.binding.cvWord.alpha
        for (shown in listOf(1f - wordShown, wordShown)) {
            MineTab.tap(first.binding.flContent)
            Speech.until { !list.contentAdapter.value.cardDefaults.isRunning }
            assertEquals(shown, first.binding.cvWord.alpha)
            assertEquals(1f - shown, first.binding.cvSentence.alpha)
        }
        Ui.holderAt(list.binding.rvGlossary, 25)
        AppState.waitFor { Ui.shown("No more data") != null }
        assertTrue(Screen.texts().toString(), "No more data" in Screen.texts())

        // The list hands the picked word over under the one name the card reads.
        val card = MineTab.tap<GlossaryActivity>(list, Ui.holderAt(list.binding.rvGlossary, 2).itemView.findViewById(R.id.container))
        assertEquals("cherry", AppSettings.instance._selectedGlossaryItem.fromJson<FetchGlossaryResult.Glossary>()!!.word)
        AppState.waitFor { card.binding.viewPager.currentItem == 2 }
        assertEquals("3/25", card.binding.progressText.text.toString())
        // The card plays the word's sound, downloaded from the stand-in.
        val page = card.supportFragmentManager.fragments.filterIsInstance<GlossaryFragment>().first { it.glossary.word == "cherry" }
        // The phonetic's sound button shows the phonetic whole on its 24 dp pill, the speaker picture at its end.
        val sound = page.binding.c
        AppState.waitFor { sound.layout != null && !sound.rootView.isLayoutRequested }
        assertTrue("${sound.text} in ${sound.height} px", sound.extendedPaddingTop + sound.layout.height <= sound.height - sound.extendedPaddingBottom)
        assertTrue(sound.compoundDrawables[2].let { it is AnimationDrawable && it.bounds.height() <= sound.height })
        // The phonetic reads as given, not in capitals.
        assertEquals("/cherry/", MineTab.shown(sound))
        // While the word plays, the button is a light pill with the phonetic and the speaker picture in primary, the
        // picture animating; the end of the clip puts the idle look back. So on a second tap too.
        Speech.clips()
        val speaker = sound.compoundDrawables[2] as AnimationDrawable
        repeat(2) {
            MineTab.tap(sound)
            AppState.waitFor { AudioPlayerManager.audioId?.endsWith("_1_2.wav") == true && AudioPlayerManager.player!!.isPlaying }
            assertTrue(AudioPlayerManager.audioId.toString(), AudioPlayerManager.audioId!!.contains("/basics_audio/"))
            assertEquals("tap ${it + 1}: light pill, primary, animating", listOf(true, true, true), playingLook(sound) + speaker.isRunning)
            Speech.until { AudioPlayerManager.audioId == null }
            assertEquals(listOf(false, false), playingLook(sound).drop(1) + speaker.isRunning)
        }
        // Tapping the word shows its syllables, and tapping again the word.
        page.binding.n.performClick()
        assertEquals("che\u00b7rry", page.binding.n.text.toString())
        page.binding.n.performClick()
        assertEquals("cherry", page.binding.n.text.toString())
        // Tapping the selected phonetic opens its video, which plays the stand-in's video URL.
        page.binding.d.performClick()
        AppState.waitFor { page.childFragmentManager.fragments.any { it is PhoneticVideoFragment && it.isResumed } }
        val video = page.childFragmentManager.fragments.filterIsInstance<PhoneticVideoFragment>().first()
        val player = video.binding.playerView.player!!
        assertEquals("${backend.baseUrl()}api/v1/basics_audio/phv_1_2.wav", player.currentMediaItem?.localConfiguration?.uri.toString())
        AppState.waitFor { player.isPlaying || player.playbackState == Player.STATE_ENDED }
        assertTrue(player.playWhenReady)
        assertEquals("Start with c.", video.binding.suggestionText.text.toString())
        MineTab.tap(video.binding.dismissButton)
        AppState.waitFor { page.childFragmentManager.fragments.none { it is PhoneticVideoFragment } }
        card.binding.nextButton.performClick()
        AppState.waitFor { card.binding.viewPager.currentItem == 3 }
        assertEquals("4/25", card.binding.progressText.text.toString())

        // The card's options menu opens the follow-up settings for the words.
        card.binding.ivMore.performClick()
        AppState.waitFor { Ui.shown("Follow-up settings") != null }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Follow-up settings", "Report a problem")))
        Ui.tap("Follow-up settings")
        AppState.waitFor { card.supportFragmentManager.fragments.any { it is ReadAlongSettingDialogFragment } }
        assertTrue(card.supportFragmentManager.fragments.any { it is ReadAlongSettingDialogFragment })
        assertNull(Ui.shown("Follow-up settings"))
        MineTab.tap(types.findViewById(R.id.iv_back))
        assertTrue(types.isFinishing)
    }

    /** The sound button drawn on the white page: whether its pill is light, and whether words or picture show in primary. */
    private fun playingLook(sound: MaterialButton): List<Boolean> {
        val bitmap = Bitmap.createBitmap(sound.width, sound.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        sound.draw(Canvas(bitmap))
        val primary = ContextCompat.getColor(sound.context, R.color.primary)
        val pixels = IntArray(sound.width * sound.height).also { bitmap.getPixels(it, 0, sound.width, 0, 0, sound.width, sound.height) }
        val inPrimary = pixels.count { p -> listOf(16, 8, 0).all { abs((p shr it and 0xFF) - (primary shr it and 0xFF)) < 12 } }
        return listOf(ColorUtils.calculateLuminance(bitmap.getPixel(sound.width / 2, 1)) > 0.7, inPrimary > 20)
    }

    @Test
    fun followingAWordAlongPostsItFinishedAndTheTypesShowTheCount() {
        val page = Ui.firstWordCard()

        // The card's read-along button opens read-along for the word, which posts it finished.
        val reading = MineTab.tap<ReadAlongActivity>(page.requireActivity(), page.binding.g)
        AppState.waitFor { reading.viewModel.finishExercisesNum.value == 1 }
        assertEquals(1, reading.viewModel.finishExercisesNum.value)
        // The list's end counts who finished, in words that read for one.
        val list = reading.findViewById<RecyclerView>(R.id.rv_list)
        val end = Ui.holderAt(list, list.adapter!!.itemCount - 1).itemView.findViewById<TextView>(R.id.tv_finished_follow_up_exercises_num)
        assertEquals("People who finished this read-along: 1", end.text.toString())

        Ui.openTypes(PracticeType.common, "Vocabulary")
        AppState.waitFor { Ui.shown("1/25") != null }
        assertTrue(Screen.texts().toString(), "1/25" in Screen.texts())
    }

    @Test
    fun aPlusOnlyTypeStaysLockedForAFreeUserAndShowsTheUpgradePrompt() {
        val types = Ui.openTypes(PracticeType.common, "Vocabulary")
        Ui.tap("Advanced common words")
        AppState.waitFor { Ui.shown("Limit reached") != null }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Limit reached", "You have reached the limit for this feature.")))
        assertNull(shadowOf(types).nextStartedActivity)
    }

    @Test
    fun aSlangTypeOpensItsListAndASlangCardWithItsOptionsMenu() {
        val types = Ui.openTypes(PracticeType.slang, "Slang")
        Ui.tap("Everyday slang words")
        val listIntent = shadowOf(types).nextStartedActivity
        assertEquals(SlangListActivity::class.java.name, listIntent.component?.className)
        val list = Robolectric.buildActivity(SlangListActivity::class.java, listIntent).setup().get()
        AppState.waitFor { list.slangViewModel.pagingLive.value == true }
        assertEquals(12, list.contentAdapter.items.size)
        Ui.holderAt(list.binding.recyclerView, 12)
        val end = list.getString(R.string.label_it_is_the_end)
        AppState.waitFor { Ui.shown(end) != null }

        // A slang's card in the list turns over and back; the rest of its row opens the slang card.
        val row = Ui.holderAt(list.binding.recyclerView, 1) as SlangListAdapter.VH
        val wordShown = row.binding.cvWord.alpha
        for (shown in listOf(1f - wordShown, wordShown)) {
            MineTab.tap(row.binding.flContent)
            Speech.until { !list.contentAdapter.frontAnimator.isRunning }
            assertEquals(shown, row.binding.cvWord.alpha)
            assertEquals(1f - shown, row.binding.cvTranslations.alpha)
        }
        val card = MineTab.tap<SlangActivity>(list, row.binding.llStars)
        assertEquals("hang out", AppSettings.instance._selectedSlangItem.fromJson<FetchSlangResult.Slang>()!!.word)
        AppState.waitFor { card.binding.viewPager2.currentItem == 1 }
        assertEquals("2/12", card.binding.tvTitle.text.toString())
        // The card's read-along button opens read-along for the slang's sentences.
        val page = card.supportFragmentManager.fragments.filterIsInstance<SlangFragment>().first { it.isResumed }
        MineTab.tap<ReadAlongActivity>(card, page.binding.m)
        // Its front's buttons turn it over to the meaning; "Turn over" below turns it back.
        assertEquals(listOf("Turn over", "Turn over", "Turn over"), listOf(page.binding.c, page.binding.d, page.binding.e).map { it.text.toString() })
        for ((button, front) in listOf(page.binding.c to false, page.binding.g to true)) {
            MineTab.tap(button)
            Speech.until { !page.frontAnimator.isRunning && !page.backAnimator.isRunning }
            // The word is on the front, the meaning on the back.
            assertEquals(front, page.binding.y.isShown && page.binding.clFront.alpha == 1f)
            assertEquals(!front, page.binding.u.isShown && page.binding.clBack.alpha == 1f)
        }
        MineTab.tap(card.binding.ivMore)
        AppState.waitFor { Ui.shown("Refresh") != null }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Refresh", "Report a problem")))
        Ui.tap("Refresh")
        AppState.waitFor { Ui.shown("Refresh") == null }
        assertNull(Ui.shown("Refresh"))
        MineTab.tap(card.binding.ivBack)
        assertTrue(card.isFinishing)
    }
}
