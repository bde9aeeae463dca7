package spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A convenience-subclass of {@link Drawable} that still uses an internal {@link Paint} internally to
 * draw.
 */
public abstract class PaintedDrawable extends Drawable {
    public final Paint paint;

    /**
     * Starts as an anti-aliased fill in opaque grey; subclasses change the colour through
     * setColor.
     */
    public PaintedDrawable() {
        Paint p = new Paint();
        this.paint = p;
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setColor(0xffaaaaaa);
    }

    /**
     * Set the color for the drawable.
     */
    public final void setColor(int color) {
        this.paint.setColor(color);
    }

    /**
     * Always reports TRANSLUCENT, whatever the paint's current alpha.
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
