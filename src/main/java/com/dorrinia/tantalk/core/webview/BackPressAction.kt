package com.dorrinia.tantalk.core.webview

/** What the page's back listener asks for; the code is the listener's return value. */
enum class BackPressAction(val code: String) {
    DO_NOTHING("0"),
    QUIT("1"),
    DEFAULT("2"),
}
