/*
 * Wraps the scene id in a CreateConversationBody and returns the raw HTTP response of the
 * createConversation call.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.CreateConversationBody
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun createConversationSuspend(sceneId: String): Response<ResponseBody> {
    return com.bumptech.glide.c_2.s().createConversation(CreateConversationBody(sceneId))
}
