// Stand-in for the Aliyun ARTC engine implementation (native, not served): every call succeeds
// (returns 0) and nothing is captured, sent or played. Joining reports success to the listener.
// The AI agent of the call is a stand-in too: it joins with the user, greets, and answers the
// app's data-channel messages with its own (state changes, both sides' subtitles) computed from
// what was sent: a push-to-talk turn is "heard" as its length, since no audio is captured.
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceView;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliRtcEngineImpl extends AliRtcEngine {
    private final Context context;
    private final Map<String, String> parameters = new HashMap<>();
    private AliRtcEngineEventListener eventListener;
    private boolean joined;
    private AliRtcEngineNotify notify;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String agentId = "agent", userId = "";
    private int sentence;

    /**
     * The extras string is ignored in this stub; the SDK engine reads it as extra configuration
     * when the engine is created.
     */
    public AliRtcEngineImpl(Context context, String extras) {
        this.context = context;
    }

    public boolean isJoined() {
        return joined;
    }

    @Override public int setParameter(String param) { parameters.put(param, param); return 0; }
    @Override public String getParameter(String param) { return ""; }
    @Override public int setChannelProfile(AliRTCSdkChannelProfile profile) { return 0; }
    @Override public int setAudioOnlyMode(boolean audioOnly) { return 0; }
    @Override public int setAudioProfile(AliRtcAudioProfile profile, AliRtcAudioScenario scenario) { return 0; }
    @Override public int startAudioPlayer() { return 0; }
    @Override public void setRtcEngineEventListener(AliRtcEngineEventListener listener) { eventListener = listener; }
    @Override public void setRtcEngineNotify(AliRtcEngineNotify notify) { this.notify = notify; }
    @Override public void registerAudioVolumeObserver(AliRtcAudioVolumeObserver observer) { }
    @Override public int enableAudioVolumeIndication(int interval, int smooth, int reportVad) { return 0; }
    @Override public int setClientRole(AliRTCSdkClientRole role) { return 0; }
    @Override public int setDefaultSubscribeAllRemoteAudioStreams(boolean sub) { return 0; }
    @Override public int subscribeAllRemoteAudioStreams(boolean sub) { return 0; }
    @Override public int setDefaultSubscribeAllRemoteVideoStreams(boolean sub) { return 0; }
    @Override public int subscribeAllRemoteVideoStreams(boolean sub) { return 0; }
    @Override public int publishLocalAudioStream(boolean enable) { return 0; }
    @Override public int publishLocalVideoStream(boolean enable) { return 0; }
    @Override public int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode) { return 0; }
    @Override public int setCameraCapturerConfiguration(AliEngineCameraCapturerConfiguration config) { return 0; }
    @Override public int setCapturePipelineScaleMode(AliRtcCapturePipelineScaleMode mode) { return 0; }
    @Override public void setVideoEncoderConfiguration(AliRtcVideoEncoderConfiguration config) { }

    /**
     * The token is never checked, and onJoinChannelResult fires before this returns, whereas the
     * SDK joins asynchronously. The greeting is posted to the main thread, so it arrives after the
     * join result.
     */
    @Override
    public int joinChannel(String token, String channelId, String userId, String userName) {
        joined = true;
        this.userId = userId;
        this.agentId = "agent-" + channelId;
        if (eventListener != null) {
            eventListener.onJoinChannelResult(0, channelId, userId, 0);
        }
        // The agent greets once it is in the channel.
        sentence++;
        agentSays(obj("state", 2), "Hi! I'm your English partner. What would you like to talk about today?");
        return 0;
    }

    @Override
    public int leaveChannel() {
        // The leave result is reported at once, with empty statistics. Replies still queued are
        // dropped on delivery because joined is now false.
        joined = false;
        if (eventListener != null) {
            eventListener.onLeaveChannelResult(0, new AliRtcStats());
        }
        return 0;
    }

    @Override public void destroy() { joined = false; eventListener = null; }
    @Override public int subscribeRemoteAudioStream(String uid, boolean sub) { return 0; }
    @Override public int subscribeRemoteVideoStream(String uid, AliRtcVideoTrack track, boolean sub) { return 0; }
    @Override public SurfaceView createRenderSurfaceView(Context ctx) { return new SurfaceView(ctx != null ? ctx : context); }
    @Override public int setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) { return 0; }
    @Override
    public int sendDataChannelMsg(AliRtcDataChannelMsg msg) {
        // Returns -1 before joining or when the payload is not a JSON object, whereas the SDK
        // would send any bytes.
        if (!joined) return -1;
        try {
            JSONObject in = new JSONObject(new String(msg.data, StandardCharsets.UTF_8));
            JSONObject data = in.optJSONObject("data");
            switch (in.optInt("type")) {
                case 1107: // push-to-talk pressed: the agent stops and listens
                    answer(1001, obj("state", 0));
                    break;
                case 1108: // push-to-talk cancelled
                    answer(1001, obj("state", 0));
                    break;
                case 1109: { // push-to-talk sent: the user's words, then the agent's reply
                    sentence++;
                    // For example, a duration of 2500 ms gives "(2.5 seconds of speech)". A
                    // missing data object or duration counts as 0.0 seconds.
                    double seconds = (data != null ? data.optLong("duration") : 0) / 1000.0;
                    String heard = String.format(Locale.US, "(%.1f seconds of speech)", seconds);
                    answer(1003, obj("text", heard, "end", true, "sentenceId", sentence));
                    answer(1001, obj("state", 1));
                    agentSays(obj("state", 2), String.format(Locale.US,
                            "I heard you speak for %.1f seconds. Please tell me more!", seconds));
                    break;
                }
                case 1110: // voiceprint reset
                    answer(1009, new JSONObject());
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            return -1;
        }
        return 0;
    }

    private void agentSays(JSONObject speaking, String text) {
        answer(1001, speaking);
        answer(1002, obj("text", text, "end", true, "sentenceId", sentence));
        answer(1001, obj("state", 0));
    }

    /** Sends one agent message to the app's data-channel notify, on the main thread. */
    private void answer(int type, JSONObject data) {
        AliRtcDataChannelMsg msg = new AliRtcDataChannelMsg();
        msg.type = AliRtcDataMsgType.AliEngineDataMsgCustom;
        msg.data = obj("type", type, "senderId", agentId, "receiverId", userId, "data", data)
                .toString().getBytes(StandardCharsets.UTF_8);
        handler.post(() -> {
            if (joined && notify != null) notify.onDataChannelMessage(agentId, msg);
        });
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }
}
