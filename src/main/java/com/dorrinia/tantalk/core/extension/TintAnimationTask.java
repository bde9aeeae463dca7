/*
 * Runnable that animates a drawable's tint from one color to another and shows the drawable as a
 * view's foreground. The tint changes over 750 ms with an accelerate-decelerate curve. A
 * StateAnimatorListener built from the view and the onEnd function is attached before the
 * animation starts.
 */
package com.dorrinia.tantalk.core.extension;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.functions.Function0;

public final class TintAnimationTask implements Runnable {
    public final View view;
    public final Drawable drawable;
    public final int fromColor;
    public final int toColor;
    public final Function0<?> onEnd;

    public TintAnimationTask(View view, Drawable drawable, int fromColor, int toColor, Function0<?> onEnd) {
        this.view = view;
        this.drawable = drawable;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        // mutate() gives this drawable its own state, so animating the tint does not change other
        // drawables that share the same resource.
        Drawable drawable = this.drawable.mutate();
        // ofArgb blends the two colors channel by channel, calling the drawable's setTint through
        // the "tint" property.
        ObjectAnimator animator = ObjectAnimator.ofArgb(drawable, "tint", this.fromColor, this.toColor);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(750L);
        Function0<?> task = this.onEnd;
        View view = this.view;
        animator.addListener(new StateAnimatorListener(view, task, 0));
        animator.start();
        view.setForeground(drawable);
    }
}
