package com.dorrinia.tantalk.core.webview;

import e9.a_2;
import q8.f0_2;
import q8.o_2;

public final class WebViewAction implements a_2 {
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
                return kotlin.collections.j0_2.h(new o_2("common", this.host));
            default:
                Finishable finishable = this.host.getFinishableRef();
                if (finishable != null) {
                    finishable.finish();
                    return f0_2.a;
                }
                return f0_2.a;
        }
    }
}
