package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

/** The corrections centre, opened from the daily sentence screen: corrections others sent to my recordings. */
@RunWith(RobolectricTestRunner::class)
class CorrectionsTest {
    private lateinit var backend: BackendStub
    private val author = "13800000201"
    private val corrector = "13800000202"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun names(activity: CorrectionsActivity): List<String> {
        val page = activity.pagerAdapter.getFragments().firstOrNull { it.isResumed } ?: return emptyList()
        val rv = page.view?.findViewById<RecyclerView>(R.id.list) ?: return emptyList()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
    }

    @Test
    fun aCorrectionSentToMyRecordingIsListed() {
        val id = Reading.publishAs(backend, author, LocalDate.now())
        AppState.logIn(backend, corrector)
        runBlocking {
            val text = { s: String -> s.toRequestBody("text/plain".toMediaType()) }
            c_2.s().uploadCorrectionRecord(text(id), text("s" + LocalDate.now().toString().replace("-", "")),
                text("Stress the first word."), null, null)
        }
        AppState.logIn(backend, author)
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })

        val reading = Reading.open().get()
        reading.binding.buttonClose.performClick()
        val intent = shadowOf(reading).nextStartedActivity
        assertEquals(CorrectionsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CorrectionsActivity::class.java, intent).setup().visible().get()
        activity.findViewById<View>(R.id.rb_mine).performClick()
        AppState.waitFor { names(activity).isNotEmpty() }
        assertEquals(listOf("User 0201"), names(activity))
        Screen.write(File("target/screens/reading/corrections"))
    }
}
