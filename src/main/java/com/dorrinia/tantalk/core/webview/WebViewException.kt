package com.dorrinia.tantalk.core.webview

class WebViewException(val error: WebPageInfo) : Exception(error.url)
