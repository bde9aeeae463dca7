/*
 * Runs a blocking Alipay SDK authorization with the given info string and wraps the returned
 * result map in an AuthResult.
 */
package com.dorrinia.tantalk.core.webview

import com.alipay.sdk.app.AuthTask
import com.dorrinia.tantalk.model.AuthResult

fun BaseWebViewActivity.alipayAuth(authInfo: String): AuthResult {
    val authTask = AuthTask(this@alipayAuth)
    val authResultMap = authTask.authV2(authInfo, true)
    val result = AuthResult(authResultMap, true)
    return result
}
