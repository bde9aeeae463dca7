/*
 * Holds the chat's network calls: sending a message, checking whether text may be sent, reporting
 * a message and opening a scene's conversation. createChat reads the streamed opening reply on the
 * IO dispatcher. As a side effect it stores the stream's conversation id in the shared
 * conversationId field, so callers read that field after createChat returns.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.CheckInputTokensBody
import com.dorrinia.tantalk.model.CheckInputTokensResult
import com.dorrinia.tantalk.model.MessageBody
import com.dorrinia.tantalk.model.ReportBody
import com.dorrinia.tantalk.model.AnswerResponseResult
import app.media.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ChatRepository : BaseRepository() {

    // The conversation the opening stream belongs to.
    var conversationId: String? = null

    suspend fun sendMessage(content: String, messageId: String? = null, llmRecordId: String? = null) =
        com.bumptech.glide.c_2.s().streamTranslation(MessageBody(content, messageId, llmRecordId))

    /**
     * Throws if the response data is null or is not a CheckInputTokensResult.
     */
    suspend fun checkCanSend(content: String): Boolean {
        val result = com.bumptech.glide.c_2.s().countChatTokens(CheckInputTokensBody(content))
        return (result.data as CheckInputTokensResult).isCanSend
    }

    suspend fun reportMessage(messageId: String, questionId: Int): Any? {
        val result = com.bumptech.glide.c_2.s().createReport(ReportBody(messageId, questionId))
        return result.data
    }

    /**
     * Opens the scene's conversation and joins its streamed opening line into one AI message.
     */
    suspend fun createChat(sceneId: String): ChatMessage.AI = withContext(Dispatchers.IO) {
        val response = createConversationSuspend(sceneId)
        // A status outside 200 to 299 throws before any of the body is read.
        if (!response.isSuccessful) throw HttpException(response)
        val content = StringBuilder()
        var messageId: String? = null
        // Each line loses a leading "data: " and then a leading "[DONE]", so "data: [DONE]" turns
        // empty and is dropped with the blank lines. A null body yields an empty message with a
        // null id.
        response.body()?.byteStream()?.bufferedReader()?.useLines { lines ->
            lines.map { it.removePrefix("data: ").removePrefix("[DONE]") }
                .filter { it.isNotBlank() }
                .forEach { line ->
                    // A line that is not an answer chunk is skipped.
                    runCatching {
                        val chunk = GsonHolder.gson.fromJson(line, AnswerResponseResult::class.java)
                        content.append(chunk.content)
                        // Content builds up across chunks, but the ids are overwritten, so the
                        // last parsed chunk decides them. For example, chunks "Hi" and " there"
                        // give "Hi there".
                        messageId = chunk.messageId
                        conversationId = chunk.conversationId
                    }
                }
        }
        ChatMessage.AI(id = messageId, messageState = null, content = content.toString())
    }
}
