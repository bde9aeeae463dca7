/*
 * Gson-mapped goods catalog response whose helpers find a payment price id from a goods id and
 * payment method. A lookup first takes the first good with a matching id, then that good's first
 * price whose platform is "ANDROID" and whose method matches. An empty string comes back when
 * either step finds nothing.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchGoodsResponse(
    @SerializedName("goods") val goods: List<Good>
) {
    data class Good(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("type") val type: String,
        @SerializedName("prices") val prices: List<Price>
    ) {
        data class Price(
            @SerializedName("id") val id: String,
            @SerializedName("platform") val platform: String,
            @SerializedName("payment_method") val paymentMethod: String,
            @SerializedName("currency") val currency: String,
            @SerializedName("original_price") val originalPrice: Double,
            @SerializedName("promotion_price") val promotionPrice: Double,
            @SerializedName("is_subscribable") val isSubscribable: Boolean?
        )

        fun getAlipayPriceId(): String {
            /**
             * When several prices match, the earliest in the list wins. For example, ANDROID
             * prices [WXPAY, ALIPAY "p2", ALIPAY "p3"] give "p2".
             */
            return prices.firstOrNull { it.platform == "ANDROID" && it.paymentMethod == "ALIPAY" }?.id ?: ""
        }

        fun getWxpayPriceId(): String {
            return prices.firstOrNull { it.platform == "ANDROID" && it.paymentMethod == "WXPAY" }?.id ?: ""
        }
    }

    fun getAlipayPriceId(goodsId: String): String {
        val good = goods.firstOrNull { it.id == goodsId } ?: return ""
        return good.getAlipayPriceId()
    }

    fun getWxpayPriceId(goodsId: String): String {
        val good = goods.firstOrNull { it.id == goodsId } ?: return ""
        return good.getWxpayPriceId()
    }
}
