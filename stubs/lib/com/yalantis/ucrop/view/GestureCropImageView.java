/*
 * Stand-in for uCrop's GestureCropImageView (com.yalantis.ucrop, not served for AndroidX here):
 * only the members the app's gesture listener calls. Scale and translation act on the image matrix.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GestureCropImageView extends AppCompatImageView {
    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private float maxScale = 10f;
    private int doubleTapScaleSteps = 5;

    /** The zoom animation in progress, if any. */
    public Runnable x;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        imageMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** One double tap zooms a step of the range between the current and the maximum scale. */
    public float getDoubleTapTargetScale() {
        float current = getCurrentScale();
        return current * (float) Math.pow(maxScale / current, 1.0 / doubleTapScaleSteps);
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            imageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(imageMatrix);
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            imageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(imageMatrix);
        }
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= maxScale) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }
}
