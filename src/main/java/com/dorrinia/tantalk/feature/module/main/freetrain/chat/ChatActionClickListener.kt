/*
 * Handles clicks on the chat screen's controls, choosing what to do from an integer action code
 * fixed when the listener is built. Each branch runs with the ChatActivity as receiver, so it uses
 * that activity's binding, message adapter and chat view model directly. Several branches stop
 * early when checkBusyState or checkErrorState returns false. The playback-stopping branches first
 * clear AudioPlayerManager's shared state and then go on or start recording. Any code outside 0 to
 * 10 launches a ReportLoader in the view model's scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.view.View
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import app.settings.AppSettings
import com.dorrinia.tantalk.feature.module.url.UrlActivity

class ChatActionClickListener(
    private val activity: ChatActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.apply {
            when (action) {
                0 -> {
                    // The subscription page lives on the dev host while the app talks to the dev backend
                    val url =
                        (if (AppSettings.instance.host == "https://api-dev.example") "https://dev.example/projects" else "https://app.example/projects") +
                            "/tan-talk" + "/subscription"
                    UrlActivity.start(activity, "", url)
                }

                1 -> {
                    if (!checkBusyState()) {
                        return
                    }
                    // last() needs a non-empty item list, and only the newest message may be
                    // answered.
                    val chatMessage = messageAdapter.items.last()
                    if (chatMessage !is ChatMessage.AI || chatMessage.messageState is MessageState.Failed || chatMessage.messageState == MessageState.Waiting ||
                        chatMessage.messageState is MessageState.Sending && (chatMessage.messageState as MessageState.Sending).state == SendState.SENDING
                    ) { // 不是AI消息 或者 发生错误 或者 等待下一个消息 或者 AI消息未发送完毕
                        org.slf4j.helpers.f_2.q(this, getString(R.string.label_no_answerable_new_message_yet))
                        return
                    }

                    // The latest Help item is re-bound before a new help request, so its row
                    // redraws. indexOf finds it because lastOrNull just returned it.
                    val helpMessage = messageAdapter.items.lastOrNull { it is ChatMessage.Help }
                    if (helpMessage != null) {
                        messageAdapter.notifyItemChanged(
                            messageAdapter.items.indexOf(helpMessage),
                        )
                    }

                    // A null content2 is sent as an empty string.
                    chatViewModel.requestHelp(chatMessage.content2 ?: "", null)
                }

                2 -> {
                    if (!checkBusyState()) {
                        return
                    }
                    // A review needs at least 5 user messages. For example, with 3 sent, the
                    // message reports 5 - 3 = 2 still needed.
                    if (messageAdapter.countUserMessages() >= 5) {
                        showEndConversationDialog()
                    } else {
                        org.slf4j.helpers.f_2.q(
                            this,
                            getString(
                                R.string.format_remain_items_to_generate_talk_review,
                                5 - messageAdapter.countUserMessages(),
                            ),
                        )
                    }
                }

                3 -> {
                    // Switches from voice input to text input and opens the keyboard. Action 4 is
                    // the reverse.
                    binding.layoutVoiceInput.root.visibility = View.GONE
                    binding.layoutTextInput.root.visibility = View.VISIBLE
                    showKeyboard()
                }

                4 -> {
                    binding.layoutVoiceInput.root.visibility = View.VISIBLE
                    binding.layoutTextInput.root.visibility = View.GONE
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
                }

                5 -> {
                    // Back is ignored while the recognizer is recording.
                    if (!chatViewModel.recognizer.isRecording) {
                        handleBackPressed()
                    }
                }

                6 -> {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
                    if (chatViewModel.recognizer.isRecording) {
                        return
                    }
                    // Stops playback in order: forget the audio id, cancel and drop the timer,
                    // tell the listener, then stop the player.
                    AudioPlayerManager.audioId = null
                    AudioPlayerManager.timer?.cancel()
                    AudioPlayerManager.timer = null

                    AudioPlayerManager.listener?.onStop()

                    AudioPlayerManager.player?.stop()
                    chatViewModel.continueConversation()
                }

                7 -> {
                    AudioPlayerManager.audioId = null
                    AudioPlayerManager.timer?.cancel()
                    AudioPlayerManager.timer = null

                    AudioPlayerManager.listener?.onStop()

                    AudioPlayerManager.player?.stop()
                    val message = getString(R.string.label_microphone_permissions_spoken_tips)
                    // Playback is already stopped even when the permission, error or busy checks
                    // abort here.
                    if (!AudioPlayerManager.requestRecordPermission(activity, message)) {
                        return
                    }
                    if (!checkErrorState()) {
                        return
                    }
                    if (!checkBusyState()) {
                        return
                    }

                    chatViewModel.readingEngine.stop()

                    // Removing the listener before re-adding it keeps a single registration across
                    // repeated recordings.
                    binding.rvMessages.removeOnLayoutChangeListener(carouselListener)
                    binding.layoutVoiceInput.root.visibility = View.GONE
                    binding.recordingLayout.root.visibility = View.VISIBLE
                    binding.rvMessages.addOnLayoutChangeListener(carouselListener)

                    binding.recordingLayout.tvCountdown.text = null
                    // These callbacks post ChatActionRunnable codes 5 and 4 to the UI thread.
                    chatViewModel.startRecording(
                        ChatLazyProvider(activity, 11),
                        ChatLazyProvider(activity, 12),
                    )
                }

                8 -> {
                    chatViewModel.stopRecording()
                }

                9 -> {
                    // Unfinished messages are removed before the view model cancels the recording.
                    removeIncompleteMessages()
                    chatViewModel.cancelRecording()
                }

                10 -> {
                    finish()
                }

                else -> {
                    com.dorrinia.tantalk.core.base.launchInViewModelScope(chatViewModel, ReportLoader(chatViewModel))
                }
            }
        }
    }
}
