/*
 * Stand-in for uCrop's zoom-to-point animation (CropImageView's ZoomImageToPosition; uCrop is not
 * served for AndroidX here): eases the image from the old scale by deltaScale around (destX, destY).
 */
package v6;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.lang.ref.WeakReference;

public final class ZoomToPointRunnable implements Runnable {
    private static final long DURATION_MS = 200;

    private final WeakReference<GestureCropImageView> view;
    private final long startTime = System.currentTimeMillis();
    private final float oldScale;
    private final float deltaScale;
    private final float destX;
    private final float destY;

    public ZoomToPointRunnable(GestureCropImageView view, float oldScale, float deltaScale, float destX, float destY) {
        this.view = new WeakReference<>(view);
        this.oldScale = oldScale;
        this.deltaScale = deltaScale;
        this.destX = destX;
        this.destY = destY;
    }

    @Override
    public void run() {
        GestureCropImageView image = view.get();
        if (image == null) return;
        float t = Math.min(DURATION_MS, System.currentTimeMillis() - startTime) / (float) DURATION_MS;
        // ease out cubic
        float eased = 1 - (float) Math.pow(1 - t, 3);
        image.zoomInImage(oldScale + deltaScale * eased, destX, destY);
        if (t < 1f) {
            image.post(this);
        }
    }
}
