package com.dorrinia.tantalk.model

/**
 * The map Alipay's PayTask.payV2 returns; "9000" in resultStatus means paid.
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    val isSuccess: Boolean
        get() = resultStatus == "9000"
}
