/*
 * Holds the settings for one agent call: region, login and agent ids, server host, speaker,
 * microphone, camera, debug, voice print and push-to-talk switches, and a video encoder profile.
 * The instance initializer sets the defaults, so a new config starts with speaker, microphone and
 * voice print on, and with push-to-talk and camera mute off. Every field except the profile
 * reference is public and can be changed.
 */
package aiagent;

import video.EncoderQualityProfile;

public final class ArtcAiCallConfig {
    public final EncoderQualityProfile aiCallVideoConfig;
    public String aiAgentRegion;
    public String loginUserId;
    public String loginAuthorization;
    public String aiAgentRequestId;
    public String aiAgentId;
    public String aiAgentVoiceId;
    public String appServerHost;
    public boolean enableSpeaker;
    public boolean isMicrophoneOn;
    public boolean isCameraMute;
    public boolean enableAudioDump;
    public boolean enableDebug;
    public boolean useDeposit;
    public boolean useRtcPreEnv;
    public boolean enablePushToTalk;
    public boolean enableVoicePrint;

    {
        // loginUserId and loginAuthorization get no value here and start as null. The two ids are
        // set to empty strings.
        this.aiAgentRegion = null;
        this.aiAgentRequestId = "";
        this.aiAgentId = "";
        this.enableSpeaker = true;
        this.isMicrophoneOn = true;
        this.isCameraMute = false;
        this.enableAudioDump = false;
        this.enableDebug = false;
        this.appServerHost = "";
        this.useDeposit = false;
        this.useRtcPreEnv = false;
        this.enablePushToTalk = false;
        this.enableVoicePrint = true;
        this.aiAgentVoiceId = null;
        // Video starts disabled, at 15 frames per second and a bitrate of 512.
        EncoderQualityProfile videoConfig = new EncoderQualityProfile();
        videoConfig.enabled = false;
        videoConfig.frameRate = 15;
        videoConfig.bitrate = 512;
        this.aiCallVideoConfig = videoConfig;
    }

    @Override
    public final String toString() {
        // The printed voice id is always empty and enableVoiceInterrupt is always true, whatever
        // the fields hold.
        return "ARTCAICallConfig{aiAgentRegion=\'" + this.aiAgentRegion + "\', loginUserId=\'" + this.loginUserId + "\', loginAuthrization=\'" + this.loginAuthorization + "\', aiAgentRequestId=\'" + this.aiAgentRequestId + "\', aiAgentId=\'" + this.aiAgentId + "\', enableVoiceInterrupt=" + true + ", aiAgentVoiceId=\'" + "" + "\', enableSpeaker=" + this.enableSpeaker + ", isMicrophoneOn=" + this.isMicrophoneOn + ", isCameraMute=" + this.isCameraMute + ", enableAudioDump=" + this.enableAudioDump + ", appServerHost=\'" + this.appServerHost + "\', useDeposit=" + this.useDeposit + ", useRtcPreEnv=" + this.useRtcPreEnv + ", enablePushToTalk=" + this.enablePushToTalk + ", enableVoicePrint=" + this.enableVoicePrint + ", mAiCallVideoConfig=" + this.aiCallVideoConfig + '}';
    }
}
