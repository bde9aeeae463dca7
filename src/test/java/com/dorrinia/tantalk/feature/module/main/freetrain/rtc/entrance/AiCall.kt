package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The voice call as a user reaches it: the entrance screen (opened by its intent), its button, the call. */
object AiCall {
    /** Logs in (with the profile and system config the app loads at start) with the microphone allowed or not. */
    fun start(phone: String, microphone: Boolean = true): BackendStub {
        val backend = AppState.withBackend()
        AppState.logIn(backend, phone)
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
        runBlocking { SystemConfigRepository().refreshSystemConfig() }
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        if (microphone) app.grantPermissions(Manifest.permission.RECORD_AUDIO) else app.denyPermissions(Manifest.permission.RECORD_AUDIO)
        return backend
    }

    fun entrance(): RTCEntranceActivity = Robolectric.buildActivity(
        RTCEntranceActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), RTCEntranceActivity::class.java)
    ).setup().visible().get()

    /** Taps "Start the call" and waits for the in-call screen's intent (request 100), or null after 10 s. */
    fun tapStart(entrance: RTCEntranceActivity): Intent? {
        entrance.binding.btStartExperience.performClick()
        var started: Intent? = null
        AppState.waitFor {
            started = shadowOf(entrance).nextStartedActivityForResult?.takeIf { it.requestCode == 100 }?.intent
            started != null || entrance.supportFragmentManager.fragments.any { it is ConfigBottomDialogFragment }
        }
        return started
    }

    fun inCall(intent: Intent): AUIAICallInCallActivity =
        Robolectric.buildActivity(AUIAICallInCallActivity::class.java, intent).setup().visible().get()

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Shown view with id inside the shown action layer. */
    fun button(call: AUIAICallInCallActivity, id: Int): View =
        listOf(R.id.action_layer_voice, R.id.action_layer_push_to_talk_voice)
            .map { call.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }.findViewById(id)

    /** Holds the push-to-talk button for ms, releases it, and runs the main looper one task at a time. */
    fun holdToTalk(call: AUIAICallInCallActivity, ms: Long, onEachTask: () -> Unit) {
        val button = button(call, R.id.btn_push_to_talk)
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        val looper = shadowOf(Looper.getMainLooper())
        while (!looper.isIdle) {
            looper.runOneTask()
            onEachTask()
        }
    }
}
