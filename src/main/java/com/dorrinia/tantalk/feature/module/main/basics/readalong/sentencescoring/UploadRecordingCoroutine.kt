package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

class UploadRecordingCoroutine(
    private val model: SentenceScoringViewModel,
    private val sentenceId: String,
    private val vocTypeId: String,
    private val vocId: String,
    private val wavPath: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // This is set before the upload, so observers can mark the sentence as pending while the
        // request runs.
        model.currentSentenceId.value = sentenceId
        val result = runCatching {
            model.repository.uploadRecording(vocTypeId, vocId, sentenceId, wavPath)
        }
        if (result.isSuccess) {
            model.scoreData.value = result.getOrThrow().data
        }
        // On failure the sentence id is published as an error and the exception is thrown again,
        // so the launching scope still sees it.
        result.exceptionOrNull()?.let { t ->
            model.errorSentenceId.value = sentenceId
            throw t
        }
    }
}
