/*
 * Writes fetched translations onto the view model's current sentences by matching sentenceId, then
 * marks translationStatus as successful. Unlike the AI audio path, it does not persist the
 * sentences.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.CustomReadHearUiModel
import com.dorrinia.tantalk.model.HearSentenceUiModel
import com.dorrinia.tantalk.model.LoadStatus

internal class TranslationApplier(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke(translationModel: CustomReadHearUiModel) {
        val sentences = viewModel.currentSentences()
        val translationById = sentences.associateBy(HearSentenceUiModel::sentenceId)
        translationModel.sentenceList.forEach { translation ->
            translationById[translation.sentenceId]?.translation = translation.translation
        }
        viewModel.translationStatus.value = LoadStatus.Success(Unit)
    }
}
