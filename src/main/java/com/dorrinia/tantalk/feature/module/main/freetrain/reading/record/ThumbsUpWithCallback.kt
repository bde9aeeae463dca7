/*
 * Sends a thumbs-up through the repository for the current daily sentence, then runs the hook;
 * failures propagate and skip it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

class ThumbsUpWithCallback(
    private val model: MyRecordViewModel,
    private val recordId: String,
    private val onSuccess: suspend () -> Unit
) {
    suspend operator fun invoke() {
        model.repository.sendThumbsUp(model.mReadingData.dailySentence.sentenceId, recordId)
        onSuccess.invoke()
    }

}
