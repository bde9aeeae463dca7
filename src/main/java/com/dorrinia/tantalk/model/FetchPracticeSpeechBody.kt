/*
 * Request body pairing a custom list id with a sentence id, sent as JSON.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchPracticeSpeechBody(
    @SerializedName("custom_list_id") val listId: String,
    @SerializedName("sentence_id") val sentencedId: String
)
