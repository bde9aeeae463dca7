/*
 * Kotlin one-argument function that reports a JavaScript alert button choice back to the page. It
 * ignores its argument and calls the named JavaScript callback in the activity's WebView. The
 * callback gets the id of the first button in mode 0, or of the second button in any other mode.
 */
package com.dorrinia.tantalk.core.webview;

import com.dorrinia.tantalk.model.JsAlertButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class AlertButtonCallback implements Function1<Object, Object> {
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
        Unit unitValue = Unit.INSTANCE;
        List list = this.buttons;
        String str = this.callbackName;
        BaseWebViewActivity baseWebViewActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Builds a call such as callbackName('id') and evaluates it with no result
                // callback. The buttons list must have at least one entry here, or list.get(0)
                // throws.
                baseWebViewActivity.getWebView().evaluateJavascript("javascript:" + str + "('" + ((JsAlertButton) list.get(0)).getId() + "')", null);
                return unitValue;
            default:
                // Any mode other than 0 needs at least two buttons, or list.get(1) throws.
                baseWebViewActivity.getWebView().evaluateJavascript("javascript:" + str + "('" + ((JsAlertButton) list.get(1)).getId() + "')", null);
                return unitValue;
        }
    }
}
