/*
 * Downloads an audio file from a URL into an audio folder under the app cache, then hands it to
 * the view model's scope to download and play. The local file is named after the URL's last path
 * segment.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailFileCallback
import app.media.AudioPlayer
import java.io.File

internal suspend fun AmReadingViewModel.downloadAudioUrl(
    audioUrl: String,
    onPlayListener: AudioPlayer,
    activity: AppCompatActivity
) {
    val uri = Uri.parse(audioUrl)
    val name = requireNotNull(uri.lastPathSegment) { "Malformed audio URL" }

    val targetPath = "${BaseUtils.getApplicationInstance().cacheDir.absolutePath}${File.separator}audio"
    val audioFile = File(targetPath)
    // Creates the folder, and any missing parents, only on first use.
    if (!audioFile.exists()) {
        audioFile.mkdirs()
    }

    // Two URLs with the same last segment map to the same cached file.
    val file = File(audioFile, name)
    scope.downloadAndPlay(
        audioUrl, file,
        { com.bumptech.glide.c_2.s().downloadFile(audioUrl) },
        ChatDetailFileCallback(audioUrl, onPlayListener, activity, 1),
        onPlayListener
    )
}
