/*
 * When the animation ends, removes the view from the session, then passes the stored URL to
 * session.j.b, as WebClient does for http links, and clears the session's f flag last.
 */
package pay.web;

import android.view.animation.Animation;

public final class RemoveViewAnimationListener extends AnimationAdapter {
    public final com.alipay.sdk.m.a0.d session;
    public final com.alipay.sdk.m.a0.e_2 view;
    public final String url;

    public RemoveViewAnimationListener(com.alipay.sdk.m.a0.d session, com.alipay.sdk.m.a0.e_2 payView, String str) {
        this.session = session;
        this.view = payView;
        this.url = str;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        com.alipay.sdk.m.a0.e_2 payView = this.view;
        com.alipay.sdk.m.a0.d paySession = this.session;
        paySession.removeView(payView);
        paySession.j.b(this.url);
        paySession.f = false;
    }
}
