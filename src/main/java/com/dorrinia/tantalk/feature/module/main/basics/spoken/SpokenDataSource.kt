/*
 * Fetches one page of spoken sentences for a label and language through the service returned by
 * c_2.s(), and returns only the response's data.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.FetchSpokenSentencesResult

class SpokenDataSource : BaseRepository() {

    suspend fun fetchSpokenData(label: String, lang: String, index: Int?, size: Int?): FetchSpokenSentencesResult {
        return c_2.s().getSpokenSentences(label, lang, index, size).data
    }
}
