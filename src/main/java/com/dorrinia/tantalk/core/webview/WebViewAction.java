/*
 * Kotlin no-argument function bound to a WebViewHost, whose work depends on mode. Mode 0 returns
 * the result of app.collections.j0_2.h for the pair ("common", host). Any other mode finishes the
 * host's weakly held Finishable, if there is one.
 */
package com.dorrinia.tantalk.core.webview;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewAction implements Function0<Object> {
    public final int mode;
    public final WebViewHost host;

    public WebViewAction(WebViewHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return app.collections.j0_2.h(new Pair<>("common", this.host));
            default:
                // A null reference, either never set or already collected, makes the call do
                // nothing; Unit is returned in both cases.
                Finishable finishable = this.host.getFinishableRef();
                if (finishable != null) {
                    finishable.finish();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
