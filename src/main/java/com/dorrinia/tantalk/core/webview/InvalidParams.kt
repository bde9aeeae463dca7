/*
 * Represents a parameter error as page info, with getUrl returning the message and getTitle the
 * error code.
 */
package com.dorrinia.tantalk.core.webview

/**
 * invalid_params：参数错误
 * @param message String
 */
data class InvalidParams(val message: String="参数错误", val errorCode: String="invalid_params") :
    WebPageInfo() {
    override fun getUrl(): String = message
    override fun getTitle(): String = errorCode
}
