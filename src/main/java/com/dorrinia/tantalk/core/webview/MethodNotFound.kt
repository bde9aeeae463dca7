package com.dorrinia.tantalk.core.webview

/**
 * method_not_found：方法不存在
 * @param message String
 */
data class MethodNotFound(
    override val message: String = "方法不存在",
    override val errorCode: String = "method_not_found"
) : WebPageInfo()
