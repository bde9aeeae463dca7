/*
 * Binds an Alipay account to the device for a web page and reports the outcome to a JavaScript
 * callback. It fetches the Alipay app id, unbinds first when rebinding, fetches an auth info
 * string, runs alipayAuth on the IO dispatcher, and on success binds with the returned auth code.
 * Any throwable from these steps is caught and reported as Failed, carrying the server message
 * only for API errors.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.AlipayAppIdBody
import com.dorrinia.tantalk.model.BindDeviceAction
import com.dorrinia.tantalk.model.BindDeviceResult
import com.dorrinia.tantalk.model.BindDeviceStatus
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.parseNetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseWebViewActivity.alipayBindDevice(
    action: BindDeviceAction,
    callback: String
) {
    try {
        val aliAppIdResult = com.bumptech.glide.c_2.s().getAliAppId("ALI")
        val aliAppId = aliAppIdResult.data.aliOauth.appId

        // Rebinding removes the existing binding before a new authorization; if that call throws,
        // the catch block reports failure and nothing further runs.
        if (action == BindDeviceAction.ReBind) {
            com.bumptech.glide.c_2.s().unbindAlipayAccount(aliAppId)
        }

        val authInfoResult = com.bumptech.glide.c_2.s().getAlipayAuth()
        val authInfo = authInfoResult.data.info

        // The Alipay SDK call blocks, so it runs on the IO dispatcher
        val result = withContext(Dispatchers.IO) {
            val result = alipayAuth(authInfo)
            result
        }
        // A failed authorization reports Failed with no message, and bindAlipayAccount is never
        // called in that case.
        if (!result.isSuccessful) {
            sendDeviceResultToJs(callback, BindDeviceResult(BindDeviceStatus.Failed.value))
        } else {
            com.bumptech.glide.c_2.s().bindAlipayAccount(
                aliAppId,
                AlipayAppIdBody(result.authCode)
            )
            sendDeviceResultToJs(callback, BindDeviceResult(BindDeviceStatus.Success.value))
        }
    } catch (t: Throwable) {
        // Only an ApiError carries a server body message; every other kind of throwable leaves the
        // message null.
        val message = when (val exception = t.parseNetworkException()) {
            is NetworkException.ApiError -> {
                exception.body.message
            }

            else -> {
                null
            }
        }

        sendDeviceResultToJs(
            callback,
            BindDeviceResult(
                BindDeviceStatus.Failed.value,
                message,
            )
        )
    }
}
