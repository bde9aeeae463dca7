package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.text.Selection
import android.text.Spannable
import app.settings.AppSettings
import com.blankj.utilcode.util.RomUtils
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.LocalDate
import com.dorrinia.tantalk.feature.module.dict.Dict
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.util.ReflectionHelpers

/**
 * Looking up a selected word: on the reading detail, selecting words of the author's message shows
 * the message's copy and look-up bar; its look-up opens the online dictionary, one tab per
 * dictionary of the stand-in, each loading its page for the word.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineDictTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        // RomUtils keeps the ROM it read first; this device is no Huawei.
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
    }

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        backend.stop()
    }

    @Test
    fun querySelectedWordOpensEachDictionaryTabOnItsPageForTheWord() {
        // Another user's recording with a message, opened as its notification opens it.
        val id = Reading.publishAs(backend, "13800000022", LocalDate.now())
        runBlocking { c_2.s().postRecordMessage(id, null, null, "I like ice cream a lot".toRequestBody("text/plain".toMediaType())) }
        AppState.logIn(backend, "13800000021")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AmReadingDetailActivity::class.java)
            .putExtra("KEY_RECORD_ID", id)
        val detail = Robolectric.buildActivity(AmReadingDetailActivity::class.java, intent).setup().visible().get()
        val sentence = detail.binding.leaveMessageBinding.messageContentText
        AppState.waitFor { sentence.isShown && sentence.text.toString() == "I like ice cream a lot" }
        assertEquals("I like ice cream a lot", sentence.text.toString())

        // The selection's action mode: off Huawei ROMs the screen's own bar shows, with copy and look up.
        Selection.setSelection(sentence.text as Spannable, 7, 16)
        val action = sentence.customSelectionActionModeCallback!!
        val menu = RoboMenu(detail)
        action.onCreateActionMode(null, menu)
        action.onPrepareActionMode(null, menu)
        val bar = detail.binding.leaveMessageBinding.root.findViewById<View>(R.id.action_menu_view)
        assertTrue(bar.isShown)
        assertEquals(0, menu.size())
        bar.findViewById<View>(R.id.menu_query).performClick()
        assertTrue(!bar.isShown)

        val dictIntent = shadowOf(detail).nextStartedActivity
        assertEquals(OnlineDictActivity::class.java.name, dictIntent.component?.className)
        assertEquals("ice cream", AppSettings.instance.recentQueryWord)
        val dict = Robolectric.buildActivity(OnlineDictActivity::class.java, dictIntent).setup().get()
        AppState.waitFor { Dict.tabs(dict).size == 3 }
        assertEquals("ice cream", dict.binding.tvWord.text.toString())
        assertEquals(listOf("Cambridge", "Collins", "Youdao"), Dict.tabs(dict))
        val page = backend.baseUrl() + "api/v1/dictionary/page/"
        assertEquals(page + "cambridge/ice+cream", Dict.urlOfTab(dict, 0))
        assertEquals(page + "youdao/ice+cream", Dict.urlOfTab(dict, 2))

        // Opened again without a word, the screen looks up the word kept from the last query.
        val again = Robolectric.buildActivity(OnlineDictActivity::class.java).setup().get()
        assertEquals("ice cream", again.binding.tvWord.text.toString())

        // A word typed in the box is looked up by the search button; back closes the screen.
        MineTab.tap(again.binding.etWord)
        again.binding.etWord.setText("tea")
        MineTab.tap(again.binding.ibSearch)
        assertEquals("tea", again.binding.tvWord.text.toString())
        assertEquals("tea", AppSettings.instance.recentQueryWord)
        MineTab.tap(again.binding.ivBack)
        assertTrue(again.isFinishing)
    }
}
