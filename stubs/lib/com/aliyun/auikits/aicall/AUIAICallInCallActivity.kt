// Stand-in for the in-call screen of Aliyun's AI-call UI kit (AUIAICallInCallActivity), which is
// not served. It is only the frame the kit gives: it reads the entrance's extras, builds the app's
// agent connection (AgentSessionParams with ConnectionTask and CallStateListener), lets the app's
// controllers run the action bar (MuteCallController, PushToTalkController, SwitchClickListener,
// ModeTouchListener, SubtitleView, ClickDispatcher's hang-up) and the app's animations (e2), and
// joins the call through the call-engine stand-in (aiagent.CallSession). When the call's time is up
// the app's ConfigDialogCoroutine shows the free or plus call-limit dialog.
package com.aliyun.auikits.aicall

import aiagent.AgentErrorCode
import aiagent.AgentState
import aiagent.AgentType
import aiagent.ArtcAiCallConfig
import aiagent.CallSession
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.agent.connection.AgentSessionParams
import app.agent.connection.ConnectionState
import app.aicall.CallControlBase
import app.aicall.ClickDispatcher
import app.aicall.ConnectionTask
import app.aicall.ModeTouchListener
import app.aicall.MuteCallController
import app.aicall.PushToTalkController
import app.aicall.SubtitleView
import app.aicall.SwitchClickListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.CallStateListener
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.ConfigDialogCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.DelayedCallAction
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.HangUpClickListener
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.InCallRunnable
import e2.AssistantState
import e2.RenderThread
import kotlin.jvm.internal.Ref

open class AUIAICallInCallActivity : AppCompatActivity() {
    /** Set by the app's ConnectionTask while the user is speaking. */
    var muted = false
    var robotState: AgentState? = null
    var inCall = false
    var agentType: AgentType? = null
    var active = false
    lateinit var subtitleView: SubtitleView

    /** The call engine; null until the call is set up and after it is released. */
    var callSession: CallSession? = null

    var handler: Handler? = Handler(Looper.getMainLooper())
    var isConnected = false
    var connectedTime = 0L
    var errorCode: AgentErrorCode = AgentErrorCode.None
    var callState: ConnectionState? = null
    var showAvatarSubtitle = false

    /** The app's agent connection of this call. */
    var agentSession: AgentSessionParams? = null

