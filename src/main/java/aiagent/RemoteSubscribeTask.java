/*
 * Turns off subscription to one remote user's audio and camera video on the session's RTC engine
 * by passing false for both streams. When the engine is null, run does nothing.
 */
package aiagent;

import com.alivc.rtc.AliRtcEngine;

import rtc.RtcEngineHolder;

public final class RemoteSubscribeTask implements Runnable {
    public final CallActivityHolder holder;
    public final String uid;

    public RemoteSubscribeTask(CallActivityHolder holder, String uid) {
        this.holder = holder;
        this.uid = uid;
    }

    public final void run() {
        RtcEngineHolder rtcEngine = this.holder.session.rtcHolder;
        if (rtcEngine.engine != null) {
            rtcEngine.engine.subscribeRemoteAudioStream(uid, false);
            rtcEngine.engine.subscribeRemoteVideoStream(uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera, false);
        }
    }
}
