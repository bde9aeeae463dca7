/*
 * Plays an audio file, downloading it first when it is not already on disk. Only one download job
 * is tracked at a time. A new play call cancels any running download, waits for it to finish, then
 * starts its own. On success the file path is stored in lastAudioPath and onPlay runs on the main
 * thread. The optional callback hears about the start, end and non-cancellation errors of each
 * download.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import app.media.AudioPlayer as AudioPlayerCallback
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPlayer(private val coroutineScope: CoroutineScope) {
    private var job: Job? = null
    private var currentKey: String? = null
    private val repository = ReadingFileRepository()

    fun play(
        key: String,
        file: File,
        onDownload: suspend () -> Response<ResponseBody>,
        onPlay: (File) -> Unit,
        callback: AudioPlayerCallback?
    ) {
        if (file.exists()) {
            onPlay(file)
            return
        }
        // A repeat call for the key that is already downloading cancels that download and returns,
        // so a second tap acts as a cancel. A call for a different key cancels the old download
        // and goes on.
        if (job?.isActive == true) {
            job?.cancel()
            if (currentKey == key) return
        }
        currentKey = key
        coroutineScope.launch {
            // Let the previous (cancelled) download finish before starting a new one.
            kotlin.runCatching { job?.join() }
            // The inner launch is what job tracks, so a later play or stop cancels only the
            // download itself.
            job = launch {
                callback?.onDownloadStart()
                val result = repository.downloadFile(file, onDownload)
                if (result.isSuccess) {
                    val newFile = result.getOrThrow()
                    cacheAudioPath(newFile.absolutePath)
                    withContext(Dispatchers.Main) {
                        onPlay(newFile)
                    }
                }
                // A cancelled download ends without onError being called.
                val error = result.exceptionOrNull()
                if (error != null && error !is CancellationException) {
                    callback?.onError()
                }
            }
            // Fires after success, failure or cancellation, so onDownloadEnd always balances
            // onDownloadStart.
            job?.invokeOnCompletion { callback?.onDownloadEnd() }
        }
    }

    /** Path of the last file this player downloaded. */
    var lastAudioPath: String? = null
        private set

    private fun cacheAudioPath(path: String) {
        lastAudioPath = path
    }

    /**
     * Cancelling still triggers the completion handler, so the callback receives onDownloadEnd.
     */
    fun stop() {
        currentKey = null
        job?.cancel()
    }
}
