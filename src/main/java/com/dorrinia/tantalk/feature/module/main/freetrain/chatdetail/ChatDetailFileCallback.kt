/*
 * Takes a file and plays its absolute path through AudioPlayerManager, tagging playback with name
 * as the audio id and sending play events to the supplied AudioPlayer listener.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayerManager
import app.media.AudioPlayer
import app.media.PlayParams
import java.io.File

class ChatDetailFileCallback(
    private val name: String,
    private val progressListener: AudioPlayer,
    private val activity: AppCompatActivity, private val type: Int
) : (File) -> Unit {
    override fun invoke(file: File) {
        val params = PlayParams(audioId = name, onPlayListener = progressListener)
        AudioPlayerManager.playWithParams(activity, file.absolutePath, params)
    }
}
