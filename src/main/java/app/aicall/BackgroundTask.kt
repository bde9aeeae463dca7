package app.aicall

import android.content.SharedPreferences
import android.media.AudioRecord
import android.os.Build
import android.text.TextUtils
import android.view.View

import com.alipay.sdk.app.H5PayActivity
import com.alipay.sdk.app.PayResultActivity
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ThrottleState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.SpanHighlighter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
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

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue

import org.json.JSONObject

/**
 * One Runnable whose behaviour is chosen by type; data must be the object the chosen branch casts
 * it to, or run throws ClassCastException.
 */
class BackgroundTask(data: Any?, type: Int) : Runnable {
    @JvmField
    val type: Int
    @JvmField
    val data: Any?

    init {
        this.type = type
        this.data = data
    }

    /**
     * Builds a type 27 task, whose run always throws NullPointerException.
     */
    constructor(request: ConnectionRequest, holder: StarRatingHolder) : this(holder, 27)

    override fun run() {
        when (type) {
            0 -> {
                val engine = ((data as InCallAction).activity as AUIAICallInCallActivity).f
                // The voice print delete event is only sent once the call has started; otherwise
                // it is dropped.
                if (engine.callStarted.get()) {
                    AgentLogger.log("deleteVoicePrint")
                    val handler = engine.messenger.eventHandler as DispatchAction?
                    handler?.onEvent(1110, null)
                }
            }

            1 -> {
                val activity: AUIAICallInCallActivity = data as AUIAICallInCallActivity
                activity.p()
            }

            2 -> {
                val params: AgentSessionParams = data as AgentSessionParams
                params.updateState(ConnectionState.Connecting, AgentErrorCode.None)
                // With the demo server flag off and a non-empty agent id, the request is built
                // here and posted to the official endpoint; otherwise startAgent handles it.
                val settings: SharedPreferences = AppSettingsHolder.instance.preferences as SharedPreferences
                val useDemoAppServer: Boolean =
                    settings.getBoolean("KEY_SHARE_BOOT_USE_DEMO_APP_SERVER", false)
                if (!TextUtils.isEmpty(params.config.agentId) && !useDemoAppServer) {
                    val client = params.controller.appServer
                    val userId = params.userId
                    val config = params.config
                    val agentId = config.agentId
                    val agentType = params.agentType
                    val callback = AgentSessionCallback(params, 0)
                    val userData = client.userData as String?
                    val region = client.region as String?
                    val body = JSONObject()
                    try {
                        if (!TextUtils.isEmpty(agentId)) {
                            body.put("ai_agent_id", agentId)
                        }
                        body.put("user_id", userId)
                        body.put("workflow_type", AppServerClient.workflowType(agentType))
                        // Requested expiry in seconds; 86400 is 24 hours.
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
                        // Overwrites the user_id put above, so the login user id is the value that
                        // is sent.
                        body.put("user_id", client.loginUserId as String?)
                        if (!TextUtils.isEmpty(region)) {
                            body.put("region", region)
                        }
                        if (!TextUtils.isEmpty(userData)) {
                            body.put("user_data", userData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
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

            3 -> {
                val params: AgentSessionParams = data as AgentSessionParams
                params.updateState(ConnectionState.Connecting, AgentErrorCode.None)
                // The reverse of type 2: a known agent id goes through startAgent, and only an
                // empty id builds a custom start request.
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
                // Schedules the refresh action two seconds later on the layout's inner view.
                str.v0.postDelayed(DelayedRefreshAction(str, 0, false), 2000)
            }

            5 -> (data as PayResultActivity).finish()
            6 -> {
                val t = data as com.bumptech.glide.t_2
                t.c.j(t)
            }

            7 -> {
                val recorder: VoiceRecorder = data as VoiceRecorder
                val chunkSize = recorder.chunkSize
                val levelQueue = recorder.levelQueue
                val buffer = ByteArray(chunkSize)
                // A millisecond timestamp keeps file names distinct; an existing file of the same
                // name is deleted first.
                val outputFilePath: String = "RecordAudio" + System.currentTimeMillis() + ".pcm"
                val cacheDirPath: String = BaseUtils.getApplicationInstance().cacheDir.absolutePath
                val outputDirPath: String =
                    cacheDirPath + File.separator + "recordings" + File.separator + "pcm"
                val outputDir = File(outputDirPath)
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(outputDir)
                val outputFile: File = outputDir.resolve(outputFilePath)
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                var os: FileOutputStream? = null
                try {
                    os = FileOutputStream(outputFile)
                    levelQueue.clear()
                    recorder.listener?.onStart()
                    // Reads until interrupted, recording stops, the recorder is released, or read
                    // returns a negative error code.
                    while (!Thread.currentThread().isInterrupted) {
                        val audioRecord = recorder.audioRecord
                            ?.takeIf { it.recordingState == AudioRecord.RECORDSTATE_RECORDING }
                            ?: break
                        val bytesRead: Int =
                            audioRecord.read(buffer, 0, chunkSize).takeIf { it >= 0 } ?: break
                        if (bytesRead > 0) {
                            // Listeners get a copy of exactly the bytes read, since the buffer is
                            // reused on the next pass.
                            recorder.listener?.onData(buffer.sliceArray(0 until bytesRead))
                            os.write(buffer, 0, bytesRead)
                            if (bytesRead >= 2) {
                                val sample =
                                    (buffer[0].toInt() and 0xFF) shl 8 or buffer[1].toInt()
                                if (sample >= 0) {
                                    // Scales to roughly 0..1, e.g. 0x4000 gives 16384 / 65535,
                                    // about 0.25.
                                    levelQueue.add(sample.toDouble() / 65535)
                                }
                            }
                        }
                    }
                    val pcmFilePath: String? = outputFile.absolutePath
                    if (pcmFilePath != null) {
                        // The PCM file is converted to WAV and only the WAV path reaches
                        // onComplete.
                        val wavFilePath: String = RecordSessionUtils.createWavFile().getAbsolutePath()
                        PcmToWavConverter.convert(pcmFilePath, wavFilePath)
                        recorder.listener?.onComplete(wavFilePath)
                    }
                } catch (e: Throwable) {
                    recorder.listener?.onError(e)
                } finally {
                    try {
                        os?.flush()
                        os?.close()
                    } catch (e: IOException) {
                        recorder.listener?.onError(e)
                    }
                }
            }

            8 -> {
                val first = System.currentTimeMillis()
                val start = (data as ThrottleState)
                start.elapsed = first - start.startTime
                start.timerListener?.run {
                    (viewModel as ChatViewModel).durationText.value = com.bumptech.glide.d.d(start.elapsed)
                }
                // Re-posts itself each second, so the duration text keeps updating until the
                // handler callbacks are removed.
                start.handler.postDelayed(this, 1000L)
            }

            9 -> (data as SpanHighlighter).refresh()
            10 -> {
                val hear = data as CustomReadHearActivity
                hear.updateProgress()
                if (hear.isPlaying) {
                    // Keeps polling every 300 ms only while playback continues.
                    hear.handler.postDelayed(this, 300L)
                }
            }

            11 -> ag.c(data as MutableList<*>)
            12 -> au.a(data as au?)
            13 -> (data as com.alipay.sdk.m.a0.d).a.finish()
            14 -> (data as View).isEnabled = true
            15 -> {
                val socket = (data as PingTimeoutTask).socket
                // Only closes the socket if it is not closed already, so a late timeout does not
                // close it twice.
                if (socket.readyState != SocketState.CLOSED) {
                    socket.onClose("ping timeout", null)
                }
            }

            16 -> {
                val action = data as DeferredAction
                val upgrade = action.target as UpgradeState
                // The switch happens only if the probe did not fail and the socket is still open.
                if (!upgrade.failed[0] && SocketState.CLOSED != upgrade.socket.readyState) {
                    EngineSocket.LOGGER.fine("changing transport and sending upgrade packet")
                    upgrade.cleanup[0].run()
                    EngineSocket.setTransport(upgrade.socket, upgrade.transport[0])
                    val packets = arrayOf(Packet("upgrade", null))
                    val transport = upgrade.transport[0]
                    EventThread.exec(com.google.common.util.concurrent.u_2(9, transport, false, packets))
                    upgrade.socket.emit("upgrade", upgrade.transport[0])
                    // Clearing the pending transport and the upgrading flag before flush lets
                    // buffered packets go out on the new transport.
                    upgrade.transport[0] = null
                    upgrade.socket.upgrading = false
                    upgrade.socket.flush()
                }
            }

            17 -> {
                val transport = data as WebSocketTransport
                transport.writable = true
                transport.emit("drain")
            }

            18 -> {
                val pingTask = data as DeferredAction
                (pingTask.target as BackgroundTask).run()
            }

            19 -> {
                val transport = (data as DispatchAction).target as PollingTransport
                transport.readyState = TransportState.CLOSED
                transport.emit("close")
            }

            20 -> {
                val msg = data as BackgroundTask
                val transport = msg.data as PollingTransport
                transport.writable = true
                transport.emit("drain")
            }

            // Defers the drain by one event loop tick by wrapping this task as type 20.
            21 -> EventThread.nextTick(BackgroundTask(this, 20))

            22 -> {
                val cleaner = data as ReferenceCleaner
                // Runs forever, blocking on the reference queue; an interrupt is restored but does
                // not end the loop.
                while (true) {
                    try {
                        while (true) {
                            cleaner.cleanUp((cleaner.queue as ReferenceQueue<*>).remove() as CacheReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            23 -> try {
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
                client.a(client.javaClass.name + " disconnecting because it was signed out.")
            }

            27 -> throw NullPointerException()
            28 -> {
                val popup = (data as DismissAction).popup
                popup.container.removeView(popup.contentView)
                popup.showing = false
                popup.dismissListener?.onDismiss()
            }

            else -> {
                val monitor = data as CpuMonitor
                // Newer SDK levels restrict top to this process's CPU column; older ones run plain
                // top with a holder marked with state -1.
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
