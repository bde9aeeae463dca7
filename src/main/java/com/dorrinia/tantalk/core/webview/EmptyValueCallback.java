package com.dorrinia.tantalk.core.webview;

import android.webkit.ValueCallback;

import java.util.Map;

/**
 * Callback that ignores the value it receives.
 */
public final class EmptyValueCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String obj) {
        Map modules = WebViewHost.MODULES;
    }
}
