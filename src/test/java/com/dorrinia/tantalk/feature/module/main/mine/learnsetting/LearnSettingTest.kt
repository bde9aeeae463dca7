/*
 * Logs in and stores the profile in setUp, then opens the learning-goals screen by intent with
 * entrance_type Setting. Each of the three question views in ll_content holds a RecyclerView of
 * options. The test picks the first option of each, checks their words and that save becomes
 * enabled, saves, and reads learnSetting back from the app-setting API. Opening the screen a
 * second time checks that the adapters preselect the saved values and that the back arrow closes
 * it.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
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

/**
 * The learning goals. No menu of the app names this screen (MineMenuConfig is library code, not a
 * menu table), so it opens by its intent, as from settings: entrance_type = Setting.
 */
@RunWith(RobolectricTestRunner::class)
class LearnSettingTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000091")
        // Stores the fetched profile in AppSettings as MineTab.open does, since this screen is
        // opened directly and not through the Mine tab.
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(): LearnSettingActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LearnSettingActivity::class.java)
            .putExtra("entrance_type", EntranceType.Setting as Parcelable)
        val activity = Robolectric.buildActivity(LearnSettingActivity::class.java, intent).setup().get()
        // Questions are added after setup; options() indexes children 0 to 2, so all three must be
        // present.
        AppState.waitFor { activity.findViewById<LinearLayout>(R.id.ll_content).childCount == 3 }
        return activity
    }

    /**
     * question is the child index inside ll_content: 0 is identity, 1 is level, 2 is goal.
     */
    private fun options(activity: LearnSettingActivity, question: Int): RecyclerView =
        activity.findViewById<LinearLayout>(R.id.ll_content).getChildAt(question).findViewById(R.id.rv_options)

    @Test
    fun theChosenGoalsAreSavedAndShownAgain() {
        val activity = open()
        val save = activity.findViewById<View>(R.id.btn_lets_go)
        // Save stays disabled until every question has a choice.
        assertFalse(save.isEnabled)
        for (question in 0 until 3) {
            val rv = options(activity, question)
            // Measuring and laying the list out at 1000 by 1000 makes it bind view holders;
            // without a layout, findViewHolderForAdapterPosition returns null.
            rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
            AppState.waitFor { rv.findViewHolderForAdapterPosition(0) != null }
            // The first option of each question; per the assertions below these are Student,
            // Beginner and Travel.
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The questions and their options in words.
        val shown = Screen.textsOf(activity.window.decorView)
        // shown.toString() is the failure message, so a failure lists every text on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Who are you?", "Student", "Your level", "Beginner", "Your goal", "Travel")))
        assertTrue(save.isEnabled)
        save.performClick()
        AppState.waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)

        // Read back from the server, so the test checks what was saved, not what the screen holds.
        val saved = runBlocking { c_2.s().getAppSetting().data.appSetting.learnSetting }!!
        assertEquals("Student", saved.identity)
        assertEquals("Beginner", saved.proficiency)
        assertEquals("Travel", saved.goals)

        // Opened again, the screen shows the saved choices.
        val again = open()
        // selectedValue shows that the reopened screen restored the saved identity and goal.
        assertEquals("Student", (options(again, 0).adapter as IdentityOptionsAdapter).selectedValue)
        assertEquals("Travel", (options(again, 2).adapter as GoalOptionsAdapter).selectedValue)
        // Its back shows its picture and closes the screen.
        val back = again.findViewById<ImageView>(R.id.iv_back)
        assertNotNull(back.drawable)
        // MineTab.tap drains the main looper after the touch, so the screen is already finishing
        // when it is checked.
        MineTab.tap(back)
        assertTrue(again.isFinishing)
    }
}
