/*
 * Stores the given position and sentence id as the selection in the view model, then passes the
 * sentence and wavPath to uploadRecording.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.model.ReadSentenceUiModel

class SelectSentenceContinuation(
    private val model: CustomReadDetailViewModel,
    private val position: Int,
    private val sentence: ReadSentenceUiModel,
    private val wavPath: String
) {
    suspend operator fun invoke() {
        model.selectedPosition.value = position
        model.selectedSentenceId.value = sentence.sentenceId
        model.uploadRecording(sentence,wavPath)
    }
}
