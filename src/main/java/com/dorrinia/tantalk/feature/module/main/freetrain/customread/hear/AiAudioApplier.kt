/*
 * Copies AI audio URLs from a fetched model onto the view model's current sentences by matching
 * sentenceId, then persists them. Ids with no matching sentence are ignored.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.CustomReadHearUiModel
import com.dorrinia.tantalk.model.HearSentenceUiModel

internal class AiAudioApplier(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke(audioModel: CustomReadHearUiModel) {
        val sentences = viewModel.currentSentences()
        // If two sentences share an id, only the last one is kept in the map and updated.
        val audioById = sentences.associateBy(HearSentenceUiModel::sentenceId)
        audioModel.sentenceList.forEach { audio ->
            audioById[audio.sentenceId]?.aiAudioUrl = audio.aiAudioUrl
        }
        viewModel.persistSentences()
    }
}
