package com.dorrinia.tantalk.model

/**
 * Cancel is sent as "canceled", so matching goes by value, not by name.
 */
enum class PayStatus(val value: String) {
    Success("success"),
    Failed("failed"),
    Cancel("canceled"),
    Resumed("resumed")
}
