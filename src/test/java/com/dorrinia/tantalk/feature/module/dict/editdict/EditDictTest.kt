/*
 * Checks that changes made on EditDictActivity reach OnlineDictActivity. The lookup first shows
 * three dictionary tabs. On the edit screen Cambridge is hidden and Youdao is moved above Collins,
 * and saving stores order and visibility on the backend. The result sent back makes the lookup
 * reload with two tabs, each loading its dictionary's page for the word. The row helper and
 * AppState.waitFor pace the steps against the Robolectric clock and the asynchronous requests.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.dict.Dict
import com.dorrinia.tantalk.feature.module.dict.onlinedict.OnlineDictActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The dictionary order: on the edit screen a dictionary is hidden and one is dragged up; after
 * saving and going back, the lookup offers the new order without the hidden one.
 */
@RunWith(RobolectricTestRunner::class)
class EditDictTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000022")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Waits until the list has bound a view holder for adapter position i, advancing the main
     * looper 50 ms per try so layout passes run. The !! throws if waitFor gave up with no holder
     * bound.
     */
    private fun row(list: RecyclerView, i: Int): RecyclerView.ViewHolder {
        AppState.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.findViewHolderForAdapterPosition(i) != null
        }
        return list.findViewHolderForAdapterPosition(i)!!
    }

    @Test
    fun hiddenAndDraggedDictionariesChangeTheNextLookup() {
        val dict = Robolectric.buildActivity(OnlineDictActivity::class.java,
            Intent().putExtra("KEY_WORD", "tea").putExtra("showKeyboard", "0")).setup().get()
        AppState.waitFor { Dict.tabs(dict).size == 3 }
        assertEquals(listOf("Cambridge", "Collins", "Youdao"), Dict.tabs(dict))

        // The settings button opens the order screen.
        MineTab.tap(dict.binding.ivMore)
        val open = shadowOf(dict).nextStartedActivityForResult
        assertEquals(EditDictActivity::class.java.name, open.intent.component?.className)
        val edit = Robolectric.buildActivity(EditDictActivity::class.java, open.intent).setup().get()
        AppState.waitFor { edit.adapter.items.size == 3 }
        val list = edit.binding.rvOnlineDictionary

        // Tapping Cambridge's row hides it; "Edit" switches to moving, where Youdao is dragged
        // above Collins (the touch helper's move of one row onto the next); "Save" saves.
        MineTab.tap(row(list, 0).itemView.findViewById(R.id.container))
        // The switch button's label shows the mode: Edit while rows hide and show on tap, Save
        // once switched to moving.
        assertEquals(edit.getString(R.string.label_edit), edit.binding.tvSwitchType.text.toString())
        MineTab.tap(edit.binding.tvSwitchType)
        assertEquals(edit.getString(R.string.label_save), edit.binding.tvSwitchType.text.toString())
        // mCallback is ItemTouchHelper's private callback field. Reflection reaches it so onMove
        // can be called directly instead of simulating a drag. Moving row 2 (Youdao) onto row 1
        // (Collins) gives Cambridge, Youdao, Collins.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(edit.itemTouchHelper) as ItemTouchHelper.Callback
        callback.onMove(list, row(list, 2), row(list, 1))
        assertEquals(listOf("Cambridge", "Youdao", "Collins"), edit.adapter.items.map { it.displayName })
        MineTab.tap(edit.binding.tvSwitchType)
        // The save request goes out asynchronously after the Save tap, so the backend is polled
        // with blocking calls until a dictionary setting exists.
        AppState.waitFor {
            runBlocking { c_2.s().getAppSetting().data.appSetting.dictionarySetting } != null
        }
        val saved = runBlocking { c_2.s().getAppSetting().data.appSetting.dictionarySetting }!!
        // Sorted by order: Cambridge stays first but hidden, and Youdao then Collins follow as
        // visible, in the dragged order.
        assertEquals(listOf("cambridge" to false, "youdao" to true, "collins" to true),
            saved.sortedBy { it.order }.map { it.dictionaryId to it.visible })

        // Back hands the change to the lookup, which loads the dictionaries again.
        MineTab.tap(edit.binding.ivBack)
        // The edit screen sets RESULT_FIRST_USER on back. receiveResult hands that code and intent
        // to the lookup, as the result of the request it started.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(edit).resultCode)
        shadowOf(dict).receiveResult(open.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        AppState.waitFor { Dict.tabs(dict).size == 2 }
        assertEquals(listOf("Youdao", "Collins"), Dict.tabs(dict))
        // Each tab's page URL is the backend base URL, this path, the dictionary id and the word;
        // for example tab 0 gives youdao/tea.
        val page = backend.baseUrl() + "api/v1/dictionary/page/"
        assertEquals(page + "youdao/tea", Dict.urlOfTab(dict, 0))
        assertEquals(page + "collins/tea", Dict.urlOfTab(dict, 1))
    }
}
