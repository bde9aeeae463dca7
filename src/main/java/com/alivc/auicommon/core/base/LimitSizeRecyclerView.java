/*
 * A RecyclerView whose measured size can be capped on each axis. onMeasure lowers the size carried
 * in the incoming measure specs to maxWidth or maxHeight before RecyclerView does its normal
 * measuring.
 */
package com.alivc.auicommon.core.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LimitSizeRecyclerView extends RecyclerView {

    public LimitSizeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LimitSizeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitSizeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Caps in pixels; a value of 0 or below leaves that axis unlimited.
     */
    public int maxWidth;
    public int maxHeight;

    /**
     * The setters don't request a layout, so a new cap applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        if (maxWidth > 0) {
            int width = MeasureSpec.getSize(widthSpec);
            if (width > maxWidth) {
                // The mode is kept and only the size shrinks: 1080 AT_MOST with maxWidth 600
                // becomes 600 AT_MOST, and a smaller size passes unchanged.
                widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthSpec));
            }
        }
        if (maxHeight > 0) {
            int height = MeasureSpec.getSize(heightSpec);
            if (height > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightSpec));
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
