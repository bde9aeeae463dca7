/*
 * Stores the newly chosen voice id through the settings use case, then deletes the cache folder
 * under conversation that is named after the view model's current text.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.core.base.BaseApplication
import java.io.File

class DeleteVoiceCacheJob(private val viewModel: ChatViewModel, private val newVoiceNameId: String) :
    ViewModelJob {

    override suspend fun run() {
        // runCatching swallows any exception, so a failed voice id write also skips the folder
        // deletion.
        runCatching {
            viewModel.appSettingUseCase.updateTalkVoiceId(newVoiceNameId)
            val conversationDir =
                File("${BaseApplication.instance.cacheDir.absolutePath}${File.separator}conversation${File.separator}${viewModel.getCurrentText()}")
            // The folder is deleted only when it exists, so a missing folder does nothing.
            conversationDir.takeIf { it.exists() }?.absolutePath?.let {
                FileUtils.delete(FileUtils.getFileByPath(it))
            }
        }

    }

}
