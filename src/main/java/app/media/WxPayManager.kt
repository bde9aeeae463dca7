/*
 * Sends a WeChat Pay request built from a WxOrder through the api instance, which must be assigned
 * before use.
 */
package app.media

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.WxOrder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

object WxPayManager {
    var api: IWXAPI? = null
    var orderId: String? = null

    @JvmStatic
    fun sendPayRequest(wxOrder: WxOrder): Boolean {
        // Without an api or an installed WeChat app, a toast is shown and false is returned.
        if (api == null || !api!!.isWXAppInstalled) {
            ToastUtils.showShort(StringUtils.getString(R.string.label_wechat_uninstall_tips))
            return false
        }
        val req = PayReq()
        req.appId = wxOrder.appid
        req.partnerId = wxOrder.partnerid
        req.prepayId = wxOrder.prepayid
        req.nonceStr = wxOrder.noncestr
        req.timeStamp = wxOrder.timestamp
        req.packageValue = wxOrder.packageValue
        req.sign = wxOrder.sign
        api?.sendReq(req)
        // True only means the request was handed to WeChat, not that the payment succeeded.
        return true
    }
}
