/*
 * Suspends to request AI-call authorization and returns the response data, which may be null.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.AiCallAuth

class DataLoader : BaseRepository() {
    suspend fun fetchData(): AiCallAuth? {
        return c_2.s().authAiCall().data
    }


}
