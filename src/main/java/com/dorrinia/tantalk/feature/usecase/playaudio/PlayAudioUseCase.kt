/*
 * Maps an audio URL to a file named after its last path segment in the app cache's audio folder.
 * It downloads the file only when that file is missing, then gives the local path to
 * AudioPlayerManager. Both methods follow this flow; the listener gets onDownloadStart before a
 * download and onError if the download throws.
 */
package com.dorrinia.tantalk.feature.usecase.playaudio

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

import app.media.AudioPlayer
import app.media.AudioPlayerManager
import app.media.PlayParams

import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.feature.usecase.download.FileDownloader

import java.io.File

class PlayAudioUseCase {
    val downloader = FileDownloader()

    /** Play audio from URL with speed control. Downloads to cache if needed. */
    suspend fun playAudio(
        activity: AppCompatActivity,
        url: String,
        speed: Double = 1.0,
        audioId: String? = null,
        playListener: AudioPlayer? = null,
    ) {
        val fileName = Uri.parse(url).lastPathSegment
            ?: throw IllegalArgumentException("Malformed audio URL")
        val cacheDir = File(BaseApplication.instance.cacheDir.absolutePath + File.separator + "audio")
        if (!cacheDir.exists()) cacheDir.mkdirs()
        val localFile = cacheDir.resolve(fileName)

        if (!localFile.exists()) {
            // Playback stops before the wait for the download, so older audio does not keep
            // playing.
            AudioPlayerManager.stop()
            playListener?.onDownloadStart()
            try {
                downloader.download(url, localFile)
            } catch (e: Throwable) {
                playListener?.onError()
                // Rethrowing after notifying the listener passes the failure to the caller and
                // skips playback.
                throw e
            }
        }
        AudioPlayerManager.playFile(activity, localFile.absolutePath, speed, audioId, playListener)
    }

    /** Play audio from URL with the given params. Downloads to cache if needed. */
    suspend fun playCachedAudio(
        activity: AppCompatActivity,
        url: String,
        params: PlayParams,
    ) {
        val fileName = Uri.parse(url).lastPathSegment
            ?: throw IllegalArgumentException("Malformed audio URL")
        val cacheDir = File(BaseApplication.instance.cacheDir.absolutePath + File.separator + "audio")
        if (!cacheDir.exists()) cacheDir.mkdirs()
        val localFile = cacheDir.resolve(fileName)

        // On a cache hit, playback starts at once, with no stop call and no download callbacks.
        if (localFile.exists()) {
            AudioPlayerManager.playWithParams(activity, localFile.absolutePath, params)
        } else {
            AudioPlayerManager.stop()
            params.onPlayListener?.onDownloadStart()
            try {
                downloader.download(url, localFile)
            } catch (e: Throwable) {
                params.onPlayListener?.onError()
                throw e
            }
            AudioPlayerManager.playWithParams(activity, localFile.absolutePath, params)
        }
    }
}
