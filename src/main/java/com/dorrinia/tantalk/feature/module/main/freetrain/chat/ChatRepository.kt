package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.CheckInputTokensBody
import com.dorrinia.tantalk.model.CheckInputTokensResult
import com.dorrinia.tantalk.model.MessageBody
import com.dorrinia.tantalk.model.ReportBody

class ChatRepository : BaseRepository() {

    /**
     * The optional ids travel unchanged in the MessageBody; either one may be null.
     */
    suspend fun sendMessage(content: String, messageId: String? = null, llmRecordId: String? = null) =
        com.bumptech.glide.c_2.s().streamTranslation(MessageBody(content, messageId, llmRecordId))

    /**
     * Throws ClassCastException if the response data is not a CheckInputTokensResult.
     */
    suspend fun checkCanSend(content: String): Boolean {
        val result = com.bumptech.glide.c_2.s().countChatTokens(CheckInputTokensBody(content))
        return (result.data as CheckInputTokensResult).isCanSend
    }

    /**
     * Returns the raw response data, which may be null.
     */
    suspend fun reportMessage(messageId: String, questionId: Int): Any? {
        val result = com.bumptech.glide.c_2.s().createReport(ReportBody(messageId, questionId))
        return result.data
    }
}
