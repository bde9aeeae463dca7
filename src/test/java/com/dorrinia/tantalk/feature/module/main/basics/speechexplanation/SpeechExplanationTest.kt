package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.PracticeVocTypesActivity
import com.dorrinia.tantalk.model.PracticeType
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

/** Parts of speech, opened from the vocabulary types screen the Basics tab's vocabulary entry opens. */
@RunWith(RobolectricTestRunner::class)
class SpeechExplanationTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000143")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun thePartsOfSpeechShowFromTheStandIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // As com.bumptech.glide.c_2.c builds it for the tab's vocabulary entry.
        val intent = Intent().setClassName(context, PracticeVocTypesActivity::class.java.name)
            .putExtra("KEY_FOLLOW_UP_TYPE", PracticeType.common as Parcelable).putExtra("KEY_TITLE", "Vocabulary")
        val types = Robolectric.buildActivity(PracticeVocTypesActivity::class.java, intent).setup().get()
        types.findViewById<android.view.View>(R.id.tv_speech_explanation).performClick()
        val next = shadowOf(types).nextStartedActivity
        assertEquals(SpeechExplanationActivity::class.java.name, next.component?.className)

        Robolectric.buildActivity(SpeechExplanationActivity::class.java, next).setup().get()
        AppState.waitFor { Ui.shown("Noun") != null }
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("n.", "Noun", "v.", "Verb", "adj.")))
    }
}
