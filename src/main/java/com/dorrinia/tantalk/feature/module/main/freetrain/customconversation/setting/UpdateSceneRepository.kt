/*
 * Updates one scene by id with the given body as a suspend call, returning only the data part of
 * the response.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.scene.UpdateSceneBody

class UpdateSceneRepository: BaseRepository() {

    suspend fun updateScene(sceneId: String, requestBody: UpdateSceneBody) =
        com.bumptech.glide.c_2.s().updateScene(sceneId, requestBody).data
}
