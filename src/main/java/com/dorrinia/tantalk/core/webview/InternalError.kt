package com.dorrinia.tantalk.core.webview

/**
 * internal_error：内部错误
 * @param message String
 */
data class InternalError(override val message: String="内部错误", override val errorCode: String="internal_error") :
    WebPageInfo()
