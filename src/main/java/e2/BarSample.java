/*
 * Per-bar state for one rise-and-fall cycle: start time, random peak and current height.
 */
package e2;

public final class BarSample {
    public long startTime;
    public float maxHeight;
    public float height;
}
