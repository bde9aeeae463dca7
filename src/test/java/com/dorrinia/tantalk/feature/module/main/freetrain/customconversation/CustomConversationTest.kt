/*
 * Drives the custom conversation screens under Robolectric with real taps, against a BackendStub
 * started before each test and stopped after it. openList signs in on the main screen and opens
 * the chat scenes screen from the first "more" button. It then taps the custom conversation label
 * and builds the list activity by hand from the intent it captures. Some tests first create a
 * scene through the API, so the list loads it on opening. Work on the screens finishes
 * asynchronously, so each step polls with AppState.waitFor before asserting. Helpers idle the main
 * looper before reading dialogs or fields.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes.ChatScenesActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationSettingActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.usecase.user.UserUseCase
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.scene.CustomConversationTopic
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** Custom conversations, reached as a user does: Practice tab -> conversation "more" -> "My conversations". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomConversationTest {
    /**
     * A new stub is made for every test in setUp, so scenes and accounts created in one test are
     * not seen by the next.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /** Main screen -> chat scenes -> the custom conversation list. */
    private fun openList(phone: String, beforeTap: () -> Unit = {}): ActivityController<CustomConversationListActivity> {
        // Opens the main screen signed in under the given phone; the "more" buttons appear only
        // after an asynchronous load, hence the wait on the next line.
        val main = Home.open(backend, phone).get()
        AppState.waitFor { Home.all(R.id.more_view).isNotEmpty() }
        // The typed tap returns the activity the tap started, here the chat scenes screen reached
        // from the first "more" button.
        val scenes = MineTab.tap<ChatScenesActivity>(main, Home.all(R.id.more_view)[0])
        // Runs once the scenes screen is up but before the list is requested, so a test can change
        // the host and make only the list's first page fail.
        beforeTap()
        MineTab.tap(Home.text(scenes.getString(R.string.label_custom_conversation))!!)
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and built below with setup().visible() so rows get laid out and can be
        // touched.
        val listIntent = shadowOf(scenes).nextStartedActivity
        assertEquals(CustomConversationListActivity::class.java.name, listIntent.component?.className)
        return Robolectric.buildActivity(CustomConversationListActivity::class.java, listIntent).setup().visible()
    }

    /**
     * The loaded items in adapter order, so indexOf a name gives its adapter position, or -1 while
     * it is absent.
     */
    private fun names(list: CustomConversationListActivity) = list.emptyView.value.items.map { it.name }

    private fun row(list: CustomConversationListActivity, name: String): View {
        // The index is looked up again on each poll, because the items may still be loading; until
        // the row is bound the holder is null and the wait goes on.
        AppState.waitFor { list.binding.rvList.findViewHolderForAdapterPosition(names(list).indexOf(name)) != null }
        return list.binding.rvList.findViewHolderForAdapterPosition(names(list).indexOf(name))!!.itemView
    }

    /** A finger dragging the row to the left, as a user uncovers its delete menu. */
    private fun swipeLeft(row: View) {
        // Window coordinates, because the events are sent to the root view rather than to the row
        // itself.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val y = at[1] + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start; ms is the event's offset from it.
        fun send(action: Int, part: Float, ms: Long) =
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(start, start + ms, action, at[0] + row.width * part, y, 0))
        // Down at 80% of the width, then moves to 65, 50, 35, 20 and 5% at 10 to 50 ms, and up at
        // 5% at 60 ms: a leftward drag of 75% of the row in 60 ms.
        send(MotionEvent.ACTION_DOWN, 0.8f, 0)
        for (i in 1..5) send(MotionEvent.ACTION_MOVE, 0.8f - 0.15f * i, 10L * i)
        send(MotionEvent.ACTION_UP, 0.05f, 60)
        // Advances the looper 300 ms so work the swipe posts with a delay has run before the menu
        // is tapped.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    /**
     * Creates a scene straight through the API and returns its id; each caller logs in first, so
     * the call runs under that account.
     */
    private fun createScene(topic: String) = runBlocking { c_2.s().createSceneFromTopic(CustomConversationTopic(topic)).data.sceneId }

    @Test
    fun aRandomTopicIsCreatedOpensItsDetailShowsInTheListAndIsDeleted() {
        val controller = openList("13800000051")
        val list = controller.get()
        // The first page loads empty: the list shows its hint, with no spinner or retry over it.
        val hint = list.getString(R.string.label_it_has_not_been_created_yet)
        // Both conditions are awaited, so the check for a spinner or retry button below does not
        // run while the first page is still loading.
        AppState.waitFor { list.viewModel.mutableStatus.value is LoadStatus.Success<*> && Home.text(hint) != null }
        assertTrue(Screen.texts().toString(), Home.text(hint) != null)
        // Adding the two lookups gives one list, which must be empty: neither a spinner nor a
        // retry button is on screen.
        assertEquals(listOf<View>(), Home.all(R.id.circular_progress_indicator) + Home.all(R.id.bt_action))

        // the top bar's right action fills the field with a topic from GET /scene/topic/random
        MineTab.tap(Home.text(list.getString(R.string.label_random_topic))!!)
        AppState.waitFor { list.binding.etTrain.text.isNotBlank() }
        assertEquals("Returning a shirt at a shop", list.binding.etTrain.text.toString())

        // send: POST /scene, GET /scene/info/{id}, then the detail opens with the new scene
        MineTab.tap(list.binding.ivSend)
        // peek does not consume the intent, so the wait can poll it; nextStartedActivity then
        // takes it off the queue.
        AppState.waitFor { shadowOf(list).peekNextStartedActivity() != null }
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(CustomConversationDetailActivity::class.java.name, detail.component?.className)
        assertEquals("Returning a shirt at a shop", detail.getStringExtra("scene_title"))
        assertEquals("c1", detail.getStringExtra("scene_id"))
        // The field is emptied once the scene has been created and the detail started.
        assertEquals("", list.binding.etTrain.text.toString())
        // shownDialogs idles the looper first, so a dismissal posted after the request has already
        // run.
        assertEquals(listOf<Dialog>(), shownDialogs()) // no loading dialog is left over the list

        // back on the list it reloads and shows the scene
        controller.pause().stop().restart().start().resume()
        // The lifecycle cycle on the line above stands for coming back from the detail; the list
        // must load again to show the new scene.
        AppState.waitFor { names(list).isNotEmpty() }
        assertEquals(listOf("Returning a shirt at a shop"), names(list))
        // Prints the bound row's title as output only; nothing is asserted here.
        println("[custom conversation] list row: " + row(list, "Returning a shirt at a shop").findViewById<android.widget.TextView>(R.id.tv_name).text)

        // delete from the row's menu asks first, then DELETE /scene/customization/{id} and the list is empty
        swipeLeft(row(list, "Returning a shirt at a shop"))
        // The row is looked up again after the swipe, since its holder can be rebound;
        // cl_right_menu is the menu the drag uncovered.
        MineTab.tap(row(list, "Returning a shirt at a shop").findViewById(R.id.cl_right_menu))
        // Nothing is deleted until the confirm button of the dialog the menu opened is tapped.
        MineTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        AppState.waitFor { names(list).isEmpty() }
        assertTrue(names(list).isEmpty())
        // Checks the server, not the screen: the first page of 20 reports a total of 0.
        assertEquals(0, runBlocking { c_2.s().getCustomSceneList(0, 20).data.total })
        assertEquals(listOf<Dialog>(), shownDialogs())
    }

    @Test
    fun aFailedFirstPageIsLoadedByTapToTryAgain() {
        // Logs in before the list opens so the scene below can be created and is loaded on the
        // first page.
        AppState.logIn(backend, "13800000056")
        createScene("Asking the way")
        // Kept so the real host can be restored before the retry.
        val host = AppSettings.instance.host
        // The network goes away as My conversations is tapped: the host answers nothing.
        val list = openList("13800000056") { AppSettings.instance.host = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/" }.get()
        // The port came from a socket that the use block closed at once, so nothing listens there
        // and the first page fails.
        AppState.waitFor { Home.text(list.getString(R.string.label_load_failed)) != null }
        assertTrue(Screen.texts().toString(), Home.text(list.getString(R.string.label_load_failed)) != null)
        // The retry is found while the failure is showing; the host is restored only after that.
        val retry = Home.text(list.getString(R.string.label_click_try_again))!!

        AppSettings.instance.host = host
        MineTab.tap(retry)
        AppState.waitFor { names(list) == listOf("Asking the way") }
        assertEquals(listOf("Asking the way"), names(list))
    }

    @Test
    fun theDetailStartsTheChatWithTheSceneAndAFreeUserCannotEditItsSettings() {
        AppState.logIn(backend, "13800000052")
        val id = createScene("Booking a table")
        val list = openList("13800000052").get()
        AppState.waitFor { names(list) == listOf("Booking a table") }

        // The tap goes to the row's cl_content view, and the typed tap returns the detail it
        // started.
        val detail = MineTab.tap<CustomConversationDetailActivity>(list, row(list, "Booking a table").findViewById(R.id.cl_content))
        assertEquals(id, detail.intent.getStringExtra("scene_id"))
        AppState.waitFor { detail.adapter.items.isNotEmpty() }
        assertEquals("A conversation about Booking a table.", detail.adapter.items[0].english)

        // the chat gets the scene under the names ChatActivity reads
        MineTab.tap(detail.binding.bottomBtn)
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The chat's extras use the keys sceneId, name and description, which differ from the
        // scene_id key the detail itself was given.
        assertEquals(id, chat.extras!!.getString("sceneId"))
        assertEquals("Booking a table", chat.extras!!.getString("name"))
        assertEquals("A conversation about Booking a table.", chat.extras!!.getString("description"))

        // settings: the scene's values show; a free user's edit opens the limit sheet instead
        val settings = openSettings(detail)
        // The first three rows of the settings list are your role, the AI's role and the goal, in
        // that order.
        assertEquals(listOf("A customer", "A helpful assistant", "Booking a table"),
            (0 until 3).map { singleRow(settings, it).text.toString() })
        // Counted before the edit tap, so the equal count at the end proves no save request was
        // sent.
        val before = backend.requestCount("POST", "/scene/$id")
        MineTab.tap(settings.binding.tvReset)
        AppState.waitFor { settings.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment } }
        assertTrue(settings.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment })
        // The limit sheet opens instead of edit mode, so editing stays off and the goal row stays
        // disabled.
        assertFalse(settings.sceneViewModel.isEditing)
        assertFalse(singleRow(settings, 2).isEnabled)
        assertEquals(before, backend.requestCount("POST", "/scene/$id"))
    }

    @Test
    fun aPlusUserEditsTheSettingsAndTheySave() {
        val phone = "13800000053"
        AppState.logIn(backend, phone)
        backend.setPlus(phone, true)
        // The profile is refreshed after the stub marks the account plus, so the app knows before
        // any screen opens.
        runBlocking { UserUseCase().refreshUserProfile() }
        val id = createScene("Checking in")
        val list = openList(phone).get()
        AppState.waitFor { names(list) == listOf("Checking in") }
        val detail = MineTab.tap<CustomConversationDetailActivity>(list, row(list, "Checking in").findViewById(R.id.cl_content))
        AppState.waitFor { detail.adapter.items.isNotEmpty() }
        val settings = openSettings(detail)

        MineTab.tap(settings.binding.tvReset) // edit
        AppState.waitFor { settings.sceneViewModel.isEditing && singleRow(settings, 2).isEnabled }
        // Tapped first, as a user focuses the field, before its text is set.
        MineTab.tap(singleRow(settings, 2))
        singleRow(settings, 2).setText("Get a quiet room")
        // Position 3 is the tasks row, after the three one-value rows; its add button appends an
        // empty field, which is the last EditText in that row.
        MineTab.tap(Ui.holderAt(settings.binding.rvSetting, 3).itemView.findViewById(R.id.add_button)) // a task added after typing
        editTexts(Ui.holderAt(settings.binding.rvSetting, 3).itemView).last().setText("Ask for a late checkout")
        MineTab.tap(settings.binding.tvSave) // POST /scene/{id}
        AppState.waitFor { !settings.sceneViewModel.isEditing }
        assertFalse(settings.sceneViewModel.isEditing)
        assertEquals(listOf("A customer", "A helpful assistant", "Get a quiet room"), (0 until 3).map { singleRow(settings, it).text.toString() })
        assertEquals(listOf<Dialog>(), shownDialogs())
        val saved = runBlocking { c_2.s().getCustomSceneDetail(id).data }
        // Saved values run through the settings' sub-items in order: three one-value rows, then
        // the scene's existing task, then the one added here.
        assertEquals(listOf("A customer", "A helpful assistant", "Get a quiet room", "Talk about Checking in", "Ask for a late checkout"),
            saved.customConversationSettings.flatMap { it.subItems.map { item -> item.value } })
        // A plus user's save never opens the limit sheet.
        assertNull(settings.supportFragmentManager.fragments.firstOrNull { it is ConfigBottomDialogFragment })
    }

    @Test
    fun theSheetGeneratesASceneFromTheFilledInSettings() {
        val list = openList("13800000054").get()
        AppState.waitFor { list.viewModel.saveEnabled.value != null } // GET /scene/custom/setting

        // the create button opens the sheet with one field per setting: topic, roles, goal, one task
        MineTab.tap(list.binding.btnCreate)
        // single() fails unless exactly one sheet is shown.
        val sheet = list.supportFragmentManager.fragments.filterIsInstance<CustomConversationFragment>().single()
        val values = listOf("Ordering coffee", "A tourist", "A barista", "Get a flat white", "Ask for oat milk")
        val fields = editTexts(sheet.binding.rvList)
        assertEquals(values.size, fields.size)
        assertTrue(fields.all { it.isEnabled })
        // Save stays off while any field is empty.
        assertFalse(sheet.binding.tvSave.isEnabled)
        fields.zip(values).forEach { (field, value) -> MineTab.tap(field); field.setText(value) } // each typed into after a tap
        assertTrue(sheet.binding.tvSave.isEnabled)

        // the tasks row's add button adds a task field (saving waits for it); a task's delete button removes one
        fun tapLast(id: Int) = MineTab.tap(Home.all(id).last())
        // Two empty task fields make 5 + 2 = 7 fields, and save turns off again.
        repeat(2) { tapLast(R.id.add_button) }
        assertEquals(values.size + 2, editTexts(sheet.binding.rvList).size)
        assertFalse(sheet.binding.tvSave.isEnabled)
        // Removing the last task leaves 6; filling the remaining empty one on the next line turns
        // save back on.
        tapLast(R.id.iv_delete)
        editTexts(sheet.binding.rvList).let { assertEquals(values.size + 1, it.size); it.last().setText("Pay by card") }
        assertTrue(sheet.binding.tvSave.isEnabled)

        // generate: POST /scene with the settings, GET /scene/info/{id}, the sheet closes and the detail opens
        MineTab.tap(sheet.binding.tvSave)
        AppState.waitFor { shadowOf(list).peekNextStartedActivity() != null }
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(CustomConversationDetailActivity::class.java.name, intent.component?.className)
        assertEquals("Ordering coffee", intent.getStringExtra("scene_title"))
        // Generating closes the sheet before the detail starts.
        assertFalse(sheet.isAdded)
        assertEquals(listOf<Dialog>(), shownDialogs())
        // Built by hand from the captured intent, as the list activity was.
        val detail = Robolectric.buildActivity(CustomConversationDetailActivity::class.java, intent).setup().visible().get()
        AppState.waitFor { detail.adapter.items.isNotEmpty() }
        // One detail item per setting: the description, both roles, the goal, then the tasks
        // joined by "; ".
        assertEquals(listOf("A conversation about Ordering coffee.", "Your role: A tourist", "AI role: A barista",
            "Goal: Get a flat white", "Tasks: Ask for oat milk; Pay by card"), detail.adapter.items.map { it.english })
    }

    /** The dialogs still showing once the main looper is idle. */
    private fun shownDialogs(): List<Dialog> {
        shadowOf(Looper.getMainLooper()).idle()
        // getShownDialogs also returns dialogs that were later dismissed, so only those still
        // showing are kept.
        return ShadowDialog.getShownDialogs().filter { it.isShowing }
    }

    /** The sheet's fields in screen order, the tasks row's inner list included. */
    private fun editTexts(view: View): List<EditText> {
        // Idles on every call, so fields added by the last tap are bound before the walk reads
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        if (view is EditText) return listOf(view)
        // Depth first in child order, which for the vertical lists here is the order on screen.
        return if (view is ViewGroup) (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) } else emptyList()
    }

    private fun openSettings(detail: CustomConversationDetailActivity): CustomConversationSettingActivity {
        val settings = MineTab.tap<CustomConversationSettingActivity>(detail, detail.binding.bottomBtnSetting)
        // Four items are the three one-value rows and the tasks row; until all are bound,
        // positions 0 to 3 cannot be read.
        AppState.waitFor { settings.adapter.items.size == 4 }
        return settings
    }

    /** The EditText of a one-value setting row (role_you, role_me, goal). */
    private fun singleRow(settings: CustomConversationSettingActivity, position: Int): EditText {
        return Ui.holderAt(settings.binding.rvSetting, position).itemView.findViewById(R.id.et_item)
    }
}
