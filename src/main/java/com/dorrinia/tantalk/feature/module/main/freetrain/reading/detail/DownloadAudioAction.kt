/*
 * Downloads the audio, posts AudioLoadSuccess on completion, or posts AudioFailure and then
 * rethrows the original error.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import java.io.File

suspend fun AmReadingDetailViewModel.downloadAudio(input: String, audioFile: File) {
    try {
        downloadUseCase.download(input, audioFile)
    } catch (e: Throwable) {
        dialogConfigData.value = AudioFailure(audioFile)
        throw e
    }
    dialogConfigData.value = AudioLoadSuccess(audioFile, input)
}
