/*
 * Click listener whose kind selects the target type: kind 0 drives an e_2 view's buttons through
 * its session, and any other kind forwards to a CustomConversationItemFilter's handler. A target
 * of the wrong type for its kind throws ClassCastException.
 */
package pay.web;

import android.view.View;

import app.aicall.BackgroundTask;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaySession paySession = ((com.alipay.sdk.m.a0.e_2) this.target).i;
                // With no session nothing happens and the view stays enabled. Otherwise the view
                // is disabled at once, so repeat taps are not delivered, and BackgroundTask kind
                // 14 is posted with the view on e_2.k after 256 ms.
                if (paySession != null) {
                    view.setEnabled(false);
                    com.alipay.sdk.m.a0.e_2.k.postDelayed(new BackgroundTask(view, 14), 256L);
                    com.alipay.sdk.m.a0.e_2 payView = (com.alipay.sdk.m.a0.e_2) this.target;
                    // a_4 calls session.i(), and c reloads the page and hides the refresh button
                    // that WebClient shows after a load or an error. Any other view is only
                    // disabled.
                    if (view == payView.a_4) {
                        com.alipay.sdk.m.a0.d session = (com.alipay.sdk.m.a0.d) paySession;
                        synchronized (session) {
                            session.i();
                        }
                        return;
                    } else {
                        if (view == payView.c) {
                            synchronized ((com.alipay.sdk.m.a0.d) paySession) {
                                payView.getWebView().reload();
                                payView.getRefreshButton().setVisibility(4);
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                app.conversation.CustomConversationItemFilter customConversationItemFilter = (app.conversation.CustomConversationItemFilter) this.target;
                app.conversation.ClickHandler clickHandler = customConversationItemFilter.listener;
                // With no handler set, the click is dropped.
                if (clickHandler != null) {
                    clickHandler.handle(customConversationItemFilter, view);
                    return;
                }
                return;
        }
    }
}
