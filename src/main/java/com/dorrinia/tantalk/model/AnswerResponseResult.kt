package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * A single streamed chunk of a reply.
 * Use [content] for the delta text, or append it to build the full message.
 */
data class AnswerResponseResult(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("llm_record_id")
    val llmRecordId: String,
    @SerializedName("system_tools_id")
    val systemToolsId: String,
    @SerializedName("choices")
    val choices: List<Choice>
) {
    /** Delta text of the first choice, empty when there are no choices. */
    val content: String
        get() = choices.firstOrNull()?.delta?.content.orEmpty()

    /**
     * Each choice maps one entry of the JSON "choices" array, and only the first one feeds
     * content; logprobs and finishReason are kept untyped as Any?.
     */
    data class Choice(
        @SerializedName("index")
        val index: Int,
        @SerializedName("delta")
        val delta: Delta,
        @SerializedName("logprobs")
        val logprobs: Any?,
        @SerializedName("finish_reason")
        val finishReason: Any?
    ) {
        // Delta holds only the new text of this chunk, so the full reply comes from appending
        // chunks in order.
        data class Delta(
            @SerializedName("content")
            val content: String
        )
    }
}
