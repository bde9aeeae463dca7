/*
 * Models a user's subscription status as Gson reads it from snake_case JSON keys, and every field
 * has a default so an instance can be built empty.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Plus(
    @SerializedName("is_plus")
    val isPlus: Boolean = false,

    @SerializedName("was_plus")
    val wasPlus: Boolean = false,

    @SerializedName("plus_type")
    val plusType: PlusType? = null,

    @SerializedName("plus_activation_time")
    val plusActivationTime: Date? = null,

    @SerializedName("plus_expiration_time")
    val plusExpirationTime: Date? = null,

    @SerializedName("next_token_distribution_time")
    val nextTokenDistributionTime: String? = null,

    @SerializedName("plus_remaining_days")
    val plusRemainingDays: Int? = null,
) {
    /**
     * Returns false when plusType is null or holds any value other than LIFETIME.
     */
    fun isLifeTimeCard(): Boolean {
        return plusType == PlusType.LIFETIME
    }
}
