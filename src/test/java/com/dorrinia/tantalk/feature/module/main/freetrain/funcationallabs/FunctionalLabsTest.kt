package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs

import android.content.Intent
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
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

/** The functional labs screen (another version's; nothing opens it) opens by its intent and lists the labs of the system config. */
@RunWith(RobolectricTestRunner::class)
class FunctionalLabsTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theLabsListShowsTheConfigLabsAndOpensAnOpenOne() {
        AppState.logIn(backend, "13800000093")
        val labs = Robolectric.buildActivity(FunctionalLabsActivity::class.java).setup().get()
        AppState.waitFor { Home.text("Shadow reading") != null && Home.text("Story mode") != null }
        assertEquals(listOf("Shadow reading", "Story mode"), labs.adapter.items.map { it.title })

        // A lab still being built only says so.
        Home.tap(Home.text("Story mode")!!)
        assertEquals(labs.getString(R.string.label_function_is_developing_please_look_forward_to_it), MineTab.toast())

        // An open lab opens its page.
        Home.tap(Home.text("Shadow reading")!!)
        val intent = shadowOf(labs).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://labs.example/shadow-reading", intent.dataString)

        // The top buttons, by their words: feedback opens the feedback form, back closes the labs.
        MineTab.tap(Home.text(labs.getString(R.string.label_problem_feedback))!!)
        assertTrue(shadowOf(labs).nextStartedActivity.dataString!!.startsWith("https://forms.example/feedback?"))
        MineTab.tap(Home.text(labs.getString(R.string.label_back))!!)
        assertTrue(labs.isFinishing)
    }
}
