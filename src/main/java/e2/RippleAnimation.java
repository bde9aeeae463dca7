/*
 * Draws the 500 ms intro of the three-dot animation: a circle of half the bitmap size shrinks to
 * minRadius by 250 ms, then splits into three dots sliding apart. The inherited bitmap is unused,
 * and nothing is drawn outside (0, 500].
 */
package e2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public final class RippleAnimation extends RotatingBitmap {
    public int maxRadius = 0;
    public int minRadius = 0;
    public int gap = 0;
    public final PointF center = new PointF();

    public RippleAnimation() {
        super(null);
        maxRadius = (int) (size / 2.0);
    }

    @Override
    public void draw(Canvas canvas) {
        if (time <= 0 || time > 500 ) return;
        long t = time;
        Paint p = paint;
        PointF c = center;
        if (t > 250) {
            // The spread reaches 2*minRadius+gap at t 500, matching the dot spacing in
            // ThreeDotsAnimation.
            float offset = (t - 250) * ((minRadius * 2 + gap) * 1f / 250);
            canvas.drawCircle(c.x, c.y, minRadius, p);
            canvas.drawCircle(c.x - offset, c.y, minRadius, p);
            canvas.drawCircle(c.x + offset, c.y, minRadius, p);
        } else {
            canvas.drawCircle(c.x, c.y, maxRadius - (maxRadius - minRadius) * 1f / 250 * t, p);
        }
    }
}
