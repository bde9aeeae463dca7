/*
 * Edits a list through the sheet opened from the first row's more menu on the list screen. Each
 * test creates a list, opens the sheet with `openEditSheet` and waits until the sheet's sentence
 * adapter holds one row per content line before touching it. Saved changes are checked both in the
 * list adapter and in the detail fetched back from the server.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.MyLists
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.CreateDiyPracticeBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Editing a list from its row menu on the custom lists screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPracticeTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // A fresh backend for each test, with this account logged in before any list is created.
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000019")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aListIsRenamedAndItsSentenceChangedAndAnEmptyNameIsRefused() {
        // Kept so that the server's copy of the list can be fetched after each step.
        val id = runBlocking {
            c_2.s().createDiyPractice(CreateDiyPracticeBody("Airport", "Where is gate five?\nMy flight is late.")).data.practiceCustomList.id
        }
        val list = MyLists.open(backend, "13800000019")
        // 2 because the content has two newline-separated sentences.
        val sheet = openEditSheet(list, 2)
        assertEquals("Airport", sheet.binding.etTitle.text.toString())

        // an empty name is refused with the code's message, and nothing is sent
        sheet.binding.etTitle.setText("")
        MineTab.tap(sheet.binding.tvSave)
        assertEquals(list.getString(R.string.label_the_title_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        // The server still has the old title, so the refused save sent nothing.
        assertEquals("Airport", runBlocking { c_2.s().getDiyPracticeDetail(id).data.diyPracticeDetail.title })

        // a new name and a changed second sentence are saved after the clear-scores prompt
        sheet.binding.etTitle.setText("Airport trip")
        // The row at index 1 holds the second sentence, "My flight is late."
        Ui.holderAt(sheet.binding.rvSentences, 1).itemView
            .findViewById<android.widget.EditText>(R.id.et_sentence).setText("My flight is on time.")
        MineTab.tap(sheet.binding.tvSave)
        // Saving a changed list first asks whether to clear scores, and the change is only sent
        // after confirming.
        MineTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        AppState.waitFor { list.listAdapter.items[0].title == "Airport trip" }
        assertEquals("Airport trip", list.listAdapter.items[0].title)
        val detail = runBlocking { c_2.s().getDiyPracticeDetail(id).data.diyPracticeDetail }
        assertEquals("Airport trip", detail.title)
        println("[edit] list row: " + list.listAdapter.items[0].title + ", sentences on the stand-in: " + detail.sentenceList.map { it.sentence })
        assertEquals(listOf("Where is gate five?", "My flight is on time."), detail.sentenceList.map { it.sentence })
        // The sheet removes itself only after a successful save.
        AppState.waitFor { !sheet.isAdded }
        assertEquals(false, sheet.isAdded)
    }

    @Test
    fun inDeleteModeEachTapRemovesTheRowItIsOn() {
        // Three lines give three sentence rows.
        runBlocking { c_2.s().createDiyPractice(CreateDiyPracticeBody("Hotel", "One.\nTwo.\nThree.")) }
        val sheet = openEditSheet(MyLists.open(backend, "13800000019"), 3)

        // two taps on the first row's delete, with no rebind between them
        MineTab.tap(sheet.binding.tvDelete)
        // After the first tap, "Two." has moved into row 0, so a second tap on the same holder
        // must remove it rather than "One." again, leaving only "Three.".
        MineTab.tap(Ui.holderAt(sheet.binding.rvSentences, 0).itemView.findViewById(R.id.iv_delete))
        MineTab.tap(Ui.holderAt(sheet.binding.rvSentences, 0).itemView.findViewById(R.id.iv_delete))
        assertEquals(listOf("Three."), sheet.sentenceAdapter.items.map { it.sentence })
    }

    /** The first list's edit sheet, opened from the row's more button and Edit in its menu. */
    private fun openEditSheet(list: CustomReadListActivity, sentences: Int): EditPracticeFragment {
        AppState.waitFor { list.listAdapter.items.isNotEmpty() }
        MineTab.tap(MyLists.row(list, 0).findViewById(R.id.iv_more))
        MineTab.tap(Home.text(list.getString(R.string.label_edit))!!)
        val sheet = list.supportFragmentManager.fragments.filterIsInstance<EditPracticeFragment>().single()
        // The adapter fills after the detail loads, so the test waits for the expected row count
        // before returning the sheet.
        AppState.waitFor { sheet.sentenceAdapter.items.size == sentences }
        return sheet
    }
}
