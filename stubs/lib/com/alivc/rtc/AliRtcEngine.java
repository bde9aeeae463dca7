// Stand-in for the Aliyun ARTC engine (com.alivc.rtc, native, not served): only the members the
// app calls. Joining and leaving succeed at once; no audio or video is sent or received.
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceView;

public abstract class AliRtcEngine {

    public static AliRtcEngineImpl getInstance(Context context, String extras) {
        return new AliRtcEngineImpl(context, extras);
    }

    public abstract int setParameter(String param);

    public abstract String getParameter(String param);

    public abstract int setChannelProfile(AliRTCSdkChannelProfile profile);

    public abstract int setAudioOnlyMode(boolean audioOnly);

    public abstract int setAudioProfile(AliRtcAudioProfile profile, AliRtcAudioScenario scenario);

    public abstract int startAudioPlayer();

    public abstract void setRtcEngineEventListener(AliRtcEngineEventListener listener);

    public abstract void setRtcEngineNotify(AliRtcEngineNotify notify);

    /**
     * The observer type declares no callbacks in this stub, unlike the SDK's observer, which has
     * volume and active-speaker callbacks, so registering one here can never report a volume.
     */
    public abstract void registerAudioVolumeObserver(AliRtcAudioVolumeObserver observer);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, int reportVad);

    public abstract int setClientRole(AliRTCSdkClientRole role);

    public abstract int setDefaultSubscribeAllRemoteAudioStreams(boolean sub);

    public abstract int subscribeAllRemoteAudioStreams(boolean sub);

    public abstract int setDefaultSubscribeAllRemoteVideoStreams(boolean sub);

    public abstract int subscribeAllRemoteVideoStreams(boolean sub);

    public abstract int publishLocalAudioStream(boolean enable);

    public abstract int publishLocalVideoStream(boolean enable);

    public abstract int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode);

    public abstract int setCameraCapturerConfiguration(AliEngineCameraCapturerConfiguration config);

    public abstract int setCapturePipelineScaleMode(AliRtcCapturePipelineScaleMode mode);

    public abstract void setVideoEncoderConfiguration(AliRtcVideoEncoderConfiguration config);

    public abstract int joinChannel(String token, String channelId, String userId, String userName);

    public abstract int leaveChannel();

    public abstract void destroy();

    public abstract int subscribeRemoteAudioStream(String uid, boolean sub);

    public abstract int subscribeRemoteVideoStream(String uid, AliRtcVideoTrack track, boolean sub);

    public abstract SurfaceView createRenderSurfaceView(Context context);

    public abstract int setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track);

    public abstract int sendDataChannelMsg(AliRtcDataChannelMsg msg);

    /** Engine events (join result, remote users, network). */
    public abstract static class AliRtcEngineEventListener {
        public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
        }

        public void onLeaveChannelResult(int result, AliRtcStats stats) {
        }

        public void onNetworkQualityChanged(String uid, AliRtcNetworkQuality up, AliRtcNetworkQuality down) {
        }
    }

    /** Remote-side notifications. */
    public abstract static class AliRtcEngineNotify {
        public void onRemoteUserOnLineNotify(String uid, int elapsed) {
        }

        public void onRemoteUserOffLineNotify(String uid, AliRtcUserOfflineReason reason) {
        }

        public void onDataChannelMessage(String uid, AliRtcDataChannelMsg msg) {
        }
    }

    /** Audio volume callbacks. */
    public interface AliRtcAudioVolumeObserver {
    }

    /**
     * This class has no fields in this stub, unlike the SDK's call statistics, so the stats passed
     * to onLeaveChannelResult carry nothing to read.
     */
    public static class AliRtcStats {
    }

    public enum AliRtcUserOfflineReason { AliRtcUserOfflineQuit, AliRtcUserOfflineDropped }

    public enum AliRtcNetworkQuality {
        AliRtcNetworkExcellent, AliRtcNetworkGood, AliRtcNetworkPoor, AliRtcNetworkBad,
        AliRtcNetworkVeryBad, AliRtcNetworkDisconnected, AliRtcNetworkUnknow
    }

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRTCSdkChannelProfile { AliRTCSdkCommunication, AliRTCSdkInteractiveLive }

    public enum AliRtcAudioProfile { AliRtcEngineLowQualityMode, AliRtcEngineBasicQualityMode, AliRtcEngineHighQualityMode }

    public enum AliRtcAudioScenario { AliRtcSceneDefaultMode, AliRtcSceneChatroomMode, AliRtcSceneMusicMode }

    public enum AliRTCSdkClientRole { AliRTCSdkInteractive, AliRTCSdkLive }

    public enum AliRtcMuteLocalAudioMode { AliRtcMuteAudioModeDefault, AliRtcMuteAllAudioMode, AliRtcMuteOnlyMicAudioMode }

    public enum AliRtcCameraDirection { CAMERA_REAR, CAMERA_FRONT, CAMERA_INVALID }

    public enum AliRtcCaptureOutputPreference {
        ALIRTC_CAPTURER_OUTPUT_PREFERENCE_AUTO, ALIRTC_CAPTURER_OUTPUT_PREFERENCE_PERFORMANCE,
        ALIRTC_CAPTURER_OUTPUT_PREFERENCE_PREVIEW
    }

    public enum AliRtcCapturePipelineScaleMode { AliRtcCapturePipelineScaleModePre, AliRtcCapturePipelineScaleModePost }

    public enum AliRtcDataMsgType { AliEngineDataMsgNone, AliEngineDataMsgCustom }

    public static class AliEngineCameraCapturerConfiguration {
        public AliRtcCameraDirection cameraDirection = AliRtcCameraDirection.CAMERA_FRONT;
        public int fps = 15;
        public AliRtcCaptureOutputPreference preference = AliRtcCaptureOutputPreference.ALIRTC_CAPTURER_OUTPUT_PREFERENCE_AUTO;
    }

    public static class AliRtcVideoDimensions {
        public int width;
        public int height;

        public AliRtcVideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class AliRtcVideoEncoderConfiguration {
        public AliRtcVideoDimensions dimensions = new AliRtcVideoDimensions(640, 480);
        public int frameRate = 15;
        public int bitrate;
        public int keyFrameInterval;
    }

    public static class AliRtcVideoCanvas {
        public android.view.View view;
    }

    public static class AliRtcDataChannelMsg {
        public AliRtcDataMsgType type = AliRtcDataMsgType.AliEngineDataMsgNone;
        public byte[] data;
    }
}
