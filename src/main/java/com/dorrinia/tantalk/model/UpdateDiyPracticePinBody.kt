/*
 * Request body carrying one flag that Gson writes as "is_pinned".
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UpdateDiyPracticePinBody(
    @SerializedName("is_pinned")
    val isPinned: Boolean
)
