/*
 * A ViewGroup that takes no space: it starts GONE, measures itself 0 by 0 whatever its parent
 * asks, and never positions children.
 */
package com.alivc.auicommon.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ComponentHostContainer extends ViewGroup {
    public ComponentHostContainer(Context context) {
        // Every constructor chains to the three-argument one, so each instance starts GONE.
        this(context, null);
    }

    public ComponentHostContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentHostContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // 不布局任何子组件
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec of 0 makes View's default measuring record 0x0, and children are never
        // measured here.
        int maxSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        super.onMeasure(maxSize, maxSize);
    }
}
