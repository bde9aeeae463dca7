package com.dorrinia.tantalk.core.webview

class WebViewException(val error: WebPageInfo) : Exception(error.url)

/** The bridge's error answer: ok false, with the error's code and the message. */
fun WebPageInfo.toErrorJson(message: String): String =
    app.media.GsonHolder.gson.toJson(
        mapOf("ok" to false, "error" to mapOf("code" to title, "message" to message.ifEmpty { url }))
    )
