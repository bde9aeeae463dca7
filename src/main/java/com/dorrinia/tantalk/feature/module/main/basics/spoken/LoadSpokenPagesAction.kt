/*
 * Loads one page of spoken scenes for a language tag, resetting the loader first when asked, and
 * reports progress through that tag's status holder.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import com.dorrinia.tantalk.model.LoadStatus

/** 加载口语页面数据 */
internal class LoadSpokenPagesAction(
    private val model: SpokenViewModel,
    private val spokenTag: String,
    private val isReset: Boolean
) {
    suspend fun run() {
        // Does nothing when the tag has no status holder or page loader registered.
        val data = model.statusByTag[spokenTag] ?: return
        val loader = model.pageLoaderByTag[spokenTag] ?: return
        if (isReset) loader.reset()
        loader.loadNextPage(
            onStart = {
                data.value = LoadStatus.Loading
            },
            load = { page, size ->
                model.repository.fetchSpokenData(
                    label = model.spokenTypeId,
                    lang = spokenTag,
                    index = page,
                    size = size
                ).apply {
                    // Records for this tag whether scores exist, taken from the same response
                    // before its scene list is handed back to the loader.
                    model.enabledStates[spokenTag] = isScoresExist
                }.spokenSceneList
            },
            onEnd = {
                it.onSuccess {
                    data.value = LoadStatus.Success(Unit)
                }.onFailure {
                    // On failure, the error and this tag's status holder are passed on together.
                    androidx.media3.common.util.b_2.k(it, data)
                }
            },
        )
    }
}
