package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/** Body of POST utils/count/tokens/chat: the text whose tokens are counted. */
data class CheckInputTokensBody(
    @SerializedName("content")
    val content: String,
)

data class CheckInputTokensResult(
    @SerializedName("is_can_send")
    val isCanSend: Boolean,
)
