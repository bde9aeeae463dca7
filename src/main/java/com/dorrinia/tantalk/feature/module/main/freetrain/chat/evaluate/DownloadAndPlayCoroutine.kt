/*
 * Streams speech audio for the view model's current text into a local file and then plays it,
 * reporting through an AudioPlayer listener. The suspend extension does the work and the class
 * wraps it as a launchable block. onStart is called before the request. onStop is called on an
 * unsuccessful response or on any thrown error, and in the error case the file is deleted and the
 * error rethrown.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.model.MessageBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.AudioPlayer
import app.media.AudioPlayerManager
import java.io.File
import java.io.FileOutputStream

suspend fun EvaluateViewModel.downloadAndPlayCoroutine(
    onPlayListener: AudioPlayer,
    llmRecordId: String,
    audio: File,
    activity: AppCompatActivity
) {
    try {
        onPlayListener.onStart()
        // The request pairs currentText with chatMessage.id and llmRecordId; currentText and
        // chatMessage are read from the view model when this line runs.
        val response = com.bumptech.glide.c_2.s().streamSpeech(
            MessageBody(
                currentText,
                chatMessage.id,
                llmRecordId,
            )
        )
        if (response.isSuccessful) {
            // The target file is written even when the response has no body
            response.body()?.byteStream().use { inputStream ->
                com.blankj.utilcode.util.FileUtils.createOrExistsFile(audio)
                FileOutputStream(audio).use { outputStream ->
                    inputStream?.copyTo(outputStream)
                }
            }
            // Only the scan notification is moved to the IO dispatcher; the copy above runs on the
            // caller's dispatcher.
            withContext(Dispatchers.IO) { com.blankj.utilcode.util.FileUtils.notifySystemToScan(audio.absolutePath) }
            // The same absolute path is passed for both string arguments.
            AudioPlayerManager.playFileWithAudioId(
                activity,
                audio.absolutePath,
                audio.absolutePath,
                onPlayListener
            )
        } else onPlayListener.onStop()
    } catch (cause: Throwable) {
        // A partly written file would be taken for a cached one, so it is removed.
        audio.delete()
        onPlayListener.onStop()
        // Rethrowing after cleanup lets the launching scope still see the failure or cancellation.
        throw cause
    }
}

/** Launch block: runs downloadAndPlayCoroutine above. */
class DownloadAndPlayCoroutine(
    private val onPlayListener: AudioPlayer,
    private val viewModel: EvaluateViewModel,
    private val llmRecordId: String,
    private val audio: File,
    private val activity: AppCompatActivity,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.downloadAndPlayCoroutine(onPlayListener, llmRecordId, audio, activity)
    }
}
