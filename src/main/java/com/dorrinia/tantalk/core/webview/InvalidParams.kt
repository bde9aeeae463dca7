package com.dorrinia.tantalk.core.webview

/**
 * invalid_params：参数错误
 * @param message String
 */
data class InvalidParams(override val message: String="参数错误", override val errorCode: String="invalid_params") :
    WebPageInfo()
