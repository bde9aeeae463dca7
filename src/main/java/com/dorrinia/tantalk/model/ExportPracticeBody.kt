/*
 * Gson request body to export a custom list as audio or video.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ExportPracticeBody(
    @SerializedName("custom_list_id") val customListId: String,
    @SerializedName("type") val mediaType: MediaType,
) {
    /**
     * Gson writes these by their constant names.
     */
    enum class MediaType {
        AUDIO, VIDEO
    }
}
