package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.text.Selection
import android.text.Spannable
import app.settings.AppSettings
import com.blankj.utilcode.util.RomUtils
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.LeaveMessageLayoutBinding
import com.dorrinia.tantalk.feature.module.dict.Dict
import com.dorrinia.tantalk.feature.module.main.MainActivity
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

/**
 * Looking up a selected word: the selection's query action opens the online dictionary, one tab
 * per dictionary of the stand-in, each loading its page for the word.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineDictTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000021")
        // The app's own query item is offered on Huawei ROMs (elsewhere a menu view of the screen).
        ShadowBuild.setBrand("HUAWEI")
        ShadowBuild.setManufacturer("HUAWEI")
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
    }

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        backend.stop()
    }

    @Test
    fun querySelectedWordOpensEachDictionaryTabOnItsPageForTheWord() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sentence view of a built layout (the reading detail's message), on the main screen.
        val sentence = LeaveMessageLayoutBinding.inflate(main.layoutInflater).messageContentText
        sentence.text = "I like ice cream a lot"
        Selection.setSelection(sentence.text as Spannable, 7, 16)
        val action = sentence.customSelectionActionModeCallback!!
        val menu = RoboMenu(main)
        action.onCreateActionMode(null, menu)
        action.onPrepareActionMode(null, menu)
        assertEquals(main.getString(R.string.label_query), menu.findItem(1).title.toString())
        assertTrue(action.onActionItemClicked(null, menu.findItem(1)))

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OnlineDictActivity::class.java.name, intent.component?.className)
        assertEquals("ice cream", AppSettings.instance.recentQueryWord)
        val dict = Robolectric.buildActivity(OnlineDictActivity::class.java, intent).setup().get()
        AppState.waitFor { Dict.tabs(dict).size == 3 }
        assertEquals("ice cream", dict.binding.tvWord.text.toString())
        assertEquals(listOf("Cambridge", "Collins", "Youdao"), Dict.tabs(dict))
        val page = backend.baseUrl() + "api/v1/dictionary/page/"
        assertEquals(page + "cambridge/ice+cream", Dict.urlOfTab(dict, 0))
        assertEquals(page + "youdao/ice+cream", Dict.urlOfTab(dict, 2))

        // Opened again without a word, the screen looks up the word kept from the last query.
        val again = Robolectric.buildActivity(OnlineDictActivity::class.java).setup().get()
        assertEquals("ice cream", again.binding.tvWord.text.toString())
    }
}
