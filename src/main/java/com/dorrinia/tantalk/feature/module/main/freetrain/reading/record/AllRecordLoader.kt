/*
 * Loads pages of public sentence records for the current daily sentence and publishes the load
 * state to the view model's recordsData. A reset first clears pageLoader and sets Loading.
 * loadNextPage then drives three callbacks: onStart marks Loading, load fetches one page using the
 * page number and limit, and onEnd publishes Success or Failure.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.model.LoadStatus

class AllRecordLoader(
    private val isReset: Boolean,
    private val model: AllRecordViewModel,
    private val sortType: String?
) {
    suspend fun load() {

        if (isReset) {
            model.pageLoader.reset()
            // Loading is set here as well as in onStart, so the loading state shows as soon as a
            // reset happens.
            model.recordsData.value = LoadStatus.Loading
        }

        model.pageLoader.loadNextPage(
            /** 获取下一页的处理*/
            onStart = {
                model.recordsData.value = LoadStatus.Loading
            },

            /** 网络请求*/
            load = { page, limit ->

                val sourceId = model.mReadingData.dailySentence.sentenceId
                val resp = com.bumptech.glide.c_2.s().getPublicSentenceRecords(
                    sourceId,
                    0, limit, page, sortType, 0
                )

                resp.data.sentenceRecords
            },

            /** 请求后后续处理*/
            onEnd = { result ->
                result.onSuccess { records ->
                    model.recordsData.value =
                        LoadStatus.Success(Unit)
                }
                result.onFailure { e ->
                    model.recordsData.value = LoadStatus.Failure(e)
                    // the failure is passed on to the caller after being published
                    throw e
                }
            }
        )
    }
}
