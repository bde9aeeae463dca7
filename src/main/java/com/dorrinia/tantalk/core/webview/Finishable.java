/*
 * A host that can be closed; WebViewAction calls finish through a weak reference.
 */
package com.dorrinia.tantalk.core.webview;

public interface Finishable {

    void finish();
}
