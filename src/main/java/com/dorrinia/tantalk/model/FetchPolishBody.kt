/*
 * Gson-mapped body naming a conversation and a message. Its polish property maps to the JSON key
 * "type".
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchPolishBody(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("type")
    val polish: String
) {

}
