/*
 * Request body carrying one flag that Gson writes as "is_private".
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UpdateRecordVisibilityBody(
    @SerializedName("is_private")
    val isPrivate: Boolean
)
