/*
 * Fetches an Alipay order string for the goods and price ids, then blocks on payV2 and returns its
 * result map.
 */
package com.dorrinia.tantalk.core.webview

import com.alipay.sdk.app.PayTask

suspend fun BaseWebViewActivity.alipayPay(
    goodsId: String,
    goodsPriceId: String,
    alipayTask: PayTask
): Map<String, String> {
    val orderInfo = fetchAlipayOrder(goodsId, goodsPriceId)
    val payResult = alipayTask.payV2(orderInfo, true)
    return payResult
}
