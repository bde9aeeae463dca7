package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import android.os.Looper
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadEditorActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** My sentence lists, reached from the Practice tab (MyLists). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CustomReadListTest {
    private lateinit var backend: BackendStub
    private val phone = "13800000017"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, phone)
    }

    @After
    fun tearDown() = backend.stop()

    private fun create(title: String, content: String) = runBlocking {
        c_2.s().createDiyPractice(CreateDiyPracticeBody(title, content)).data.practiceCustomList.id
    }

    private fun openList() = MyLists.open(backend, phone)

    private fun titles(activity: CustomReadListActivity) = activity.listAdapter.items.map { it.title }

    private fun rowView(activity: CustomReadListActivity, title: String): View {
        val rv = activity.binding.rvList
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val index = activity.listAdapter.items.indexOfFirst { it.title == title }
        return rv.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Opens a row's more menu and taps the entry with this title. */
    private fun menu(activity: CustomReadListActivity, title: String, entry: Int) {
        rowView(activity, title).findViewById<View>(R.id.iv_more).performClick()
        val popup: PopupWindow = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        val rv = popup.contentView.findViewById<RecyclerView>(R.id.rv_menu)
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 600, 1200)
        val labels = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_title).text.toString() }
        rv.getChildAt(labels.indexOf(activity.getString(entry))).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun myListsShowFromTheStandInAndArePinnedAndDeletedFromTheRowMenu() {
        create("Airport", "Where is gate five?\nMy flight is late.")
        create("Hotel", "I have a booking.")
        val activity = openList()
        AppState.waitFor { titles(activity).size == 2 }
        assertEquals(listOf("Hotel", "Airport"), titles(activity))
        val row = rowView(activity, "Airport")
        assertEquals("Airport", row.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        println("[custom list] row: " + row.findViewById<android.widget.TextView>(R.id.tv_message).text)

        // pin the older list: it moves to the top with the pin label
        menu(activity, "Airport", R.string.label_pin)
        AppState.waitFor { titles(activity).firstOrNull() == "Airport" }
        assertEquals(listOf("Airport", "Hotel"), titles(activity))
        assertTrue(activity.listAdapter.items[0].isPinned)

        // delete asks first, then the list is gone here and on the stand-in
        menu(activity, "Hotel", R.string.label_delete)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        AppState.waitFor { titles(activity) == listOf("Airport") }
        assertEquals(listOf("Airport"), titles(activity))
        assertEquals(1, runBlocking { c_2.s().getDiyPracticeList(0, 20).data.total })
    }

    @Test
    fun aFreeUserAtTheListLimitGetsTheLimitDialogAndNoEditor() {
        repeat(3) { create("List $it", "Sentence number $it.") }
        val activity = openList()
        AppState.waitFor { titles(activity).size == 3 }
        activity.binding.btnAdd.performClick()
        AppState.waitFor { activity.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment })
        AppState.waitFor { Screen.texts().contains("Limit reached") }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Limit reached", "You have reached the limit for this feature.")))
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun plusOpensTheEditorWhoseNewListShowsInTheList() {
        val list = openList()
        AppState.waitFor { list.viewModel.freeLimit > 0 } // rule and first page loaded
        list.binding.btnAdd.performClick()
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS) // the button's scale-up
        AppState.waitFor { shadowOf(list).peekNextStartedActivity() != null }
        val started = shadowOf(list).nextStartedActivity
        assertEquals(CustomReadEditorActivity::class.java.name, started.component?.className)

        val editor = Robolectric.buildActivity(CustomReadEditorActivity::class.java, started).setup().visible().get()
        val title = editor.findViewById<EditText>(R.id.f)
        val content = editor.findViewById<EditText>(R.id.e)
        val submit = editor.findViewById<View>(R.id.tv_action_btn)

        // an empty name is refused: the submit button stays off and nothing is sent
        content.setText("Good morning.\nHow are you today?")
        AppState.waitFor { editor.viewModel.sentences.value?.content?.isNotBlank() == true }
        assertFalse(submit.isEnabled)

        title.setText("Greetings")
        AppState.waitFor { submit.isEnabled }
        assertTrue(submit.isEnabled)
        submit.performClick() // first tap shows the preview page
        AppState.waitFor { editor.binding.containerVp.currentItem == 1 }
        submit.performClick() // second tap creates the list
        AppState.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        val result = shadowOf(editor).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val newId = result.getStringExtra("NEW_PRACTICE_ID")
        assertNotNull(newId)

        shadowOf(list).receiveResult(started, Activity.RESULT_OK, result)
        AppState.waitFor { titles(list).contains("Greetings") }
        assertEquals(listOf("Greetings"), titles(list))
        assertEquals(2, list.listAdapter.items[0].sentenceLength)
    }
}
