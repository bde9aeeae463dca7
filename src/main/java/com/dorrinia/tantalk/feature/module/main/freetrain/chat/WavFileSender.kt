/*
 * File callback that plays the given audio file through AudioPlayerManager. It uses the speed from
 * the view model's speed setting and passes on the context id and player callback.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import androidx.appcompat.app.AppCompatActivity
import audio.SpeedSetting
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateViewModel
import app.media.AudioPlayer
import app.media.AudioPlayerManager
import java.io.File

class WavFileSender(
    val activity: AppCompatActivity,
    val viewModel: BaseAndroidViewModel,
    val contextId: String?,
    val callback: AudioPlayer,
    val mode: Int
) : (File) -> Unit {
    override fun invoke(file: File) {
        val absolutePath = file.absolutePath
        // mode 0 is used by the chat screen, any other value by the evaluate screen
        when (mode) {
            0 -> {
                val speedSetting: SpeedSetting = (viewModel as ChatViewModel).speedSetting
                AudioPlayerManager.playFile(activity, absolutePath, speedSetting.getSpeed(), contextId, callback)
            }
            else -> {
                val speedSetting: SpeedSetting = (viewModel as EvaluateViewModel).speedSetting
                AudioPlayerManager.playFile(activity, absolutePath, speedSetting.getSpeed(), contextId, callback)
            }
        }
    }
}
