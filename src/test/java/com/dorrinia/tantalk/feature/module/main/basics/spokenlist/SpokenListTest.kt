package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech.until
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenActivity
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Everyday spoken practice from the Basics tab's spoken entry: the life types, a locked one, an open one. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the practice's four sentences, each with its "Not read yet", show at once.
@Config(qualifiers = "w411dp-h2000dp")
class SpokenListTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000016")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aLockedTypeShowsTheFreeLimitAndAnOpenOneOpensItsTaggedSentences() {
        // The Basics tab's spoken entry starts the list without extras.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(SpokenListActivity::class.java, Intent(app, SpokenListActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_spoken_list)
        until { list.findViewHolderForAdapterPosition(1) != null }
        Screen.write(File("target/spokenlist/list"))
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("At the cafe", "At the airport")))

        // The second type is for Plus members: a free user sees the limit from /system/config.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        until { Screen.texts().contains("You have reached the limit for this feature.") }
        Screen.write(File("target/spokenlist/limit"))
        assertTrue(Screen.texts().contains("You have reached the limit for this feature."))
        assertNull(shadowOf(activity).peekNextStartedActivity())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SpokenActivity::class.java.name, next.component?.className)
        assertEquals("life1", next.getStringExtra("KEY_TYPE_ID"))
        assertEquals(arrayListOf("daily", "ai"), next.getStringArrayListExtra("KEY_TAG_LIST"))

        // The practice opens on its first tag: section headers with their sentences.
        Robolectric.buildActivity(SpokenActivity::class.java, next).setup()
        until { Screen.texts().contains("Can I have a cup of tea please") }
        Screen.write(File("target/spoken/sentences"))
        // Each section header counts its sentences, e.g. "Ordering（2）".
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ordering（2）", "Can I have a cup of tea please", "Paying（2）", "Can I pay by card")))
    }
}
