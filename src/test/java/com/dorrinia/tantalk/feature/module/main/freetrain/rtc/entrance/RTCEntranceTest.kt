/*
 * Robolectric tests cover the AI voice call through the AiCall helpers. Each test logs in with its
 * own phone number via AiCall.start, which also grants or denies the microphone, then opens the
 * entrance screen. The tests follow four paths: a full call with subtitles, mute, push-to-talk and
 * a hang-up leading to the rating screen; a denied microphone; a free user's call that times out;
 * and a Plus user's sixth call in a day. tapStart returns null when a limit sheet appears instead
 * of the in-call intent, and the limit tests rely on that.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.rating.RTCRatingActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The AI voice call, from the entrance screen (the manifest declares it; no home entry opens it). */
@RunWith(RobolectricTestRunner::class)
class RTCEntranceTest {
    /**
     * Nullable because each test creates it; tearDown stops it only if it was set.
     */
    private var backend: BackendStub? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    @Test
    fun aCallShowsBothSidesSubtitlesMutesSwitchesToPushToTalkAndHangsUpToTheRating() {
        backend = AiCall.start("13800000181")
        val entrance = AiCall.entrance()
        // The call is started only through the entrance's button, and the in-call screen is then
        // built from the intent that the button produced.
        val started = AiCall.tapStart(entrance)
        assertNotNull("POST /ai_call/auth opens the in-call screen", started)
        val call = AiCall.inCall(started!!)
        AppState.waitFor { AiCall.text(call, R.id.tv_subtitle).startsWith("Hi!") }
        // The agent's greeting, from the stand-in agent through the app's ConnectionTask and SubtitleView.
        assertTrue(AiCall.text(call, R.id.tv_subtitle).startsWith("Hi! I'm your English partner"))
        assertEquals("Listening", AiCall.text(call, R.id.tv_call_status))
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.ll_subtitle).visibility)

        // The microphone control names the microphone's state, as the camera's does.
        assertEquals("Microphone on", AiCall.text(call, R.id.tv_mute_call))
        MineTab.tap(AiCall.button(call, R.id.btn_mute_call))
        assertFalse(call.callSession!!.callConfig.isMicrophoneOn)
        // After the tap, both the session's microphone flag and the label report off.
        assertEquals("Microphone off", AiCall.text(call, R.id.tv_mute_call))

        // The switch replaces the voice action layer with the push-to-talk one.
        call.findViewById<CompoundButton>(R.id.sv_boot_push_to_talk).performClick()
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.action_layer_push_to_talk_voice).visibility)
        assertEquals(View.GONE, call.findViewById<View>(R.id.action_layer_voice).visibility)

        val seen = mutableListOf<String>()
        // The button is held for 800 ms of looper time. After each main-looper task the subtitle
        // is recorded if it differs from the last entry, so the brief user line is caught before
        // the reply replaces it.
        AiCall.holdToTalk(call, 800) {
            val line = AiCall.text(call, R.id.tv_subtitle)
            if (seen.lastOrNull() != line) seen.add(line)
        }
        // 800 ms of holding reads as 0.8 seconds on both the user's line and the agent's reply.
        assertTrue("the user's side: $seen", seen.contains("(0.8 seconds of speech)"))
        assertEquals("I heard you speak for 0.8 seconds. Please tell me more!", seen.last())
        assertEquals("Push to talk", AiCall.text(call, R.id.tv_push_to_talk))
        Screen.write(File("target/rtc/in-call"))

        AiCall.button(call, R.id.btn_stop_call).performClick()
        assertTrue(call.isFinishing)
        val result = shadowOf(call).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(call).resultCode)
        // The call's result is handed back to the entrance for the same intent. The entrance then
        // starts the rating screen with the call's instanceId.
        shadowOf(entrance).receiveResult(started, shadowOf(call).resultCode, result)
        val rating = shadowOf(entrance).nextStartedActivity
        assertEquals(RTCRatingActivity::class.java.name, rating.component!!.className)
        assertEquals(result.getStringExtra("instanceId"), rating.getStringExtra("instanceId"))
        assertTrue(rating.getStringExtra("instanceId")!!.isNotEmpty())
    }

    @Test
    fun withTheMicrophoneDeniedTheAppAsksForItAndRequestsNoCall() {
        backend = AiCall.start("13800000182", microphone = false)
        val entrance = AiCall.entrance()
        // The auth request count is taken before the tap, so the test can show that the tap adds
        // no request.
        val before = backend!!.requestCount("POST", "/ai_call/auth")
        entrance.binding.btStartExperience.performClick()
        // Runs the main looper so the permission dialog can appear.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(Screen.texts().contains(entrance.getString(R.string.label_microphone_permissions_trc_tips)))
        assertEquals(before, backend!!.requestCount("POST", "/ai_call/auth"))
        assertNull(shadowOf(entrance).nextStartedActivityForResult)
    }

    @Test
    fun aFreeUsersCallEndsWithTheLimitSheetAndASecondCallTodayIsRefused() {
        backend = AiCall.start("13800000183")
        val entrance = AiCall.entrance()
        val call = AiCall.inCall(AiCall.tapStart(entrance)!!)
        AppState.waitFor { AiCall.text(call, R.id.tv_subtitle).isNotEmpty() }
        // The free call's 180 s run out: the app's ConfigDialogCoroutine ends the call and shows the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180))
        // A null callSession shows the call has ended.
        assertNull(call.callSession)
        assertTrue(call.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment })

        // The second call gets the limit sheet instead of the in-call intent.
        assertNull(AiCall.tapStart(entrance))
        assertTrue(entrance.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment })
        assertTrue(Screen.texts().contains("You have reached the limit for this feature."))
    }

    @Test
    fun aPlusUserPastFiveCallsADayGetsThePlusLimitDialog() {
        backend = AiCall.start("13800000185")
        backend!!.setPlus("13800000185", true)
        val entrance = AiCall.entrance()
        // Each of the five calls must produce an in-call intent.
        repeat(5) { assertNotNull(AiCall.tapStart(entrance)) }
        entrance.binding.btStartExperience.performClick()
        // The sixth tap is awaited until the limit dialog's text appears.
        AppState.waitFor { Screen.texts().contains("Limit reached") }
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Limit reached", "You have reached the limit for this feature.")))
        // No in-call screen was started for the sixth tap.
        assertNull(shadowOf(entrance).nextStartedActivityForResult)
    }
}
