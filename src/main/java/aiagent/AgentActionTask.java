/*
 * Runs one session action for a CallSession, chosen by the int code given at construction. Codes 0
 * to 7 apply push-to-talk microphone and publish settings, pass call and agent media events to the
 * callback, or hang up. Any other code sends a user request through the token requester. Callback
 * events are called directly, except that the push-to-talk state is posted to the session handler.
 * The hangingUp and userRequestSent flags keep hang-up and the user request from repeating.
 */
package aiagent;

import android.text.TextUtils;

import com.alivc.rtc.AliRtcEngineImpl;

import device.info.EventSink;
import session.AgentSessionHolder;
import token.TokenRequester;
import logging.AgentLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class AgentActionTask implements Runnable {
    public final int action;
    public final CallSession agent;

    public AgentActionTask(CallSession agent, int action) {
        this.action = action;
        this.agent = agent;
    }

    public final void run() {
        switch (this.action) {
            // Runs only once joined; before joining, the settings are neither applied nor
            // reported, and the case does nothing.
            case 0: {
                if (this.agent.joined.get()) {
                    this.agent.setSpeakerOn(this.agent.config.enableSpeaker);
                    // In push-to-talk mode, the configured microphone state is saved so it can be
                    // restored later, then the mic is muted. The audio stream stays published and
                    // local video stops.
                    if (this.agent.config.enablePushToTalk) {
                        this.agent.savedMicrophoneOn = this.agent.config.isMicrophoneOn;
                        this.agent.setMicrophoneOn(false);
                        AliRtcEngineImpl engine = this.agent.rtcHolder.engine;
                        if (engine != null) {
                            engine.publishLocalAudioStream(true);
                        }
                        this.agent.rtcHolder.publishLocalVideo(false);
                    } else if (this.agent.savedMicrophoneOn != null) {
                        this.agent.config.isMicrophoneOn = this.agent.savedMicrophoneOn;
                        this.agent.setMicrophoneOn(this.agent.config.isMicrophoneOn);
                        AliRtcEngineImpl engine = this.agent.rtcHolder.engine;
                        if (engine != null) {
                            engine.publishLocalAudioStream(true);
                        }
                        // Only a vision agent publishes its camera video again here.
                        if (this.agent.agentType == AgentType.VisionAgent) {
                            this.agent.rtcHolder.publishLocalVideo(true);
                        }
                    } else {
                        // With no saved state, as when push-to-talk was never used, the config's
                        // microphone setting is applied as it is.
                        this.agent.setMicrophoneOn(this.agent.config.isMicrophoneOn);
                        AliRtcEngineImpl engine = this.agent.rtcHolder.engine;
                        if (engine != null) {
                            engine.publishLocalAudioStream(true);
                        }
                        if (this.agent.agentType == AgentType.VisionAgent) {
                            this.agent.rtcHolder.publishLocalVideo(true);
                        }
                    }
                    // The push-to-talk state is reported through the handler only after the
                    // settings above have been applied.
                    this.agent.handler.post(new BooleanNotifyTask(this.agent, this.agent.config.enablePushToTalk, 0));
                    break;
                }
                break;
            }
            case 1: {
                // Cases 1 to 5 only pass the event on; when no callback is set, the event is
                // dropped.
                if (this.agent.callback != null) {
                    this.agent.callback.onCallBegin();
                    return;
                }
                break;
            }
            case 2: {
                if (this.agent.callback != null) {
                    this.agent.callback.onCallEnd();
                    return;
                }
                break;
            }
            case 3: {
                if (this.agent.callback != null) {
                    this.agent.callback.onAgentReady();
                    return;   
                }
                break;
            }
            case 4: {
                if (this.agent.callback != null) {
                    this.agent.callback.onAgentAudioAvailable();
                    return;
                }
                break;
            }
            case 5: {
                if (this.agent.callback != null) {
                    this.agent.callback.onAgentVideoAvailable();
                    return;
                }
                break;
            }
            case 6: {
                AgentLogger.log("notifyVoicePrintClearResult");
                if (this.agent.callback != null)
                    this.agent.callback.onVoicePrintCleared();
                break;
            }
            case 7: {
                // compareAndSet lets only the first hang-up run go ahead; every later one, on any
                // thread, does nothing.
                if (this.agent.hangingUp.compareAndSet(false, true)) {
                    AgentLogger.log("handup begin");
                    Runnable task = new FreeTrainRepository(this, 1);
                    boolean requestSent = false;
                    String param = "";
                    if (this.agent.rtcHolder.engine != null) {
                        // This engine parameter is read only so that it can go into the log line
                        // below.
                        param = this.agent.rtcHolder.engine.getParameter("{\"audio\":{\"user_specified_loop_delay\":0}}");
                    }
                    AgentLogger.log("handup [mRobotInstanceId: " + this.agent.robotInstanceId + ", loopDelay: " + param + "]");
                    // Without a robot instance id no request is made, requestSent stays false, and
                    // the finishing task runs at once.
                    if (!TextUtils.isEmpty(this.agent.robotInstanceId)) {
                        requestSent = this.agent.tokenRequester.requestHangUp(this.agent.robotInstanceId, new ReadLoadBlock());
                    }
                    // Once the hang-up request went out, give it a moment before finishing
                    if (!requestSent) {
                        task.run();
                        break;
                    } else {
                        this.agent.handler.postDelayed(task, 100L);
                        break;
                    }
                }
                break;
            }
            default: {
                // Any code outside 0 to 7 ends here. The flag is set before sending, so the
                // request is not tried again even if the sink is null or sending throws.
                if (!this.agent.userRequestSent) {
                    this.agent.userRequestSent = true;
                    TokenRequester requester = this.agent.tokenRequester;
                    String userId = this.agent.userId;
                    AgentSessionHolder callback = new AgentSessionHolder(this, 1);
                    if (requester.eventSink != null) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("userId", userId);
                            ((EventSink) requester.eventSink).sendMessage(1104, object);
                            ((HashMap) requester.callbacks).put(1006, callback);
                        } catch (Exception e) {
                            // The exception is printed and swallowed. If sendMessage threw, the
                            // callback was never put into the map.
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
