package com.dorrinia.tantalk.feature.module.main.basics.spoken

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.FetchSpokenSentencesResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader

class SpokenDataSource : BaseRepository() {

    /**
     * index and size are passed on as given, null included; the response's data list is returned.
     */
    suspend fun fetchSpokenData(label: String, lang: String, index: Int?, size: Int?): FetchSpokenSentencesResult {
        return c_2.s().getSpokenSentences(label, lang, index, size).data
    }

    /** Loads the next page of scenes for one tag into its loader, posting the status. */
    suspend fun loadSpokenPages(
        typeId: String,
        tag: String,
        isReset: Boolean,
        status: MutableLiveData<LoadStatus<Unit>>?,
        loader: NumberPageLoader<Any>?,
    ) {
        if (status == null || loader == null) return
        if (isReset) loader.reset()
        loader.loadNextPage(
            onStart = { status.value = LoadStatus.Loading },
            load = { offset, limit -> fetchSpokenData(typeId, tag, offset, limit).spokenSceneList },
            onEnd = { result ->
                result.onSuccess { status.value = LoadStatus.Success(Unit) }
                    .onFailure { androidx.media3.common.util.b_2.k(it, status) }
            },
        )
    }
}
