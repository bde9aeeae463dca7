/*
 * Draws the rotating bitmap with a small bar wave (scale 0.36, no dots) placed below it, half the
 * bitmap size plus 32 dp under the centre; both share the clock through the child list.
 */
package e2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import d2.DisplayUtils;

public final class BitmapWithBars extends RotatingBitmap {
    public final BarWave bars;
    public BitmapWithBars(Bitmap bitmap) {
        super(bitmap);
        int gap = DisplayUtils.dp2px(32);
        bars = new BarWave(0.36f, false);
        float yOffset = size / 2.f + gap;
        bars.position.x = 0;
        bars.position.y = yOffset;
        children.add(bars);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        bars.draw(canvas);
    }
}
