/*
 * Gson request body holding a single flag, sent under the is_private key.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ReleaseRecordingBody(
    @SerializedName("is_private")
    val isPrivate: Boolean
)
