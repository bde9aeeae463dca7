/*
 * Represents a missing-method error as page info: getUrl returns the message and getTitle the
 * error code.
 */
package com.dorrinia.tantalk.core.webview

/**
 * method_not_found：方法不存在
 * @param message String
 */
data class MethodNotFound(
    val message: String = "方法不存在",
    val errorCode: String = "method_not_found"
) : WebPageInfo() {
    override fun getUrl(): String = message
    override fun getTitle(): String = errorCode
}
