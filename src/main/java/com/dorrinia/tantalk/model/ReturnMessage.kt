/*
 * Maps a JSON chat reply chunk onto Kotlin properties through Gson field names, and exposes the
 * text of its first choice as one string.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ReturnMessage(
    @SerializedName("id")
    val id: String,
    @SerializedName("parent_id")
    val parentId: String,
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("choices")
    val choices: List<Choice>,
    @SerializedName("created_time")
    val createdTime: String,
) {
    /**
     * logprobs and finishReason are typed Any?, so Gson fills them with whatever JSON shape
     * arrives, or null.
     */
    data class Choice(
        @SerializedName("index")
        val index: Int,
        @SerializedName("delta")
        val delta: Delta,
        @SerializedName("logprobs")
        val logprobs: Any?,
        @SerializedName("finish_reason")
        val finishReason: Any?,
    ) {
        data class Delta(
            @SerializedName("content")
            val content: String,
        )
    }

    /**
     * Only the first choice's delta is read; an empty choices list gives "", so callers get a
     * string without null checks.
     */
    val content
        get() = choices.firstOrNull()?.delta?.content ?: ""
}
