/*
 * Shows three dots that swell in turn. The first 500 ms are drawn by a RippleAnimation child that
 * shares the clock and ends with the dots at this class's spacing. After that, a 1000 ms cycle of
 * five 200 ms phases grows each dot from minRadius to maxRadius and shrinks it in the following
 * phase, and the last phase rests.
 */
package e2;

import android.graphics.Canvas;
import android.graphics.PointF;

import d2.DisplayUtils;

public final class ThreeDotsAnimation extends AnimNode {
    public final int minRadius = DisplayUtils.dp2px(16);
    public final int maxRadius = DisplayUtils.dp2px(21);
    public final int spacing = DisplayUtils.dp2px(10);

    public ThreeDotsAnimation() {
        RippleAnimation ra = new RippleAnimation();
        ra.minRadius = minRadius;
        ra.gap = spacing;
        this.ripple = ra;
        children.add(ra);
    }

    public PointF[] positions = null;
    public RippleAnimation ripple = null;

    @Override
    public void draw(Canvas canvas) {
        long t = time;
        RippleAnimation r = ripple;
        if (t <= 500) {
            r.center.x = canvas.getWidth() / 2f;
            r.center.y = canvas.getHeight() / 2f;
            r.draw(canvas);
            return;
        }
        // Dot centres are taken from the first canvas seen after 500 ms and reused, so later
        // canvas sizes are not read.
        if (positions == null) {
            positions = new PointF[3];
            positions[1] = new PointF();
            positions[1].x = canvas.getWidth() / 2f;
            positions[1].y = canvas.getHeight() / 2f;

            positions[0] = new PointF();
            positions[0].x = positions[1].x - spacing - minRadius * 2;
            positions[0].y = positions[1].y;

            positions[2] = new PointF();
            positions[2].x = positions[1].x + spacing + minRadius * 2;
            positions[2].y = positions[1].y;
        }
        t -= 500;
        // Example: time 850 gives t 350, the second phase. t becomes 150, so dot 1 is three
        // quarters grown and dot 0 is three quarters of the way back to minRadius.
        t = t % 1000;
        // wIndex: dot growing in this phase, hIndex: dot shrinking in this phase
        int wIndex = -1;
        int hIndex = -1;
        if (t > 0 && t <= 200) {
            wIndex = 0;
            hIndex = -1;
        } else if (t > 200 && t <= 400) {
            t -= 200;
            wIndex = 1;
            hIndex = 0;
        } else if (t > 400 && t <= 600) {
            t -= 400;
            wIndex = 2;
            hIndex = 1;
        } else if (t > 600 && t <= 800) {
            t -= 600;
            wIndex = -1;
            hIndex = 2;
        } else if (t > 800 && t <= 1000) {
            t -= 800;
            wIndex = -1;
            hIndex = -1;
        } else {
            t = 0;
            wIndex = -1;
            hIndex = -1;
        }

        for (int i = 0; i < 3; ++i) {
            PointF p = positions[i];
            float radius = minRadius;
            if (i == wIndex) {
                // Linear growth over the phase: at t 100 the radius is halfway between minRadius
                // and maxRadius.
                radius = minRadius + t * 1f / 200 * (maxRadius - minRadius);
            } else if (i == hIndex) {
                radius = minRadius + (200 - t) * 1f / 200 * (maxRadius - minRadius);
            }
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }
}
