/*
 * Payment types, each paired with its own string value.
 */
package com.dorrinia.tantalk.model

enum class PayType(val value: String) {
    AliPay("alipay"),
    WxPay("wepay")
}
