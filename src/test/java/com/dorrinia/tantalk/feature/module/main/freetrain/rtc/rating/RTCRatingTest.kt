/*
 * Drives an AI call from its entrance through hang-up, feeds the call's result back so the
 * entrance starts the rating page, then checks what that page posts. The intent the entrance
 * starts carries the instanceId that the post must repeat. One star is clicked in each of the six
 * rows, and submit stays disabled until the last row is scored. The single rating the backend stub
 * records is parsed into an id-to-score map and compared as a whole.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.rating

import android.view.ViewGroup
import androidx.core.view.children
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance.AiCall
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.RtcRoutes
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rating a call: the page the entrance opens after hang-up, stars per row, posted to POST /events. */
@RunWith(RobolectricTestRunner::class)
class RTCRatingTest {
    /**
     * Nullable rather than lateinit because the stub only starts inside the test, so tearDown must
     * cope with a test that failed before that.
     */
    private var backend: BackendStub? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    @Test
    fun starsOfEveryRowArePostedAsTheCallsRating() {
        backend = AiCall.start("13800000184")
        val entrance = AiCall.entrance()
        val started = AiCall.tapStart(entrance)!!
        val call = AiCall.inCall(started)
        // A subtitle means the call is under way before it is stopped.
        AppState.waitFor { AiCall.text(call, R.id.tv_subtitle).isNotEmpty() }
        AiCall.button(call, R.id.btn_stop_call).performClick()
        // Robolectric does not pass results between activities by itself, so the call's result
        // code and intent are handed to the entrance here; the entrance then starts the rating
        // page.
        shadowOf(entrance).receiveResult(started, shadowOf(call).resultCode, shadowOf(call).resultIntent)
        val intent = shadowOf(entrance).nextStartedActivity
        val instanceId = intent.getStringExtra("instanceId")!!

        val rating = Robolectric.buildActivity(RTCRatingActivity::class.java, intent).setup().visible().get()
        val rows = listOf(R.id.include_sum_score, R.id.include_score_call_delay, R.id.include_score_noise_handling,
            R.id.include_score_voice_recognition_accuracy, R.id.include_score_interaction_experience, R.id.include_score_voice_quality_realism)
        rows.forEachIndexed { i, row ->
            assertFalse(rating.binding.btnSubmit.isEnabled)
            // The expected map ties these picks to scores: child 4 of the sum row gives total 5,
            // and child 2 of each other row gives 3.
            rating.findViewById<ViewGroup>(row).children.elementAt(if (i == 0) 4 else 2).performClick()
        }
        assertTrue(rating.binding.btnSubmit.isEnabled)
        rating.binding.btnSubmit.performClick()
        AppState.waitFor { rating.isFinishing }
        assertTrue(rating.isFinishing)

        // single() fails if no rating or more than one rating was posted.
        val posted = RtcRoutes.ratings(backend!!).single()
        assertEquals(instanceId, posted.instanceId())
        // The ratings arrive as a JSON string; the "list" of its first element holds the id and
        // score objects.
        val scores = JsonParser.parseString(posted.ratings()).asJsonArray[0].asJsonObject["list"].asJsonArray
            .associate { it.asJsonObject["id"].asString to it.asJsonObject["score"].asInt }
        assertEquals(mapOf("total" to 5, "latency" to 3, "noise" to 3, "voiceRecognitioAccuracy" to 3,
            "interaction" to 3, "toneRealism" to 3), scores)
    }
}
