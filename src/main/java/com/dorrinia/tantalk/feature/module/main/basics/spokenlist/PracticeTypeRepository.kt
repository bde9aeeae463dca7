/*
 * Fetches the practice types for one PracticeType through a shared call and returns the data field
 * of that call's result.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.FetchPracticeTypesResult
import com.dorrinia.tantalk.model.PracticeType

class PracticeTypeRepository : BaseRepository() {
    suspend fun fetchPracticeTypes(type: PracticeType): FetchPracticeTypesResult {
        return com.bumptech.glide.c_2.s().getPracticeTypes(type).data
    }
}
