/*
 * Each suspend method wraps its arguments where needed (a topic in CustomConversationTopic,
 * settings in CustomConversationBody), makes one call through c_2.s(), and returns the response's
 * data field. The methods share no state, so they can be called in any order. Callers chain
 * generateTopic or submitSettings with fetchSceneDetail, passing along the returned sceneId.
 * Nothing is caught here, so a failed call throws to the caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.CustomConversationBody
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import com.dorrinia.tantalk.model.scene.CustomConversationResult
import com.dorrinia.tantalk.model.scene.CustomConversationSetting
import com.dorrinia.tantalk.model.scene.CustomConversationTopic
import com.dorrinia.tantalk.model.scene.FetchRandomScenesTopicResult
import com.dorrinia.tantalk.model.scene.FetchCustomConversationListResult
import com.dorrinia.tantalk.model.scene.FetchCustomConversationSettingResult

class CustomConversationRemoteSource : BaseRepository() {
    suspend fun generateTopic(topic: String): CustomConversationResult {
        return c_2.s().createSceneFromTopic(CustomConversationTopic(topic)).data
    }

    /**
     * The result's sceneId is what fetchSceneDetail expects next.
     */
    suspend fun submitSettings(settings: List<CustomConversationSetting>): CustomConversationResult {
        return c_2.s().createCustomScene(
            CustomConversationBody.create(settings)
        ).data
    }

    suspend fun fetchSceneDetail(sceneId: String): CustomConversationDetail {
        return c_2.s().getCustomSceneDetail(sceneId).data
    }

    /**
     * page and pageSize pass through unchecked.
     */
    suspend fun fetchScenes(page: Int, pageSize: Int): FetchCustomConversationListResult {
        return c_2.s().getCustomSceneList(page, pageSize).data
    }

    suspend fun fetchSettings(): FetchCustomConversationSettingResult {
        return c_2.s().getCustomSceneSetting().data
    }

    suspend fun fetchRandomScenesTopic(): FetchRandomScenesTopicResult {
        return c_2.s().getRandomSceneTopic().data
    }
}
