/*
 * Payment states, which PayStatusAdapter converts to and from their value strings.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(PayStatusAdapter::class)
enum class PayStatus(val value: String) {
    Success("success"),
    Failed("failed"),
    Cancel("canceled"),
    Resumed("resumed")
}
