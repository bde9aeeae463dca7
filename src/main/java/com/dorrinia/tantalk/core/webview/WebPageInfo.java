package com.dorrinia.tantalk.core.webview;

/**
 * Abstract accessors for a web page's URL and title.
 */
public abstract class WebPageInfo {
    public abstract String getUrl();

    public abstract String getTitle();
}
