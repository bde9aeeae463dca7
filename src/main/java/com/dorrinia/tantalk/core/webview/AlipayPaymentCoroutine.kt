/*
 * Runs an Alipay payment for a product's Alipay price id and reports Success or Failed to a
 * JavaScript callback in the web view. While alipayPay runs on the IO dispatcher, waitingForPay
 * and payCallback record the pending callback, and both are cleared once it returns. A failed
 * result also shows a short toast before the serialized PayResult is handed to the callback.
 */
package com.dorrinia.tantalk.core.webview

import com.alipay.sdk.app.PayTask
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.AliPayResult
import com.dorrinia.tantalk.model.PayResult
import com.dorrinia.tantalk.model.PayStatus
import com.dorrinia.tantalk.model.PaymentDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseWebViewActivity.alipayPayment(
    paymentDetail: PaymentDetail,
    callback: String,
    goodsId: String
) {
    val goodsPriceId = paymentDetail.product.getAlipayPriceId()
    val alipayTask = PayTask(this@alipayPayment)

    // Both values are set just before the blocking call and cleared right after it, so they
    // describe only a payment in progress.
    waitingForPay = true
    payCallback = callback
    val payResult =
        withContext(Dispatchers.IO) {
            alipayPay(goodsId, goodsPriceId, alipayTask)
        }
    waitingForPay = false
    payCallback = null

    val aliPayResult = AliPayResult(payResult)

    if (!aliPayResult.isSuccess) {
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.label_pay_failed)
    }

    val payStatus = if (aliPayResult.isSuccess) {
        PayStatus.Success
    } else {
        PayStatus.Failed
    }
    val payResultModel = PayResult(payStatus)

    // The serialized PayResult sits inside single quotes in the script, so the callback receives
    // it as one string argument.
    getWebView().evaluateJavascript(
        "javascript:$callback('${app.collections.o0_2.q(payResultModel)}')", null
    )
}
