/*
 * Fetches the slang list for one type, stores it in app settings, then publishes the sentences of
 * the requested vocabulary entry to the view model.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import app.settings.AppSettings
import com.dorrinia.tantalk.model.FetchSlangResult

internal class FetchSlangDetail(
    private val viewModel: SlangViewModel,
    private val typeId: String,
    private val vocabularyId: String,
) {

    suspend operator fun invoke() {
        val data = com.bumptech.glide.c_2.s().getSlangList(typeId, null, null)
            .data as FetchSlangResult
        AppSettings.holder.get().setSlangData(data)
        // When no slang has this id, the sentence list keeps its previous value.
        data.slangList.find { it.id == vocabularyId }?.let {
            viewModel.sentencesMutable.value = it.sentenceList
        }
    }

}
