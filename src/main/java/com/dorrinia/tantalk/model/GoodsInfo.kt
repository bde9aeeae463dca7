/*
 * Identifies a goods item and its price entry read from JSON.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class GoodsInfo(
    @SerializedName("goods_id")
    val goodsId: String,
    @SerializedName("goods_price_id")
    val goodsPriceId: String,
    @SerializedName("agreement_sign")
    val agreementSign: Boolean? = null,
)
