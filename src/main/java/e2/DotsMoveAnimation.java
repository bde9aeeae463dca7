package e2;

import android.graphics.Canvas;
import android.graphics.PointF;

import d2.DisplayUtils;

/**
 * The 500 ms intro for BarWave: three dots shrink, then spread into dotCount dots at the bar
 * positions.
 */
public final class DotsMoveAnimation extends AnimNode {
    public final int startRadius = DisplayUtils.dp2px(16);
    public final int offset = DisplayUtils.dp2px(10);

    public int dotRadius = 0;
    public int dotGap = 0;
    public int dotCount = 0;
    public final PointF center = new PointF();

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn outside the intro window, including at time 0.
        if (time <= 0 || time > 500) return;

        float startX[] = new float[] {
            center.x - startRadius * 2 - offset,
                center.x,
                center.x + startRadius * 2 + offset
        };
        float endX[] = new float[dotCount];
        // Centres the row of dots; the gap term counts dotCount-1 gaps and x1 is the first dot's centre.
        float x1 = center.x - (dotRadius * dotCount * 2 + dotGap * (dotCount - 1)) / 2f + dotRadius;
        for (int i = 0; i < dotCount; ++i) {
            endX[i] = x1 + dotRadius * 2 * i + dotGap * i;
        }
        long t = time;
        if (t <= 100) {
            // First 100 ms: radius shrinks from startRadius to dotRadius linearly, e.g. at 50 ms
            // it is halfway.
            float radius = startRadius - (startRadius - dotRadius) * 1f / 100 * t;
            for (int i = 0; i < 3; ++i) {
                canvas.drawCircle(startX[i], center.y, radius, paint);
            }
        } else {
            // the outer thirds of the dots start from the side circles, the rest from the middle one
            int step = dotCount / 3;
            for (int i = 0; i < dotCount; ++i) {
                float sx = startX[1];
                if (i < step) {
                    sx = startX[0];
                } else if (i >= dotCount - step) {
                    sx = startX[2];
                }
                // Moves linearly over the remaining 400 ms, reaching endX at 500 ms.
                float x = sx + (endX[i] - sx) / 400 * (time - 100);
                canvas.drawCircle(x, center.y, dotRadius, paint);
            }
        }
    }
}
