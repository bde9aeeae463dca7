/*
 * Payment details pairing a product and PayMethod with a callback string, each under its JSON
 * field name.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class PaymentDetail(
    @SerializedName("product")
    val product: FetchGoodsResponse.Good,
    @SerializedName("method")
    val method: PayMethod,
    @SerializedName("callback")
    val callback: String,
)
