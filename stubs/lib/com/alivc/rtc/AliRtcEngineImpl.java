// Stand-in for the Aliyun ARTC engine implementation (native, not served): every call succeeds
// (returns 0) and nothing is captured, sent or played. Joining reports success to the listener.
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

public class AliRtcEngineImpl extends AliRtcEngine {
    private final Context context;
    private final Map<String, String> parameters = new HashMap<>();
    private AliRtcEngineEventListener eventListener;
    private boolean joined;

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
    @Override public void setRtcEngineNotify(AliRtcEngineNotify notify) { }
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

    @Override
    public int joinChannel(String token, String channelId, String userId, String userName) {
        joined = true;
        if (eventListener != null) {
            eventListener.onJoinChannelResult(0, channelId, userId, 0);
        }
        return 0;
    }

    @Override
    public int leaveChannel() {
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
    @Override public int sendDataChannelMsg(AliRtcDataChannelMsg msg) { return 0; }
}
