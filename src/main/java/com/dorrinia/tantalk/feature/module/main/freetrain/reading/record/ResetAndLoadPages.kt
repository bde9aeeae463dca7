/*
 * Loads the next page of public recordings for the current daily sentence, optionally resetting
 * the page loader first, and publishes the load state to recordsData.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.model.LoadStatus

class ResetAndLoadPages(
    private val isReset: Boolean,
    private val model: MyRecordViewModel,
    private val sortType: String?
) {

    suspend operator fun invoke() {
        // Reset runs before loadNextPage so this load starts from the loader's freshly reset state
        // instead of continuing after earlier pages.
        if (isReset) {
            model.pageLoader.reset()
        }
        // Loading is set before the request; on success Success(Unit) is published, and on failure
        // the exception is published to recordsData.
        model.pageLoader.loadNextPage(
            { model.recordsData.value = LoadStatus.Loading },
            { page, pageSize ->
                ServiceLocator.tantalkApi().getPublicSentenceRecords(
                    model.mReadingData.dailySentence.sentenceId,
                    0,
                    pageSize,
                    page,
                    sortType,
                    1
                ).data.sentenceRecords
            },
            {
                // Only a status reaches recordsData: Success carries Unit, and for any one result
                // exactly one of these two branches fires.
                if (it.isSuccess) {
                    model.recordsData.value = LoadStatus.Success(Unit)
                }
                it.exceptionOrNull()?.let { model.recordsData.value = LoadStatus.Failure(it) }

            }
        )
    }
}
