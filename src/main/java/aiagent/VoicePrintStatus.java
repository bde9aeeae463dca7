/*
 * Voice print states, from disabled to whether the speaker was recognized.
 */
package aiagent;

public enum VoicePrintStatus {
    Disable,
    EnableWithoutRegister,
    SpeakerRecognized,
    SpeakerNotRecognized,
    Unknown
}
