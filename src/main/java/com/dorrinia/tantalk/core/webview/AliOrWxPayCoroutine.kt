/*
 * Runs a purchase for one goods id through Alipay or WeChat Pay, chosen by matching payType
 * against PayType values; any other value does nothing. The Alipay branch fetches an order and
 * pays on the IO dispatcher, then reloads the activity's web view only on success. The WeChat
 * branch fills the shared app id and API object in WxPayManager if they are missing, fetches an
 * order, then sends the pay request.
 */
package com.dorrinia.tantalk.core.webview

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.model.AliPayResult
import com.dorrinia.tantalk.model.PayType
import com.dorrinia.tantalk.model.WxAppId
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.media.WxPayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun aliOrWxPay(
    payType: String,
    activity: BaseWebViewActivity,
    goodsId: String
) {
    if (payType == PayType.AliPay.value) {
        try{
            val alipay = PayTask(activity)
            // The flag stays true while payV2 blocks on the IO dispatcher and is cleared once it
            // returns.
            activity.waitingForPay = true
            val resultFromAli = withContext(Dispatchers.IO) {
                val orderInfo = activity.fetchAlipayOrderForProduct(goodsId)
                alipay.payV2(orderInfo, true)
            }
            activity.waitingForPay = false
            if (!AliPayResult(resultFromAli).isSuccess) {
                ToastUtils.showShort(R.string.label_pay_failed)
            } else {
                activity.getWebView().reload()
            }
        } catch (e:Throwable){
            activity.showNetworkError(e)
        }
    }
    //微信支付
    else if (payType == PayType.WxPay.value) {
        var error :Throwable? = null
        try {
            // The app id is fetched only while WxPayManager.orderId is null, then reused for
            // createWXAPI and registerApp here and in wxPay.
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
            val wxOrder = withContext(Dispatchers.IO) {
                activity.fetchWxOrderForProduct(goodsId)
            }
            activity.waitingForPay = true
            val success = WxPayManager.sendPayRequest(wxOrder)
            // A request that was not sent clears the flag at once; a sent one leaves it true.
            if (!success) {
                activity.waitingForPay = false
            }
        } catch (e: Throwable) {
            error = e
        }

        // Errors are caught and kept so that the reload below still runs after the error is shown.
        if (error != null ){
            activity.showNetworkError(error)
        }
        activity.getWebView().reload()
    }
}
