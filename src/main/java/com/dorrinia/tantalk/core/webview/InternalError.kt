/*
 * Represents an internal error as page info: getUrl returns the message and getTitle the error
 * code.
 */
package com.dorrinia.tantalk.core.webview

/**
 * internal_error：内部错误
 * @param message String
 */
data class InternalError(val message: String="内部错误", val errorCode: String="internal_error") :
    WebPageInfo() {
    override fun getUrl(): String = message
    override fun getTitle(): String = errorCode
}