    /** The action bar in use: MuteCallController, or PushToTalkController in push-to-talk mode. */
    var controlBar: CallControlBase? = null
    private var renderThread: RenderThread? = null
    private val autoHideHangUp = InCallRunnable { setShowHangUp(false, null, null, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auiaicall_in_call)
        agentType = intent.getSerializableExtra("BUNDLE_KEY_AI_AGENT_TYPE") as AgentType? ?: AgentType.VoiceAgent
        val userId = intent.getStringExtra("BUNDLE_KEY_LOGIN_USER_ID")
        val authorization = intent.getStringExtra("BUNDLE_KEY_LOGIN_AUTHORIZATION").orEmpty()
        val duration = intent.getIntExtra("BUNDLE_KEY_DURATION", 0)

        subtitleView = SubtitleView(this)
        findViewById<View>(R.id.ll_subtitle).setOnClickListener(SwitchClickListener(subtitleView, 0))
        findViewById<View>(R.id.ll_full_screen_subtitle).setOnTouchListener(ModeTouchListener(subtitleView, 0))
        findViewById<CompoundButton>(R.id.sv_boot_push_to_talk).setOnCheckedChangeListener { _, on ->
            callSession?.enablePushToTalk(on)
            updateStatus()
        }
        findViewById<SurfaceView>(R.id.sv_call_animation).holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                renderThread = RenderThread(this@AUIAICallInCallActivity, holder).also {
                    it.running.set(true)
                    it.start()
                }
                updateStatusViews()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                renderThread?.running?.set(false)
                renderThread = null
            }
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back asks first, as the kit does: a tap on the prompt hangs up.
                setShowHangUp(true, getString(R.string.hang_up_tips), InCallRunnable {
                    controlBar?.let { ClickDispatcher(it, 0).onClick(null) }
                }, null)
            }
        })

        // The app's agent connection: the engine's callbacks reach this screen through
        // ConnectionTask, its state changes through CallStateListener.
        val params = AgentSessionParams(this, "", 1)
        params.status = ConnectionTask(this, 2)
        params.listener = CallStateListener(this, 0)
        params.setConfig(ArtcAiCallConfig().apply {
            loginUserId = userId
            loginAuthorization = authorization
        })
        agentSession = params
        val session = params.session
        session.userId = userId
        session.callback = CallSession.ChannelCallback(params.channel)
        callSession = session
        updateStatus()
        params.notifyState(ConnectionState.Connecting, AgentErrorCode.None)
        session.call(authorization.removePrefix("Bearer ").trim())
        if (duration > 0) {
            // The call's time (seconds) from POST /ai_call/auth: then the limit dialog.
            handler?.postDelayed({
                ConfigDialogCoroutine(this, Ref.BooleanRef().apply { element = true }).run()
            }, duration * 1000L)
        }
    }

    /** Leaves the call and releases the engine; the screen stays open. */
    open fun releaseCall() {
        callSession?.handup()
        callSession = null
    }

    /** Puts up the action bar of the current mode and refreshes the status line. */
    open fun updateStatus() {
        val pushToTalk = callSession?.callConfig?.enablePushToTalk == true
        val wanted = if (pushToTalk) PushToTalkController::class.java else MuteCallController::class.java
        if (controlBar?.javaClass != wanted) {
            controlBar = if (pushToTalk) {
                PushToTalkController(this, findViewById(R.id.action_layer_push_to_talk_voice))
            } else {
                MuteCallController(this, findViewById(R.id.action_layer_voice))
            }
            controlBar!!.onReset()
        }
        updateStatusViews()
    }

    open fun updateLayout() {
        updateVideoViews()
    }

    open fun updateStatusViews() {
        val status = findViewById<TextView>(R.id.tv_call_status) ?: return
        val state = callState ?: ConnectionState.None
        val text = when (state) {
            ConnectionState.Connecting -> getString(R.string.call_connecting)
            ConnectionState.Connected -> when (robotState) {
                AgentState.Thinking -> getString(R.string.robot_thinking)
                AgentState.Speaking -> getString(R.string.robot_speaking)
                else -> getString(R.string.robot_listening)
            }
            ConnectionState.Over -> getString(R.string.call_ended)
            ConnectionState.Error -> errorCode.name
            else -> ""
        }
        status.text = text
        renderThread?.state?.set(
            when {
                state == ConnectionState.Connecting -> AssistantState.Connecting
                state != ConnectionState.Connected -> AssistantState.PAUSED
                robotState == AgentState.Thinking -> AssistantState.ROBOT_THINKING
                robotState == AgentState.Speaking -> AssistantState.ROBOT_SPEAKING
                else -> AssistantState.LISTENING
            }
        )
    }

    open fun updateVideoViews() {}

    /** Shows the call's time and ticks each second while connected. */
    open fun updateCallDuration() {
        if (!isConnected) return
        val seconds = (SystemClock.elapsedRealtime() - connectedTime) / 1000
        findViewById<TextView>(R.id.tv_call_duration)?.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        handler?.postDelayed(DelayedCallAction(this, 2), 1000L)
    }

    open fun showConfirmDialog(cancelable: Boolean, message: String, confirm: String, action: Any?) {
        AlertDialog.Builder(this)
            .setCancelable(cancelable)
            .setMessage(message)
            .setPositiveButton(confirm) { _, _ -> (action as? Runnable)?.run() }
            .show()
    }

    /** Shows or hides the hang-up prompt; a tap on it runs action, and it hides itself after 3 s. */
    open fun setShowHangUp(show: Boolean, text: String?, action: InCallRunnable?, extra: Any?) {
        val container = findViewById<ViewGroup>(R.id.ll_hang_up_tips)
        container.removeCallbacks(autoHideHangUp)
        if (show) {
            findViewById<TextView>(R.id.tv_hang_up_tips).text = text
            container.setOnClickListener(HangUpClickListener(action, this, container, autoHideHangUp))
            container.visibility = View.VISIBLE
            container.postDelayed(autoHideHangUp, 3000L)
        } else {
            container.visibility = View.GONE
        }
    }

    /** Ends the call and closes the screen. */
    open fun endCall(rate: Boolean, reason: Any?, extra: Any?, callback: Any?) {
        releaseCall()
        finish()
    }

    open fun leaveCall() {
        releaseCall()
        finish()
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        renderThread?.running?.set(false)
        releaseCall()
        super.onDestroy()
    }
}
