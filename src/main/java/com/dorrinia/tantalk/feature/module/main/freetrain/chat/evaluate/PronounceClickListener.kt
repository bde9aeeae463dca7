/*
 * Handles clicks on the pronunciation result, and the action number picks the job. Action 0 opens
 * the selected word in an online dictionary, 1 replays the message's recording, and 2 plays the
 * message audio through the view model's recordController. Action 3, or any other value, opens a
 * PhoneticVideoFragment for the chip checked in group A or group B. The playback branches pass a
 * PronounceStateController built with their own action number as the player callback. The two
 * video branches differ only in which chip group they read.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import app.media.AudioCache
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.basics.glossary.PhoneticVideoFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.WavFileSender
import support.TextShareUtil
import java.io.File

class PronounceClickListener(
    val fragment: PronounceLoadedFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.activity?.let {
                    TextShareUtil.openOnlineDict(it, fragment.selectedWord.vocabulary)
                }
            }
            1 -> {
                // Reading value makes the lazy view model initialize if it has not done so yet.
                val viewModel = fragment.viewModelLazy.value
                val activity = fragment.activity as? AppCompatActivity ?: return
                val requestCallback = PronounceStateController(fragment, 1)
                // Nothing plays without a displayId, which is also handed to playFile and to the
                // coroutine.
                viewModel.chatMessage.displayId?.let {
                    val recordingFilePath = viewModel.chatMessage.recordingFilePath
                    // A stored local path takes priority over the URL. If the path is set but the
                    // file no longer exists, playback is reset and nothing plays, with no fallback
                    // to recordingUrl.
                    if(recordingFilePath != null) {
                        viewModel.resetPlayback()
                        val recordingFile = File(recordingFilePath)
                        if (recordingFile.exists()) {
                            AudioPlayerManager.playFile(activity, recordingFile.absolutePath, 1.0, it, requestCallback)
                        }
                    } else {
                        viewModel.chatMessage.recordingUrl?.let { recordingUrl ->
                            viewModel.resetPlayback()
                            // Without a local path, the audio is fetched from recordingUrl in the
                            // view model scope.
                            viewModel.launchInViewModelScope(PlayMessageAudioCoroutine(viewModel, activity, recordingUrl, it, requestCallback, null))
                        }
                    }
                }
            }
            2 -> {
                val viewModel = fragment.viewModelLazy.value
                val activity = fragment.activity as? AppCompatActivity ?: return
                val requestCallback = PronounceStateController(fragment, 2)
                val id = viewModel.chatMessage.displayId
                val targetFile = AudioCache.getConversationFile(viewModel.conversationId, id.plus(""))
                // recordController.play gets the cache file derived from conversationId and the
                // message id, a FetchMessageCoroutine and a WavFileSender, all sharing the same
                // requestCallback.
                viewModel.recordController.play(id, targetFile, FetchMessageCoroutine(viewModel, id, null, null), WavFileSender(activity, viewModel, id, requestCallback, 1), requestCallback)
            }
            3 -> {
                // Stop any running playback before opening the phonetic video
                AudioPlayerManager.audioId = null
                AudioPlayerManager.timer?.cancel()
                AudioPlayerManager.timer = null
                AudioPlayerManager.listener?.onStop()
                AudioPlayerManager.player?.stop()
                val checkedChip = fragment.binding.phoneticChipsA.findViewById<Chip>(
                    fragment.binding.phoneticChipsA.checkedChipId
                )
                // The position of the checked chip among the group's children is used as the index
                // into ipaList, so the chips must be laid out in the same order as ipaList.
                val indexOf = fragment.binding.phoneticChipsA.children.indexOf(checkedChip)
                fragment.selectedWord.ipaList?.get(indexOf)?.let {
                    val videoUrl = it.videoUrl
                    val audioUrl = it.audioUrl
                    val suggestions = it.suggestion
                    val phoneticVideoFragment = PhoneticVideoFragment()
                    val bundle = Bundle()
                    // The two URLs and the suggestion text reach PhoneticVideoFragment as string
                    // arguments under these keys. Showing it on childFragmentManager ties the
                    // dialog to this fragment.
                    bundle.putString("KEY_VIDEO_URL", videoUrl)
                    bundle.putString("KEY_PHONETIC_URL", audioUrl)
                    bundle.putString("KEY_SUGGESTIONS", suggestions)
                    phoneticVideoFragment.arguments = bundle
                    phoneticVideoFragment.show(
                        fragment.childFragmentManager,
                        null
                    )
                }
            }
            else -> {
                // Stop any running playback before opening the phonetic video
                AudioPlayerManager.audioId = null
                AudioPlayerManager.timer?.cancel()
                AudioPlayerManager.timer = null
                AudioPlayerManager.listener?.onStop()
                AudioPlayerManager.player?.stop()
                val checkedChip = fragment.binding.phoneticChipsB.findViewById<Chip>(
                    fragment.binding.phoneticChipsB.checkedChipId
                )
                // This is the same lookup as the previous branch, but against phoneticChipsB.
                val indexOf = fragment.binding.phoneticChipsB.children.indexOf(checkedChip)
                fragment.selectedWord.ipaList?.get(indexOf)?.let {
                    val videoUrl = it.videoUrl
                    val audioUrl = it.audioUrl
                    val suggestions = it.suggestion
                    val phoneticVideoFragment = PhoneticVideoFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_VIDEO_URL", videoUrl)
                    bundle.putString("KEY_PHONETIC_URL", audioUrl)
                    bundle.putString("KEY_SUGGESTIONS", suggestions)
                    phoneticVideoFragment.arguments = bundle
                    phoneticVideoFragment.show(
                        fragment.childFragmentManager,
                        null
                    )
                }
            }
        }
    }
}
