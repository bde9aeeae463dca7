// Stand-in for the video encoder settings of Aliyun's AI agent kit (ARTCAICallVideoConfig), which
// is not served. Only the fields the app sets.
package video;

public final class EncoderQualityProfile {
    public boolean enabled;
    public int frameRate;
    public int bitrate;

    @Override
    public String toString() {
        return "EncoderQualityProfile{enabled=" + enabled + ", frameRate=" + frameRate + ", bitrate=" + bitrate + '}';
    }
}
