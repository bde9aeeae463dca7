package com.dorrinia.tantalk.model

/**
 * The string values are the wire form read and written by PayMethodAdapter.
 */
enum class PayMethod(val value: String) {
    Alipay("alipay"),
    WeChat("wxpay")
}
