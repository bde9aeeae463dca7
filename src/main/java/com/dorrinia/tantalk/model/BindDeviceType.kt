package com.dorrinia.tantalk.model

/**
 * Platform used for device binding
 */
enum class BindDeviceType(val value: String) {
    /**
     * The value strings are the platform keys sent in requests, kept lowercase.
     */
    Alipay("alipay"),
    WeChat("wechat")
}
