/*
 * Starts a WeChat Pay purchase for a web page and answers through a JavaScript function name. It
 * fills the same cached app id and API object in WxPayManager that aliOrWxPay uses. It then
 * fetches an order priced by the product's WeChat price id on the IO dispatcher and sends the pay
 * request.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.model.PayResult
import com.dorrinia.tantalk.model.PayStatus
import com.dorrinia.tantalk.model.PaymentDetail
import com.dorrinia.tantalk.model.WxAppId
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.media.WxPayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun wxPay(
    paymentDetail: PaymentDetail,
    activity: BaseWebViewActivity,
    callback: String,
    goodsId: String
) {
    try {
        // As in aliOrWxPay, the app id is fetched only once and kept in WxPayManager.orderId.
        if (WxPayManager.orderId == null) {
            WxPayManager.orderId = withContext(Dispatchers.IO) {
                val s = com.bumptech.glide.c_2.s()
                    .getWxAppId("WECHAT")
                (s.data as WxAppId).wxOauth.appId
            }
        }
        val context = BaseApplication.instance
        if (WxPayManager.api == null) {
            //注册到微信
            WxPayManager.api = WXAPIFactory.createWXAPI(
                context,
                WxPayManager.orderId,
                true
            )
        }
        val api = WxPayManager.api
        api?.registerApp(WxPayManager.orderId)

        val price = paymentDetail.product.getWxpayPriceId()
        val wxOrder = withContext(Dispatchers.IO) {
            activity.fetchWxOrder(goodsId, price)
        }
        activity.waitingForPay = true
        val success = WxPayManager.sendPayRequest(wxOrder)
        if (!success) {
            //不成功，立即回调
            activity.waitingForPay = false
            // A failed send calls the page's callback at once, passing the o0_2.q result for a
            // Cancel PayResult as one quoted string, e.g. callback onPay gives
            // javascript:onPay('…').
            val resultjson = app.collections.o0_2
                .q(PayResult(PayStatus.Cancel))
            activity.getWebView().evaluateJavascript(
                "javascript:" + callback + "('" + resultjson + "')",
                null
            )
        } else {
            // After a sent request, the callback name is stored on the activity rather than called
            // here.
            activity.payCallback = callback
        }
    } catch (e: Throwable) {
        // failures are dropped without a report
    }
}
