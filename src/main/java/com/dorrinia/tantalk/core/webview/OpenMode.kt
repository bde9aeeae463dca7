package com.dorrinia.tantalk.core.webview

/** How a link with an open_mode query parameter is opened; code is the parameter's value. */
enum class OpenMode(val code: String) {
    URL_BROWSER("URL_BROWSER"),
    URL_WEB_VIEW("URL_WEB_VIEW"),
}
