// First-commit text of BackgroundTask.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 8
import com.alipay.sdk.app.H5PayActivity
import com.alipay.sdk.app.PayResultActivity
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.core.base.AppContextProvider

// from line 18
import com.dorrinia.tantalk.feature.module.main.mine.personal.ReferenceCleaner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.proguard.ag
import com.tencent.bugly.proguard.au
import agentsession.AgentSessionCallback
import agentsession.AgentSessionParams
import agentsession.ConnectionState
import aiagent.AgentConfig
import aiagent.AgentErrorCode
import appserver.AppServerClient
import appsettings.AppSettingsHolder
import audio.PcmToWavConverter
import app.rating.StarRatingHolder
import engineio.DeferredAction
import engineio.EngineSocket
import engineio.PingTimeoutTask
import engineio.SocketState
import engineio.TransportState
import engineio.UpgradeState
import errors.ErrorReporter
import eventthread.EventThread
import gms.ApiConnection
import gms.ConnectionRequest
import jobs.ScheduledJob
import logging.AgentLogger
import monitor.CpuMonitor
import network.AppServerHttp
import parser.Packet
import popup.DismissAction
import recording.RecordSessionUtils
import refresh.DelayedRefreshAction
import refs.CacheReference
import transport.DispatchAction
import transport.PollingTransport
import transport.WebSocketTransport

// from line 77
    constructor(request: ConnectionRequest, holder: StarRatingHolder) : this(holder, 27)

