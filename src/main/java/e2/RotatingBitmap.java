/*
 * Draws a bitmap scaled to a width of size, centred on the canvas plus position and turned by
 * rotationAngle, which subclasses can override.
 */
package e2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import d2.DisplayUtils;

public class RotatingBitmap extends AnimNode {
    public Bitmap bitmap = null;
    public final Matrix matrix = new Matrix();
    public final int size = DisplayUtils.dp2px(156);

    public RotatingBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        Matrix m = matrix;
        // The shared matrix is reset every frame. Rotation and scale both pivot on the bitmap
        // centre, so moving the unscaled box to the canvas centre keeps the scaled image centred.
        m.reset();
        float v = rotationAngle();
        float scale = size * 1.f / bitmap.getWidth();
        m.postRotate(v, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        m.postScale(scale, scale, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        float left = (canvas.getWidth() - bitmap.getWidth()) / 2f;
        float top = (canvas.getHeight() - bitmap.getHeight()) / 2f;
        left += position.x;
        top += position.y;
        m.postTranslate(left, top);
        canvas.drawBitmap(bitmap, m, paint);
    }

    public float rotationAngle()
    {
        // One full turn every 1500 ms: time 750 gives 180 degrees.
        return (time % 1500f) / 1500f * 360;
    }
}
