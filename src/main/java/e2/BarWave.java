/*
 * Draws a row of ten rounded bars that each rise at their own fixed rate to a random peak and fall
 * back, centred on the canvas and shifted by position. With hasDots, the first 500 ms of the clock
 * go to a DotsMoveAnimation child whose dots slide into the bar slots, and bar timing then counts
 * from 500. Bar state in bars survives across frames and clock restarts, while rects is rebuilt as
 * geometry every frame.
 */
package e2;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import d2.DisplayUtils;

public final class BarWave extends AnimNode {
    public final int count = 10;
    public final RectF[] rects = new RectF[count];
    public final BarSample[] bars = new BarSample[count];

    public final float[] speeds;
    public final int barWidth;
    public final int maxHeight;
    public final int minHeight;
    public final int heightRange;
    public final int barGap;
    public final int cornerRadius;
    public final boolean hasDots;
    public DotsMoveAnimation dots = null;

    /**
     * All sizes scale together. The dots child is always added so setTime reaches it, but its
     * layout is only filled in with hasDots, giving one dot per bar with a radius of half the bar
     * width.
     */
    public BarWave(float scale, boolean hasDots) {
        this.hasDots = hasDots;
        dots = new DotsMoveAnimation();
        children.add(dots);
        barWidth = (int) (DisplayUtils.dp2px(16) * scale);
        maxHeight = (int) (DisplayUtils.dp2px(80) * scale);
        minHeight = (int) (DisplayUtils.dp2px(16) * scale);
        heightRange = maxHeight - minHeight;
        barGap = (int) (DisplayUtils.dp2px(10) * scale);
        cornerRadius = (int) (DisplayUtils.dp2px(8) * scale);
        // Pixels per millisecond for each bar: bar 0 climbs the whole height range in 474 ms, so
        // with a 64 px range it grows about 0.135 px per ms.
        speeds = new float[] {
            heightRange / 474f,
            heightRange / 433f,
            heightRange / 407f,
            heightRange / 458f,
            heightRange / 400f,
            heightRange / 427f,
            heightRange / 441f,
            heightRange / 419f,
            heightRange / 487f,
            heightRange / 442f
        };
        if (hasDots) {
            dots.dotRadius = barWidth / 2;
            dots.dotGap = barGap;
            dots.dotCount = count;
        }
        for (int i = 0; i < count; ++i) {
            rects[i] = new RectF();

            BarSample s = new BarSample();
            s.startTime = 0;
            s.maxHeight = 0;
            s.height = 0;
            bars[i] = s;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        PointF p = position;
        DotsMoveAnimation area = dots;
        long t = time;
        boolean hasDots = this.hasDots;
        if (hasDots) {
            // first 500 ms: dots move into the bar positions
            if (t <= 500) {
                area.center.x = canvas.getWidth() / 2f + p.x;
                // Lifted by half the minimum bar height so the dots sit on the middle of the
                // shortest bars they turn into.
                area.center.y = canvas.getHeight() / 2f + p.y - minHeight / 2f;
                area.draw(canvas);
                return;
            }
            t -= 500;
        }
        // The total width is ten bars and nine gaps, so left centres the row before the offset is
        // added.
        float allWidth = barWidth * count + barGap * (count - 1);
        float left = (canvas.getWidth() - allWidth) / 2f + p.x;
        final float baseline = canvas.getHeight() / 2f + p.y;

        for (int i = 0; i < count; ++i) {
            float h = speeds[i];
            BarSample s = bars[i];
            // startTime 0 marks a bar waiting for a new cycle: it gets a peak between minHeight
            // and maxHeight and starts at minHeight. A cycle started at t 0 keeps that marker and
            // is re-rolled on the next frame.
            if (s.startTime == 0) {
                double sr = Math.random();
                s.maxHeight = (float) (minHeight + heightRange * sr);
                s.height = minHeight;
                s.startTime = t;
            } else {
                // grow up to the random peak, then shrink back to the minimum
                float newHeight = minHeight + h * (t - s.startTime);
                // Past the peak the overshoot is mirrored: with minHeight 20, peak 50 and
                // newHeight 60, the height becomes 40.
                if (newHeight <= s.maxHeight) {
                    s.height = newHeight;
                } else {
                    s.height = s.maxHeight - (newHeight - s.maxHeight);
                }
                // Reaching the floor ends the cycle. This also catches a clock restart where t
                // falls below startTime and newHeight drops under minHeight.
                if (s.height <= minHeight) {
                    s.startTime = 0;
                    s.height = minHeight;
                }
            }
            RectF rc = rects[i];
            rc.left = left + barWidth * i + barGap * i;
            // Bars grow upward from a shared baseline at the vertical centre plus the offset.
            rc.top = baseline - s.height;
            rc.right = rc.left + barWidth;
            rc.bottom = baseline;
        }

        for (int i = 0; i < count; ++i) {
            RectF rc = rects[i];
            canvas.drawRoundRect(rc, cornerRadius, cornerRadius, paint);
        }
    }
}
