package com.dorrinia.tantalk.core.webview

/**
 * invalid_address: the message names no module and method
 */
data class InvalidAddressError(
    val message: String = "地址错误",
    val errorCode: String = "invalid_address"
) : WebPageInfo() {
    override fun getUrl(): String = message
    override fun getTitle(): String = errorCode
}
