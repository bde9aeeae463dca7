package com.dorrinia.tantalk.core.webview;

import com.dorrinia.tantalk.model.JsAlertButton;

import e9.l_2;
import q8.f0_2;

import java.util.List;

public final class AlertButtonCallback implements l_2 {
    public final int mode;
    public final BaseWebViewActivity activity;
    public final String callbackName;
    public final List buttons;

    public AlertButtonCallback(BaseWebViewActivity activity, String callbackName, List buttons, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callbackName = callbackName;
        this.buttons = buttons;
    }

    @Override
    public final Object invoke(Object obj) {
        f0_2 unitValue = f0_2.a;
        List list = this.buttons;
        String str = this.callbackName;
        BaseWebViewActivity baseWebViewActivity = this.activity;
        switch (this.mode) {
            case 0:
                baseWebViewActivity.getWebView().evaluateJavascript("javascript:" + str + "('" + ((JsAlertButton) list.get(0)).getId() + "')", null);
                return unitValue;
            default:
                baseWebViewActivity.getWebView().evaluateJavascript("javascript:" + str + "('" + ((JsAlertButton) list.get(1)).getId() + "')", null);
                return unitValue;
        }
    }
}
