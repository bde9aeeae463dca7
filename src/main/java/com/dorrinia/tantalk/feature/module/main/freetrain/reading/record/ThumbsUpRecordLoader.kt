/*
 * Pages through public sentence records for the current daily sentence in the same way as
 * AllRecordLoader. It passes 1 instead of 0 as the second query argument and reports status
 * through records. onEnd publishes a failure as Failure but does not rethrow it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.model.LoadStatus

class ThumbsUpRecordLoader(
    private val isReset: Boolean,
    private val model: ThumbsUpRecordViewModel,
    private val sortType: String?
) {
    suspend fun load() {
        // Unlike AllRecordLoader, a reset does not set Loading itself; that is left to onStart.
        if (isReset) {
            model.pageLoader.reset()
        }

        model.pageLoader.loadNextPage(
            onStart = {
                model.records.value = LoadStatus.Loading
            },

            load = { page, limit ->
                val sid = model.mReadingData.dailySentence.sentenceId

                val resp = com.bumptech.glide.c_2.s()
                    .getPublicSentenceRecords(sid, 1, limit, page, sortType, 0)

                resp.data.sentenceRecords
            },

            onEnd = { result ->
                result.onSuccess { records ->
                    model.records.value =
                        LoadStatus.Success(Unit)
                }
                result.onFailure { e ->
                    model.records.value = LoadStatus.Failure(e)
                }
            }
        )
    }
}
