/*
 * Routes chat screen events to ChatActivity according to the kind code fixed at construction; each
 * call receives a single untyped argument. Each branch casts p1 to the type its kind expects, so
 * the wrong payload for a kind throws ClassCastException. Depending on the kind, a branch updates
 * views, launches view model or lifecycle coroutines, shows dialogs, or leaves the activity. Any
 * kind other than 0 to 19 expects an optional ChatMode.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.chatsetting.ChatSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.BusinessPolishFetchContinuation
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EverydayPolishFetchContinuation
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewActivity
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.ReportResult
import kotlinx.coroutines.launch
import org.slf4j.helpers.f_2
import java.util.Locale
import java.util.concurrent.TimeUnit

class ChatEventHandler(
    val activity: ChatActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> activity.binding.recordingLayout.voiceButton.sendLevel(p1 as Double)
            1 ->
                activity.binding.tvDisplayText.apply {
                    text = p1 as String?
                }
            // Both polish fetches run only when the user message has an id; the everyday fetch is
            // launched inside the same id check, so a message without an id starts neither.
            2 -> {
                p1 as ChatMessage.User
                activity.evaluateViewModel.apply {
                    p1.id?.run {
                        launchInViewModelScope(BusinessPolishFetchContinuation(this@apply, this))
                        activity.evaluateViewModel.run {
                            p1.id?.also {
                                launchInViewModelScope(EverydayPolishFetchContinuation(this@run, it))
                            }
                        }
                    }
                }
            }
            3 -> {
                activity.removeIncompleteMessages()
                f_2.q(
                    activity,
                    activity.getString(R.string.label_not_clearly_please_say_it_again),
                )
            }
            4 -> {
                activity.apply {
                    // lifecycleScope ties ChatLaunchTask to the activity's lifecycle, so the task
                    // is cancelled when the activity is destroyed.
                    lifecycleScope.launch(block = ChatLaunchTask(this@apply))
                }
            }
            5 -> {
                // runOnUiThread runs handleRetry immediately when already on the main thread;
                // otherwise it posts it there.
                activity.runOnUiThread(activity::handleRetry)
            }
            6 -> {
                p1 as Boolean
                // true clears the incomplete messages and the input field; false leaves the input
                // as typed and shows only the too-long label.
                if (p1) {
                    activity.apply {
                        removeIncompleteMessages()
                        binding.layoutTextInput.etMessage.text = null
                    }
                } else {
                    f_2.p(activity, R.string.label_text_is_too_long_please_send_it_in_parts)
                }
            }
            7 -> {
                activity.removeIncompleteMessages()
                f_2.p(activity, R.string.label_text_is_too_long_please_send_it_in_parts)
            }
            8 -> {
                // The flag resets isBlock on every AI message. true makes it false, so each row
                // offers the block action; false makes it null, which hides the block button.
                // notifyDataSetChanged then re-binds all rows so the change is drawn.
                p1 as Boolean
                val messageMap = activity.messageAdapter.items.filterIsInstance<ChatMessage.AI>()

                messageMap.forEach {
                    it.isBlock = if (p1) false else null
                }

                activity.messageAdapter.notifyDataSetChanged()
            }
            9 -> {
                ChatSettingDialogFragment().show(activity.supportFragmentManager, null)
            }
            10 -> {
                p1 as String
                activity.evaluateViewModel.currentText = p1
            }
            11 -> {
                (p1 as BottomDialogConfig?)
                    ?.also { config ->
                        if (activity.configDialog?.isVisible != true) {
                            activity.configDialog =
                                ConfigBottomDialogFragment().apply {
                                    val isSkipEnable = true

                                    arguments = Bundle().apply { putBoolean("KEY_IS_SKIP_ENABLE", isSkipEnable) }
                                    configDialogFragmentFactory = WebViewCallTask(config, this, 7)
                                    // Closing the dialog brings the keyboard back.
                                    dismissListener = {
                                        this@ChatEventHandler.activity.showKeyboard()
                                    }
                                }.also {
                                    it.show(activity.supportFragmentManager, null)
                                }
                        }

                        activity.chatViewModel.mutableProgress.value = null
                    }
            }
            12 -> {
                activity.apply {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
                    showVoiceInput()
                }
            }
            13 -> {
                activity.apply {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
                    f_2.p(this, R.string.label_there_was_an_during_recording)
                    chatViewModel.stopRecording()
                }
            }
            14 -> {
                activity.apply {
                    finish()
                }
            }
            15 -> {
                activity.apply {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
                    showVoiceInput()
                }
            }
            16 -> {
                activity.binding.rvMessages.apply {
                    // Removing the carousel listener before adding it back keeps it registered
                    // only once across the input-layout swap.
                    removeOnLayoutChangeListener(activity.carouselListener)
                    activity.binding.layoutVoiceInput.root.isVisible = false
                    activity.binding.layoutTextInput.root.isVisible = true
                    addOnLayoutChangeListener(activity.carouselListener)
                }

                // configDialog is dropped after dismissing it, so the activity no longer holds
                // this instance.
                activity.configDialog?.dismiss()
                activity.configDialog = null
            }
            17 -> {
                val user = p1 as ChatMessage.User
                // Messages are matched by tag, not id; when no item has the tag, indexOfFirst
                // gives -1 and nothing changes.
                val messageIndex =
                    activity.messageAdapter.items.indexOfFirst { it.tag == user.tag }

                messageIndex
                    .takeIf { it != -1 }
                    ?.also {
                        // The evaluation fields are copied onto the adapter's own item, and set at
                        // the same index makes the adapter refresh that row.
                        activity.messageAdapter.items[it].apply {
                            this as ChatMessage.User

                            evaluateState = user.evaluateState
                            evaluateData = user.evaluateData
                        }.also { message ->
                            activity.messageAdapter.set(it, message as ChatMessage.User)
                        }
                    }
            }
            18 -> {
                p1 as Int
                // Splits the seconds into whole minutes and leftover seconds. For example, 125
                // gives 2 and 5, shown as 02:05; past 99 minutes, the minutes field grows beyond
                // two digits.
                val minutes = TimeUnit.SECONDS.toMinutes(p1.toLong())
                val seconds = TimeUnit.SECONDS.toSeconds(p1.toLong()) - TimeUnit.MINUTES.toSeconds(minutes)
                activity.binding.recordingLayout.tvCountdown.text =
                    activity.getString(
                        R.string.format_tap_to_send_and_counting_down,
                        "%02d:%02d".format(
                            Locale.getDefault(),
                            minutes,
                            seconds,
                        ),
                    )
            }
            19 -> {
                p1 as ReportResult
                val reportId = p1.report.id
                val title = p1.report.title

                // The review screen receives the report's id and title as extras, and the chat
                // screen finishes so back navigation does not return to it.
                Intent(activity, TalkReviewActivity::class.java).apply {
                    putExtra("report_id", reportId)
                    putExtra("title", title)
                }.also {
                    activity.startActivity(it)
                    activity.finish()
                }
            }
            else -> {
                // Kinds outside 0 to 19 treat p1 as an optional ChatMode: a non-null one sends
                // empty message 0 to messageHandler, and null does nothing.
                p1 as ChatMode?

                p1?.apply {
                    activity.messageHandler.sendEmptyMessage(0)
                }
            }
        }
    }
}
