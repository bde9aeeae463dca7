/*
 * Holds a sentence list so that a later no-argument call can load its id map. The work is
 * delegated entirely to the view model's loadSentenceIdMap.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.HearSentenceUiModel

internal class SentenceIdMapLoader(
    private val viewModel: CustomReadHearViewModel,
    private val sentences: List<HearSentenceUiModel>,
) {
    suspend operator fun invoke(): Map<String, Long> {
        return viewModel.loadSentenceIdMap(sentences)
    }
}
