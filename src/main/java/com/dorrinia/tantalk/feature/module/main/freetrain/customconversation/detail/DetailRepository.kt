/*
 * Wraps the two API calls this screen needs: fetchDetail unwraps the response's data, while
 * streamSpeech returns the raw response for the caller to read.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail

import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.MessageBody
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import okhttp3.ResponseBody
import retrofit2.Response

class DetailRepository : BaseRepository() {
    suspend fun fetchDetail(sceneId: String): CustomConversationDetail {
        // Errors from the call propagate to the caller.
        return ServiceLocator.tantalkApi().getCustomSceneDetail(sceneId).data
    }

    suspend fun streamSpeech(body: MessageBody): Response<ResponseBody> {
        return ServiceLocator.tantalkApi().streamSpeech(body)
    }
}
