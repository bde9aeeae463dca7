/*
 * Fetches synthesized speech for one message through the streamSpeech call, saves the bytes to the
 * given file and then plays that file. The listener gets onStart before the request, and onStop on
 * each path that ends without playback: an unsuccessful response, a missing body or any thrown
 * error, which is then rethrown to the caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.model.MessageBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.AudioPlayerManager
import app.media.AudioPlayer

suspend fun ReportViewModel.DownloadAndPlayAudio(
    onPlayListener: AudioPlayer,
    messageId: String?,
    llmRecordId: String,
    file: File,
    activity: AppCompatActivity,
) {
    try {
        onPlayListener.onStart()
        val response = com.bumptech.glide.c_2.s().streamSpeech(
            MessageBody(
                conversationId = conversationId,
                messageId = messageId,
                llmRecordId = llmRecordId,
            )
        )
        if (response.isSuccessful) {
            val responseBody = response.body()?.byteStream()
            // A successful response without a body is handled like a failed one.
            if (responseBody == null) {
                onPlayListener.onStop()
                return
            }
            // Both the response stream and the file stream are closed here, even if the copy
            // throws. A failed copy removes the partially written file.
            try {
                com.blankj.utilcode.util.FileUtils.createOrExistsFile(file)
                val output = file.outputStream()
                responseBody.use { input ->
                    output.use { out ->
                        input.copyTo(out)
                    }
                }
            } catch (e: Throwable) {
                file.delete()
                throw e
            }
            withContext(Dispatchers.IO) {
                com.blankj.utilcode.util.FileUtils.notifySystemToScan(file.absolutePath)
            }
            // The file path is passed twice, and the playback speed is read from audioHelper at
            // the moment of this call.
            AudioPlayerManager.playFile(
                activity,
                file.absolutePath,
                audioHelper.getSpeed(),
                file.absolutePath,
                onPlayListener
            )
        } else {
            onPlayListener.onStop()
        }
    } catch (e: Throwable) {
        // Also reached when the copy fails, after the partial file has been deleted.
        onPlayListener.onStop()
        throw e
    }
}
