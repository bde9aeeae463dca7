/*
 * Runs the custom sentence-list screen under Robolectric as a logged-in user, driving it only
 * through taps on real views. Each test seeds its lists with `create` before opening the screen
 * through `MyLists.open`, so the first page already holds them. It then waits with
 * `AppState.waitFor` until the adapter, a dialog or a started activity shows the expected state.
 * Rows are found by title in the adapter's current items, so a row's index follows the order on
 * screen, and that order changes after a pin or a delete.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bumptech.glide.c_2
import android.widget.TextView
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import android.os.Looper
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadEditorActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.CreateDiyPracticeBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** My sentence lists, reached from the Practice tab (MyLists). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomReadListTest {
    /**
     * Assigned in `setUp` before every test and stopped in `tearDown`, so each test works against
     * a backend of its own.
     */
    private lateinit var backend: BackendStub
    /**
     * The same account logs in and opens `MyLists`, so the lists that `create` makes are the ones
     * the screen loads.
     */
    private val phone = "13800000017"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, phone)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Blocks until the create call returns, so the list exists before any screen asks for it. Each
     * newline in `content` separates a sentence: the two lines of "Good morning.\nHow are you
     * today?" later show as `sentenceLength` 2.
     */
    private fun create(title: String, content: String) = runBlocking {
        c_2.s().createDiyPractice(CreateDiyPracticeBody(title, content)).data.practiceCustomList.id
    }

    private fun openList() = MyLists.open(backend, phone)

    /**
     * Titles in adapter order, which is the order the rows are laid out in.
     */
    private fun titles(activity: CustomReadListActivity) = activity.listAdapter.items.map { it.title }

    /**
     * The title must be among the loaded items, because the index of the first match selects the
     * row.
     */
    private fun rowView(activity: CustomReadListActivity, title: String): View = MyLists.row(activity, titles(activity).indexOf(title))

    /** Opens a row's more menu with a finger and taps the entry with this title, which fits one line after its icon, inset. */
    private fun menu(activity: CustomReadListActivity, title: String, entry: Int) {
        MineTab.tap(rowView(activity, title).findViewById(R.id.iv_more))
        val label = Home.text(activity.getString(entry)) as TextView
        assertEquals("'${label.text}' fits one line", 1, label.lineCount)
        val icon = (label.parent as View).findViewById<View>(R.id.iv_icon)
        // `icon.left > 0` checks that the icon is inset from the row's start, and `label.left >
        // icon.right` checks that the text begins past the icon rather than over it.
        assertTrue("'${label.text}' after its icon", icon.left > 0 && label.left > icon.right)
        MineTab.tap(label)
    }

    @Test
    fun myListsShowFromTheStandInAndArePinnedAndDeletedFromTheRowMenu() {
        create("Airport", "Where is gate five?\nMy flight is late.")
        create("Hotel", "I have a booking.")
        val activity = openList()
        AppState.waitFor { titles(activity).size == 2 }
        // Hotel was created after Airport and shows above it, so unpinned lists come newest first.
        assertEquals(listOf("Hotel", "Airport"), titles(activity))
        val row = rowView(activity, "Airport")
        assertEquals("Airport", row.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        println("[custom list] row: " + row.findViewById<android.widget.TextView>(R.id.tv_message).text)

        // pin the older list: it moves to the top with the pin label
        menu(activity, "Airport", R.string.label_pin)
        // The pin goes through the server before the list reorders, so the test waits for Airport
        // to reach the top.
        AppState.waitFor { titles(activity).firstOrNull() == "Airport" }
        assertEquals(listOf("Airport", "Hotel"), titles(activity))
        assertTrue(activity.listAdapter.items[0].isPinned)

        // delete asks first, then the list is gone here and on the stand-in
        menu(activity, "Hotel", R.string.label_delete)
        // Delete only happens after confirming, so the test taps the confirm button of the most
        // recently shown dialog.
        MineTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        AppState.waitFor { titles(activity) == listOf("Airport") }
        assertEquals(listOf("Airport"), titles(activity))
        // The server's own total drops to 1, which shows the delete reached it and did not only
        // change the adapter.
        assertEquals(1, runBlocking { c_2.s().getDiyPracticeList(0, 20).data.total })
    }

    @Test
    fun aFreeUserAtTheListLimitGetsTheLimitDialogAndNoEditor() {
        // Three lists are created before the screen opens, which this test expects to put a free
        // user at the limit.
        repeat(3) { create("List $it", "Sentence number $it.") }
        val activity = openList()
        AppState.waitFor { titles(activity).size == 3 }
        MineTab.tap(activity.binding.btnAdd)
        AppState.waitFor { activity.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment })
        AppState.waitFor { Screen.texts().contains("Limit reached") }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Limit reached", "You have reached the limit for this feature.")))
        // No activity was queued, so the limit dialog replaced the editor rather than appearing
        // alongside it.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun plusOpensTheEditorWhoseNewListShowsInTheList() {
        val list = openList()
        AppState.waitFor { list.viewModel.freeLimit > 0 } // rule and first page loaded
        MineTab.tap(list.binding.btnAdd)
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS) // the button's scale-up
        AppState.waitFor { shadowOf(list).peekNextStartedActivity() != null }
        // Kept as the request intent so that the editor's result can be delivered back against it
        // at the end of the test.
        val started = shadowOf(list).peekNextStartedActivity()
        val editor = MineTab.started<CustomReadEditorActivity>(list)
        // The title field and the content field are found by the ids `f` and `e` as they stand.
        val title = editor.findViewById<EditText>(R.id.f)
        val content = editor.findViewById<EditText>(R.id.e)
        val submit = editor.findViewById<View>(R.id.tv_action_btn)

        // an empty name is refused: the submit button stays off and nothing is sent
        MineTab.tap(content)
        content.setText("Good morning.\nHow are you today?")
        // the preview follows the text half a second after the typing stops
        AppState.waitFor { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); editor.viewModel.editorState.value != null }
        // The content is filled and the preview has settled, but the title is empty, so submit
        // must remain disabled.
        assertFalse(submit.isEnabled)

        MineTab.tap(title)
        title.setText("Greetings")
        AppState.waitFor { submit.isEnabled }
        assertEquals("Submit", (submit as TextView).text.toString())
        MineTab.tap(submit) // first tap shows the preview page with the sentences numbered
        AppState.waitFor { editor.binding.containerVp.currentItem == 1 && Home.text("How are you today?") != null }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("1.", "Good morning.", "2.", "How are you today?", "OK")))
        MineTab.tap(submit) // second tap creates the list
        AppState.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        val result = shadowOf(editor).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The editor reports the created list's id in the `NEW_PRACTICE_ID` extra of its result.
        val newId = result.getStringExtra("NEW_PRACTICE_ID")
        assertNotNull(newId)

        // Delivers the editor's OK result to the list screen as if the editor had returned, which
        // is what makes the list show the new entry.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, result)
        AppState.waitFor { titles(list).contains("Greetings") }
        assertEquals(listOf("Greetings"), titles(list))
        // Both content lines became sentences of the new list.
        assertEquals(2, list.listAdapter.items[0].sentenceLength)
    }
}
