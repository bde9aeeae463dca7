/*
 * Wraps the list of chat sections that Gson reads from the sections key.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ChatSceneData(
    @SerializedName("sections")
    val chatSections : List<ChatSection>
)
