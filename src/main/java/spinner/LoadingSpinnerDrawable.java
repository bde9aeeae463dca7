/*
 * Draws twelve spokes around the center of its bounds, fading from dim to opaque, and turns them
 * by rotating the canvas in 30-degree steps driven by a repeating animator. The spoke shape is
 * cached in spokePath and rebuilt only when the bounds size changes. Each animator update snaps
 * the value to a multiple of 30, stores it in angle and invalidates, and draw reads angle.
 */
package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * A loading spinner of twelve spokes. It will loop forever.
 */
public final class LoadingSpinnerDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public int frameWidth = 0;
    public int frameHeight = 0;
    public int angle = 0;
    public final Path spokePath = new Path();

    public LoadingSpinnerDrawable() {
        // Runs linearly, since a null interpolator means linear, from 30 to 3600 over ten seconds,
        // about one full turn per second, and restarts forever.
        ValueAnimator animator = ValueAnimator.ofInt(30, 3600);

        this.animator = animator;

        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        int frameWidth = bounds.width();
        int frameHeight = bounds.height();
        // Spoke thickness scales with width, floored at one pixel: a 220-pixel-wide frame gives
        // radius 10.
        float spokeRadius = Math.max(1.f, frameWidth / 22.f);

        if (this.frameWidth != frameWidth || this.frameHeight != frameHeight) {
            Path spokePath = this.spokePath;
            spokePath.reset();
            float frameWidthF = frameWidth;
            float frameHeightF = frameHeight;
            // Each spoke is a capsule on the horizontal center line from width-6r to the right
            // edge; with width 220 and radius 10 it spans x 160 to 220.
            spokePath.addCircle(frameWidthF - spokeRadius, frameHeightF / 2, spokeRadius, Path.Direction.CW);
            spokePath.addRect(frameWidthF - 5.f * spokeRadius, frameHeightF / 2 - spokeRadius,
                    frameWidthF - spokeRadius, frameHeightF / 2 + spokeRadius,
                    Path.Direction.CW);
            spokePath.addCircle(frameWidthF - 5.f * spokeRadius, frameHeightF / 2, spokeRadius, Path.Direction.CW);
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
        }

        canvas.save();

        // We rotate the canvas instead of all the spokes.
        canvas.rotate(angle, frameWidth / 2.f, frameHeight / 2.f);

        for (int i = 0; i < 12; i++) {
            Paint paint = this.paint;
            // Alpha climbs from 68 for the first spoke to 255 for the twelfth, and after twelve
            // 30-degree turns the brightest spoke sits at angle itself. The shared paint is left
            // at alpha 255.
            paint.setAlpha((i + 4) * 17);

            canvas.rotate(30, frameWidth / 2.f, frameHeight / 2.f);
            canvas.drawPath(spokePath, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Keep a round number of degrees. 12 spokes are draw, each 30 degrees apart.
        this.angle = ( /* casting an Object to an int is fine */ (int) animation.getAnimatedValue() / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        ValueAnimator animator = this.animator;
        // Checking isRunning first keeps a repeated start from registering this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        ValueAnimator animator = this.animator;
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
