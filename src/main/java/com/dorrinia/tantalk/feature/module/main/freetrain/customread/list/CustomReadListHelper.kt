package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository

/**
 * Only the data field of the response is returned, and the wrapper is dropped.
 */
class CustomReadListHelper : BaseRepository() {

    /** Loads the detail of the practice with the given [id] and returns the response data. */
    suspend fun getDiyPracticeDetail(id: String) = c_2.s().getDiyPracticeDetail(id).data
}
