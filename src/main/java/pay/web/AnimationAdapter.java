/*
 * Empty final start and repeat callbacks, so that subclasses such as HideAnimationListener only
 * implement onAnimationEnd.
 */
package pay.web;

import android.view.animation.Animation;

public abstract class AnimationAdapter implements Animation.AnimationListener {
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
