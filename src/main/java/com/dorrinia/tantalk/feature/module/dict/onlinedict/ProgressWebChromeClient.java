/*
 * Forwards each page-load progress update from a WebView, which WebChromeClient reports as 0 to
 * 100, to the progress view in the bound OnlineDictViewHolder's layout.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final OnlineDictAdapter.OnlineDictViewHolder $holder;

    public ProgressWebChromeClient(OnlineDictAdapter.OnlineDictViewHolder onlineDictViewHolder) {
        this.$holder = onlineDictViewHolder;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        this.$holder.getBinding().progress.setWebProgress(newProgress);
    }
}
