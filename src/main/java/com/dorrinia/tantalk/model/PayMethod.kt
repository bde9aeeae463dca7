/*
 * Payment methods, serialized by PayMethodAdapter as their string value.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(PayMethodAdapter::class)
enum class PayMethod(val value: String) {
    Alipay("alipay"),
    WeChat("wxpay")
}
