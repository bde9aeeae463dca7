/*
 * Gson fills this from a JSON response's "agreements" array, and the result treats any returned
 * agreement record as proof of signing.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchAgreementsResult(
    @SerializedName("agreements") val agreements: List<Agreement>,

    ) {
    /**
     * Only checks that the list holds one or more entries, whatever each entry's status or signed
     * time.
     */
    fun isSigned(): Boolean {
        return agreements.isNotEmpty()
    }

    data class Agreement(
        @SerializedName("_id") val agreementId: String,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("type") val type: String,
        @SerializedName("status") val status: String,
        @SerializedName("created_time") val createdTime: String,
        @SerializedName("updated_time") val updatedTime: String,
        @SerializedName("signed_time") val signedTime: String,
        @SerializedName("id") val id: String,
    )
}
