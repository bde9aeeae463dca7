/*
 * At the end of an animation calls c() on the view, then clears the session's f flag, the same
 * flag that RemoveViewAnimationListener clears.
 */
package pay.web;

import android.view.animation.Animation;

public final class HideAnimationListener extends AnimationAdapter {
    public final com.alipay.sdk.m.a0.d session;
    public final com.alipay.sdk.m.a0.e_2 view;

    public HideAnimationListener(com.alipay.sdk.m.a0.d session, com.alipay.sdk.m.a0.e_2 view) {
        this.session = session;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.view.c();
        this.session.f = false;
    }
}
