/*
 * Handles clicks in the polish panel, and the action number given to the constructor picks the
 * job. Action 0 launches the everyday or business polish fetch for the chat message. Action 1
 * starts or toggles the translation of the shown polish, and any other value plays the polish
 * audio. Each branch reads the fragment's view model and polishType at click time, so the listener
 * follows whatever type the fragment holds then. Network and audio work runs in coroutines
 * launched in the view model's scope, while the click only picks the path and sets shared view
 * model fields.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.media.AudioCache
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.basics.glossary.StateActionHandler
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState

class PolishClickListener(
    val fragment: PolishFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                when(fragment.polishType) {
                    PolishType.Everyday -> {
                        val viewModel = fragment.viewModel
                        // Without a message id nothing is launched, and the click is ignored.
                        fragment.viewModel.chatMessage.id?.let {
                            viewModel.launchInViewModelScope(EverydayPolishFetchContinuation(viewModel, it, null))
                        }
                    }
                    PolishType.Business -> {
                        val viewModel = fragment.viewModel
                        fragment.viewModel.chatMessage.id?.let {
                            viewModel.launchInViewModelScope(BusinessPolishFetchContinuation(viewModel, it, null))
                        }
                    }
                }
            }
            1 -> {
                // This branch only acts when a polish result already exists for the current type.
                // A result in the TRANSLATING state matches neither branch below and is only
                // redrawn.
                fragment.viewModel.getPolishResult(fragment.polishType)?.polish?.let {
                    if(it.translateState == TranslateState.NONE) {
                        val viewModel = fragment.viewModel
                        val type = fragment.polishType
                        // The callback writes state and text into `it`, the polish from
                        // getPolishResult, while the request is built from the polish stored in
                        // the message's evaluateData.
                        val callback = PolishTranslationCallback(it, fragment)
                        // The result to translate is taken from the current user's stored polish results
                        val polishResult = when (type) {
                            PolishType.Everyday -> viewModel.chatMessage.evaluateData.everyDayPolish
                            PolishType.Business -> viewModel.chatMessage.evaluateData.businessPolish
                        }
                        if (polishResult != null) {
                            viewModel.launchInScope(FetchPolishCoroutine(viewModel, polishResult, null), callback)
                        }
                    } else if(it.translateState == TranslateState.TRANSLATED) {
                        it.isShowTranslation = !it.isShowTranslation
                    }
                    // This runs in every state, so a flip of isShowTranslation shows at once.
                    fragment.updateTranslation(it)
                }
            }
            else -> {
                val polishResult = fragment.viewModel.getPolishResult(fragment.polishType)?.polish
                val viewModel = fragment.viewModel
                polishResult?.llmRecordId?.let { recordId ->
                    val activity = fragment.activity as? AppCompatActivity ?: return
                    val callback = StateActionHandler(fragment, 3)
                    // The cache path comes from the view model's currentText and the record id.
                    // The same absolute path is passed twice to playFile.
                    val targetFile = AudioCache.getConversationFile(viewModel.currentText, "$recordId")
                    if (targetFile.exists()) {
                        AudioPlayerManager.playFile(activity, targetFile.absolutePath, 1.0, targetFile.absolutePath, callback)
                    } else {
                        // A second tap while the job for this same file is still active cancels
                        // it, so the button works as a start/stop toggle. An active job for a
                        // different path falls through to the else branch.
                        if (viewModel.recordingJob?.isActive == true && viewModel.recordingPath == targetFile.absolutePath) {
                            viewModel.recordingJob?.cancel()
                        } else {
                            viewModel.stopPlayback()
                            // Storing the target path before the launch lets a later tap match
                            // this job by its path.
                            viewModel.recordingPath = targetFile.absolutePath
                            viewModel.recordingJob = viewModel.launchInViewModelScope(
                                DownloadAndPlayCoroutine(
                                    callback,
                                    viewModel,
                                    recordId,
                                    targetFile,
                                    activity,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