// from line 84
            0 -> {
                // Case 0 reaches the call engine through the in-call activity, and only sends the
                // voice-print delete event once the engine reports that the call has started.
                val engine = ((data as InCallAction).activity as AUIAICallInCallActivity).f
                if (engine.callStarted.get()) {
                    AgentLogger.log("deleteVoicePrint")
                    // The messenger's handler may be null; the safe call then skips event 1110
                    // without logging anything further.
                    val handler = engine.messenger.eventHandler as DispatchAction?
                    handler?.onEvent(1110, null)
                }
            }
            1 -> {
                // Case 1 expects the payload itself to be the in-call activity, not a wrapper
                // around it, and hands control to it.
                val activity: AUIAICallInCallActivity = data as AUIAICallInCallActivity
                activity.p()
            }
            2 -> {
                // Case 2 marks the session as connecting with no error before any request is
                // built, so observers see the change even if building the body fails.
                val params: AgentSessionParams = data as AgentSessionParams
                params.updateState(ConnectionState.Connecting, AgentErrorCode.None)
                val settings: SharedPreferences = AppSettingsHolder.instance.preferences as SharedPreferences
                // When the demo-server flag was never stored it reads as false, so a non-empty
                // agent id alone is enough to take the direct-post branch.
                val useDemoAppServer: Boolean =
                    settings.getBoolean("KEY_SHARE_BOOT_USE_DEMO_APP_SERVER", false)
                // Both conditions must hold for the direct post. For example, agentId "a1" with
                // the flag false posts directly, while an empty agentId or the flag set to true
                // falls through to startAgent.
                if (!TextUtils.isEmpty(params.config.agentId) && !useDemoAppServer) {
                    val client = params.controller.appServer
                    val userId = params.userId
                    val config = params.config
                    val agentId = config.agentId
                    val agentType = params.agentType
                    val callback = AgentSessionCallback(params, 0)
                    // userData and region are optional and are added to the body further down only
                    // when they are non-empty.
                    val userData = client.userData as String?
                    val region = client.region as String?
                    val body = JSONObject()
                    try {
                        if (!TextUtils.isEmpty(agentId)) {
                            body.put("ai_agent_id", agentId)
                        }
                        body.put("user_id", userId)
                        body.put("workflow_type", AppServerClient.workflowType(agentType))
                        body.put("expire", 86400)
                        body.put(
                            "template_config",
                            AppServerClient.templateConfig(
                                agentType,
                                config.interruptEnabled,
                                config.voicePrintEnabled,
                                config.voiceId
                            )
                        )
                        // This second put under "user_id" replaces the params.userId written
                        // above, so the body sends the client's login user id.
                        body.put("user_id", client.loginUserId as String?)
                        if (!TextUtils.isEmpty(region)) {
                            body.put("region", region)
                        }
                        if (!TextUtils.isEmpty(userData)) {
                            body.put("user_data", userData)
                        }
                    } catch (e: Exception) {
                        // A JSON failure is only printed. The post still goes out with whatever
                        // fields were put before the exception.
                        e.printStackTrace()
                    }
                    // The response goes to the AgentSessionCallback built above, which is the same
                    // kind of callback the startAgent branch uses.
                    AppServerHttp.post(
                        client.http as AppServerHttp,
                        "https://ice-smart-aiagent-fcapp-appserver.aliyuncs.com",
                        AppServerHttp.officialStartPath,
                        client.authToken as String?,
                        body,
                        callback
                    )
                } else {
                    val config = params.config
                    params.controller.appServer.startAgent(
                        params.userId,
                        config.agentId,
                        params.agentType,
                        config,
                        AgentSessionCallback(params, 0),
                    )
                }
            }
            /**
             * Case 3 swaps the branches of case 2. A non-empty agent id goes to startAgent, and an
             * empty one posts a custom-start body with no agent id, region or expire field.
             */
            3 -> {
                val params: AgentSessionParams = data as AgentSessionParams
                params.updateState(ConnectionState.Connecting, AgentErrorCode.None)
                if (!TextUtils.isEmpty(params.config.agentId)) {
                    val config = params.config
                    params.controller.appServer.startAgent(
                        params.userId,
                        config.agentId,
                        params.agentType,
                        config,
                        AgentSessionCallback(params, 0),
                    )
                } else {
                    val client = params.controller.appServer
                    val userId = params.userId
                    val agentType = params.agentType
                    // config is read as nullable here, so the template settings are passed as null
                    // when it is absent.
                    val config: AgentConfig? = params.config
                    val callback = AgentSessionCallback(params, 0)
                    val userData = client.userData as String?
                    val body = JSONObject()
                    try {
                        body.put("user_id", userId)
                        body.put("workflow_type", AppServerClient.workflowType(agentType))
                        body.put(
                            "template_config",
                            AppServerClient.templateConfig(
                                agentType,
                                config?.interruptEnabled,
                                config?.voicePrintEnabled,
                                config?.voiceId
                            )
                        )
                        body.put("user_id", client.loginUserId as String?)
                        if (!TextUtils.isEmpty(userData)) {
                            body.put("user_data", userData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Unlike case 2, this call passes null where case 2 passes a fixed address,
                    // and it uses the custom start path.
                    AppServerHttp.post(
                        client.http as AppServerHttp,
                        null,
                        AppServerHttp.customStartPath,
                        client.authToken as String?,
                        body,
                        callback
                    )
                }
            }
            4 -> {
                val str: SmartRefreshLayout = data as SmartRefreshLayout
                // Case 4 schedules a DelayedRefreshAction to run 2000 ms later instead of
                // refreshing at once.
                str.v0.postDelayed(DelayedRefreshAction(str, 0, false), 2000)
            }
            5 -> (data as PayResultActivity).finish()
            6 -> {
                val t = data as com.bumptech.glide.t_2
                t.c.j(t)
            }

// from line 281
                        val wavFilePath: String = RecordSessionUtils.createWavFile().getAbsolutePath()
                        /**
                         * The PCM recording is written into a fresh WAV file, and the listener, if
                         * one is set, receives the WAV path only after the conversion returns.
                         */
                        PcmToWavConverter.convert(pcmFilePath, wavFilePath)
                        recorder.listener?.onComplete(wavFilePath)

// from line 300
                start.elapsed = first - start.startTime
                /**
                 * elapsed is the current reading minus the start time. For example, first 5000 and
                 * startTime 2000 give 3000, which is formatted into durationText.
                 */
                start.timerListener?.run {
                    (viewModel as ChatViewModel).durationText.value = com.bumptech.glide.d.d(start.elapsed)
                }

// from line 318
            11 -> ag.c(data as MutableList<*>)
            12 -> au.a(data as au?)
            13 -> (data as com.alipay.sdk.m.a0.d).a.finish()

// from line 323
            15 -> {
                val socket = (data as PingTimeoutTask).socket
                // The socket is closed with "ping timeout" only if it is not already CLOSED, so a
                // timer that fires late does not close it a second time.
                if (socket.readyState != SocketState.CLOSED) {
                    socket.onClose("ping timeout", null)
                }
            }
            16 -> {
                val action = data as DeferredAction
                val upgrade = action.target as UpgradeState
                // The upgrade goes ahead only if no failure flag was set and the socket is still
                // open. The one-element arrays let the closures that built UpgradeState share
                // these flags and the pending transport.
                if (!upgrade.failed[0] && SocketState.CLOSED != upgrade.socket.readyState) {
                    EngineSocket.LOGGER.fine("changing transport and sending upgrade packet")
                    // Cleanup runs before the swap, and setTransport must happen before the
                    // upgrade packet is sent, so the packet travels on the new transport.
                    upgrade.cleanup[0].run()
                    EngineSocket.setTransport(upgrade.socket, upgrade.transport[0])
                    val packets = arrayOf(Packet("upgrade", null))
                    val transport = upgrade.transport[0]
                    EventThread.exec(com.google.common.util.concurrent.u_2(9, transport, false, packets))
                    upgrade.socket.emit("upgrade", upgrade.transport[0])
                    // The pending slot is cleared only after "upgrade" is emitted, so listeners
                    // still receive the transport.
                    upgrade.transport[0] = null
                    upgrade.socket.upgrading = false
                    // flush comes last, after upgrading is false, so any writes held back during
                    // the upgrade go out on the new transport.
                    upgrade.socket.flush()
                }
            }
            17 -> {
                val transport = data as WebSocketTransport
                // Case 17 marks the websocket writable again, and "drain" tells listeners they can
                // write.
                transport.writable = true
                transport.emit("drain")
            }
            18 -> {
                val pingTask = data as DeferredAction
                (pingTask.target as BackgroundTask).run()
            }
            19 -> {
                val transport = (data as DispatchAction).target as PollingTransport
                // The state is set to CLOSED before "close" is emitted, so listeners see the final
                // state.
                transport.readyState = TransportState.CLOSED
                transport.emit("close")
            }
            20 -> {
                val msg = data as BackgroundTask
                val transport = msg.data as PollingTransport
                transport.writable = true
                transport.emit("drain")
            }
            /**
             * Case 21 queues a kind-20 task that wraps this task for the next tick. Case 20 then
             * casts this task's data to PollingTransport, so a kind-21 task must carry the polling
             * transport.
             */
            21 -> EventThread.nextTick(BackgroundTask(this, 20))
            22 -> {
                val cleaner = data as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            // The worker blocks on the reference queue and passes each enqueued
                            // CacheReference to cleanUp, looping until it is interrupted.
                            cleaner.cleanUp((cleaner.queue as ReferenceQueue<*>).remove() as CacheReference)
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag is restored so that code further up can still see the
                        // interruption.
                        Thread.currentThread().interrupt()

// from line 393
            23 -> try {
                // A failing job is passed to ErrorReporter instead of propagating out of this
                // task.
                ScheduledJob.runJob(data as ScheduledJob?)
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            24 -> (data as H5PayActivity).finish()
            25 -> {
                val task = data as ApiConnection
                task.connect()
            }
            26 -> {
                val client = ((data as DispatchAction).target as ApiConnection).client
                // The disconnect message names the client's runtime class, followed by the
                // sign-out reason.
                client.a(client.javaClass.name + " disconnecting because it was signed out.")
            }
            27 -> throw NullPointerException()
            28 -> {
                val popup = (data as DismissAction).popup
                // The content view is removed first, then showing is cleared, and only then is the
                // dismiss listener notified, if one is set.
                popup.container.removeView(popup.contentView)
                popup.showing = false
                popup.dismissListener?.onDismiss()
            }
            else -> {
                // Every kind not matched above falls through here and is cast to CpuMonitor.
                val monitor = data as CpuMonitor
                // On SDK levels above 25, top is limited to this process's pid and its %CPU
                // column, and the result goes to DispatchAction(monitor, 25). On 25 or lower,
                // plain top runs with a StarRatingHolder owned by the monitor.
                if (Build.VERSION.SDK_INT > 25) {
                    CpuMonitor.runCommand(
                        "top -p " + android.os.Process.myPid() + " -o %CPU",
                        DispatchAction(monitor, 25)
                    )
                } else {
                    val holder = StarRatingHolder()
                    holder.owner = monitor
                    holder.state = -1
                    CpuMonitor.runCommand("top", holder)
                }
            }
        }
    }
}
