// First-commit text of DispatchTaskRunnable.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 3
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface

// from line 8
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.text.TextUtils

// from line 19
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView

// from line 31
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo

// from line 36
import aiagent.AgentErrorCode
import aiagent.AgentType
import aiagent.ArtcAiCallConfig
import aiagent.AudioVolumeListener
import aiagent.CallSession
import aiagent.RtcEventListener
import aiagent.RtcNotifyListener

// from line 95
            // pair fails with a ClassCastException when run.
            0 -> ViewTransition.a((target as ViewTransition), (argument as Array<View>))
            1 -> ResourcesCompat.FontCallback.a((target as ResourcesCompat.FontCallback), (argument as Typeface))
            2 -> DispatchQueue.a((target as DispatchQueue), (argument as Runnable))
            3 -> SimpleBasePlayer.p((target as SimpleBasePlayer), (argument as ListenableFuture<*>))
            4 -> AudioManagerCompat.a(
                target as Context,
                argument as ConditionVariable
            )
            5 -> MediaMetricsListener.d(
                target as MediaMetricsListener,
                argument as TrackChangeEvent
            )
            6 -> MediaMetricsListener.c(target as MediaMetricsListener, argument as NetworkEvent)
            7 -> MediaMetricsListener.a(
                target as MediaMetricsListener,
                argument as PlaybackErrorEvent
            )
            8 -> MediaMetricsListener.b(
                target as MediaMetricsListener,
                argument as PlaybackMetrics
            )
            9 -> MediaMetricsListener.e(
                target as MediaMetricsListener,
                argument as PlaybackStateEvent
            )
            10 -> AudioRendererEventListener.EventDispatcher.l(
                (target as AudioRendererEventListener.EventDispatcher),
                (argument as String)
            )
            11 -> DefaultAudioSink.a(
                (target as AudioSink.Listener),
                (argument as AudioSink.AudioTrackConfig)
            )
            12 -> SphericalGLSurfaceView.b(
                (target as SphericalGLSurfaceView),
                (argument as SurfaceTexture)
            )
            13 -> PlayerView.a((target as PlayerView), (argument as Bitmap?))
            14 -> TransactionExecutor.a((target as Runnable), (argument as TransactionExecutor))
            15 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                (target as ExtensionEmbeddingBackend.SplitListenerWrapper),
                (argument as ArrayList<*>)
            )
            16 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                (target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper),
                (argument as WindowLayoutInfo)
            )
            17 -> {
                val holder = target as AgentSessionHolder
                val jSONObject = argument as JSONObject
                val aiAgentInstanceId = jSONObject.optString("ai_agent_instance_id")
                val rtcToken = jSONObject.optString("rtc_auth_token")
                val aiAgentUserId = jSONObject.optString("ai_agent_user_id")
                val channelId = jSONObject.optString("channel_id")
                val aiRequestId = jSONObject.optString("request_id")
                if (jSONObject.has("workflow_type")) {
                    val jSONObject2 = jSONObject.optString("workflow_type")
                    if (if ("AvatarChat3D" == jSONObject2) true else {
                            if ("VisionChat" == jSONObject2) true else false
                        }) {
                    }
                }
                val agentSessionParams = holder.sessionParams as AgentSessionParams
                agentSessionParams.aiAgentInstanceId = aiAgentInstanceId
                agentSessionParams.rtcToken = rtcToken
                agentSessionParams.aiAgentUserId = aiAgentUserId
                agentSessionParams.channelId = channelId
                agentSessionParams.callContext.requestId = aiRequestId
                jSONObject.toString()
                val callSession = agentSessionParams.callSession as CallSession
                val str5 = agentSessionParams.rtcToken
                val str2 = agentSessionParams.aiAgentInstanceId
                val str3 = agentSessionParams.aiAgentUserId
                val str4 = agentSessionParams.channelId
                val sb = StringBuilder("call [rtcToken: ")
                // the token itself is a credential and is not written to the log
                sb.append(if (TextUtils.isEmpty(str5)) str5 else "***")
                sb.append(", aiAgentInstanceId: ")
                sb.append(str2)
                sb.append(", aiAgentUserId: ")
                sb.append(str3)
                sb.append(", channelId: ")
                sb.append(str4)
                sb.append("]")
                AgentLogger.log(sb.toString())
                // A session that has already started rejects a second start with InvalidAction
                // before any field is checked, so a repeated start never reaches the engine setup.
                if (callSession.isStarted.get()) {
                    callSession.reportError(AgentErrorCode.InvalidAction)
                } else if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str5) || TextUtils.isEmpty(
                        str3
                    ) || TextUtils.isEmpty(str4)
                ) {
                    callSession.reportError(AgentErrorCode.InvalidParams)
                } else {
                    // The call fields are copied onto the session only after both checks pass, so
                    // a rejected call leaves the session's earlier values untouched.
                    callSession.instanceId = str2
                    callSession.rtcToken = str5
                    callSession.aiAgentUserId = str3
                    // These are defaults only; every field except enableAudioDump is overwritten
                    // from the config, agent type and video profile before the engine is built.
                    val agentOptions = RtcEngineOptions()
                    agentOptions.enableAudioDump = false
                    agentOptions.isAvatarAgent = false
                    agentOptions.isVisionAgent = false
                    agentOptions.useRtcPreEnv = false
                    agentOptions.enableDebug = false
                    agentOptions.enableSpeaker = false
                    agentOptions.fps = 15
                    agentOptions.bitrate = 512
                    agentOptions.keyFrameInterval = 1000
                    val config = callSession.config as ArtcAiCallConfig
                    agentOptions.enableAudioDump = false
                    agentOptions.enableDebug = config.enableDebug
                    agentOptions.useRtcPreEnv = config.useRtcPreEnv
                    val agentType = callSession.agentType as AgentType
                    agentOptions.isAvatarAgent = (agentType == AgentType.AvatarAgent)
                    agentOptions.isVisionAgent = (agentType == AgentType.VisionAgent)
                    val videoConfig = config.aiCallVideoConfig as EncoderQualityProfile
                    agentOptions.enableSpeaker = videoConfig.speaker
                    agentOptions.fps = videoConfig.fps
                    agentOptions.bitrate = videoConfig.bitrate
                    // Set after the profile values are copied, so 3000 is what the encoder
                    // receives, not the default of 1000.
                    agentOptions.keyFrameInterval = 3000
                    val engineHolder = callSession.engineHolder as RtcEngineHolder
                    val localView = callSession.localView as ViewGroup
                    val localLayout = callSession.localLayout as FrameLayout.LayoutParams
                    engineHolder.localView = localView
                    engineHolder.localLayout = localLayout
                    val remoteView = callSession.remoteView as ViewGroup
                    val remoteLayout = callSession.remoteLayout as FrameLayout.LayoutParams
                    engineHolder.remoteView = remoteView
                    engineHolder.remoteLayout = remoteLayout
                    val rtcEvent = callSession.eventListener as RtcEventListener
                    val rtcNotify = callSession.notifyListener as RtcNotifyListener
                    val volumeListener = callSession.volumeListener as AudioVolumeListener
                    engineHolder.activity = callSession.activity
                    val rtcActivity = engineHolder.activity
                    engineHolder.options = agentOptions
                    val createParams = JSONObject()
                    // Creation parameters must be complete before getInstance, because they are
                    // passed as one JSON string when the engine is created.
                    try {
                        if (engineHolder.options.enableAudioDump) {
                            createParams.put("user_specified_audio_dump", "TRUE")
                        }
                        if (engineHolder.options.useRtcPreEnv) {
                            createParams.put("user_specified_environment", "PRE_RELEASE")
                        }
                        if (engineHolder.options.enableDebug) {
                            createParams.put("user_specified_audio_tips", "TRUE")
                        }
                        createParams.put(
                            "user_specified_codec_type",
                            "CODEC_TYPE_HARDWARE_ENCODER_HARDWARE_DECODER"
                        )
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                    // The engine is bound to the activity stored on the holder just above, so the
                    // activity has to be assigned before this call.
                    val rtcEngine = AliRtcEngine.getInstance(rtcActivity, createParams.toString())
                    val otherParams = JSONObject()
                    val dataParams = JSONObject()
                    val audioParams = JSONObject()
                    val netParams = JSONObject()
                    try {
                        dataParams.put("enablePubDataChannel", true)
                        dataParams.put("enableSubDataChannel", true)
                        otherParams.put("data", dataParams)
                        audioParams.put("user_specified_loop_delay", true)
                        otherParams.put("audio", audioParams)
                        netParams.put("enable_ai_low_latency_channel_mode", true)
                        otherParams.put("net", netParams)
                    } catch (e4: Exception) {
                        e4.printStackTrace()
                    }
                    // Data channel, loop delay and low-latency network flags are sent as one
                    // nested JSON object with "data", "audio" and "net" sections.
                    rtcEngine.setParameter(otherParams.toString())
                    engineHolder.engine = rtcEngine
                    rtcEngine.setChannelProfile(AliRtcEngine.AliRTCSdkChannelProfile.AliRTCSdkInteractiveLive)
                    // Audio-only mode is on unless the agent is an avatar or vision agent, and the
                    // same flag later decides whether camera and encoder are configured.
                    val z = !agentOptions.isAvatarAgent && !agentOptions.isVisionAgent
                    rtcEngine.setAudioOnlyMode(z)
                    rtcEngine.setAudioProfile(
                        AliRtcEngine.AliRtcAudioProfile.AliRtcEngineHighQualityMode,
                        AliRtcEngine.AliRtcAudioScenario.AliRtcSceneChatroomMode
                    )
                    rtcEngine.startAudioPlayer()
                    rtcEngine.setRtcEngineEventListener(rtcEvent)
                    rtcEngine.setRtcEngineNotify(rtcNotify)
                    rtcEngine.registerAudioVolumeObserver(volumeListener)
                    // Volume callbacks come every 500 ms; the observer must be registered on the
                    // line above to receive them.
                    rtcEngine.enableAudioVolumeIndication(500, 3, 1)
                    rtcEngine.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive)
                    rtcEngine.setDefaultSubscribeAllRemoteAudioStreams(true)
                    rtcEngine.subscribeAllRemoteAudioStreams(true)
                    // Remote video is subscribed only for avatar agents, so a vision agent sends
                    // video but receives audio only.
                    rtcEngine.setDefaultSubscribeAllRemoteVideoStreams(engineHolder.options.isAvatarAgent)
                    rtcEngine.subscribeAllRemoteVideoStreams(engineHolder.options.isAvatarAgent)
                    // Nothing is published at this point and the mic is left unmuted, so
                    // publishing is started separately.
                    rtcEngine.publishLocalAudioStream(false)
                    rtcEngine.publishLocalVideoStream(false)
                    rtcEngine.muteLocalMic(
                        false,
                        AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAllAudioMode
                    )
                    // This block runs only for avatar or vision agents, matching the audio-only
                    // flag passed to the engine.
                    if (!z) {
                        val cameraCapturerConfiguration =
                            AliRtcEngine.AliEngineCameraCapturerConfiguration()
                        val rtcOptions = engineHolder.options
                        cameraCapturerConfiguration.cameraDirection =
                            AliRtcEngine.AliRtcCameraDirection.CAMERA_REAR
                        // Capture is fixed at 15 fps, while the encoder frame rate below follows
                        // the video profile.
                        cameraCapturerConfiguration.fps = 15
                        if (rtcOptions.enableSpeaker) {
                            cameraCapturerConfiguration.preference =
                                AliRtcEngine.AliRtcCaptureOutputPreference.ALIRTC_CAPTURER_OUTPUT_PREFERENCE_PREVIEW
                        }
                        engineHolder.engine.setCameraCapturerConfiguration(
                            cameraCapturerConfiguration
                        )
                        engineHolder.engine.setCapturePipelineScaleMode(
                            AliRtcEngine.AliRtcCapturePipelineScaleMode.AliRtcCapturePipelineScaleModePost
                        )
                        val videoEncoderConfiguration =
                            AliRtcEngine.AliRtcVideoEncoderConfiguration()
                        // Encoder output is portrait 360 by 640, with capture scaled afterwards by
                        // the post scale mode set above.
                        videoEncoderConfiguration.dimensions =
                            AliRtcEngine.AliRtcVideoDimensions(360, 640)
                        val rtcOptions2 = engineHolder.options
                        videoEncoderConfiguration.frameRate = rtcOptions2.fps
                        videoEncoderConfiguration.bitrate = rtcOptions2.bitrate
                        videoEncoderConfiguration.keyFrameInterval = rtcOptions2.keyFrameInterval
                        rtcEngine.setVideoEncoderConfiguration(videoEncoderConfiguration)
                    }
                    val engineHolder2 = callSession.engineHolder as RtcEngineHolder
                    val joinToken = callSession.rtcToken
                    // The engine is read back through the holder, so the join uses the engine
                    // stored on it earlier; the safe call skips joining when that engine is null.
                    val rtcEngineImpl = engineHolder2.engine
                    // Joins with the token stored on the session in this branch, which the checks
                    // above have shown is non-empty.
                    rtcEngineImpl?.joinChannel(joinToken, null, null, null)
                }
            }

// from line 463
                RecyclerViewExtensions.smoothScrollToItem(
                    (target as CustomReadDetailAdapter).recyclerView,
                    (argument as CustomReadDetailAdapter.VH).absoluteAdapterPosition,
