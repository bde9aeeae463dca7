/*
 * Uses the same layout as RotatingBitmap with the angle fixed at zero, so the bitmap never turns.
 */
package e2;

import android.graphics.Bitmap;

public final class StaticBitmap extends RotatingBitmap {
    public StaticBitmap(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public float rotationAngle() {
        return 0;
    }
}
