/*
 * Runs one of several chat-screen UI steps on the activity, chosen by an integer code. The codes
 * cover setting how the message list stacks, raising the keyboard and scrolling down, hiding the
 * keyboard to start an answer, scrolling to the last message, and starting a recording. The with
 * block lets each branch reach the activity's binding, view model and helpers directly. The
 * runnable holds nothing but the activity and the code, so running it twice repeats the same step.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.core.extension.keepScreenOn

/**
 * ChatActivity 中按 [action] 区分的一次性 Runnable 任务。
 */
internal class ChatActionRunnable(
    private val activity: ChatActivity,
    private val action: Int,
) : Runnable {
    override fun run() {
        with(activity) {
            when (action) {
                // 根据可见项决定列表是否 stackFromEnd
                0 -> {
                    val lm = binding.rvMessages.layoutManager as LinearLayoutManager
                    // An empty list must not stack from its end, so the flag is cleared and the
                    // visibility checks are skipped. A missing adapter makes this test false, and
                    // the checks then run.
                    if (binding.rvMessages.getAdapter()?.itemCount == 0) {
                        lm.stackFromEnd = false
                        return
                    }
                    val firstCompletelyVisible = lm.findFirstCompletelyVisibleItemPosition()
                    val lastCompletelyVisible = lm.findLastCompletelyVisibleItemPosition()
                    val atTheEndAndScrollDown =
                        firstCompletelyVisible == 0 && lastCompletelyVisible == concatAdapter.adapter.itemCount - 1
                    val atTheTopAndScrollUp =
                        firstCompletelyVisible <= 0
                    // The first case already needs position 0 to be fully visible, so this is true
                    // only when the first fully visible position is above 0. With item 3 at the
                    // top it is true. A 0, or -1 when no item is fully visible, gives false.
                    val shouldStackFromEnd =
                        !(atTheEndAndScrollDown || atTheTopAndScrollUp)
                    if (lm.stackFromEnd != shouldStackFromEnd) {
                        lm.stackFromEnd = shouldStackFromEnd
                    }
                }

                // 软键盘未显示时拉起软键盘，然后滚动到底部
                1 -> {
                    // toggleSoftInput flips the keyboard, so it is called only while the keyboard
                    // is hidden, where it acts as a show. The service lookup may yield null, hence
                    // the safe call.
                    if (!KeyboardUtils.isSoftInputVisible(activity)) {
                        val inputManager = Utils.getApp()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        inputManager?.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY,
                        )
                    }
                    // The scroll runs whether or not the keyboard was just raised.
                    scrollToBottom()
                }

                // 收起键盘并开始回答
                2 -> {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
                    showLoadingView()
                    chatViewModel.startAnswering()
                    removeIncompleteMessages()
                }

                // 滚动到最后一条消息
                3 -> {
                    val lm = binding.rvMessages.layoutManager as LinearLayoutManager
                    val lastCompletelyVisibleItem =
                        lm.findLastCompletelyVisibleItemPosition()
                    val messageSize = concatAdapter.adapter.itemCount
                    // True when the last message is not fully visible. Together with an attached
                    // last view, it picks the instant offset scroll over the smooth one.
                    val isPositionChanged = lastCompletelyVisibleItem != messageSize - 1
                    val lastView = lm.findViewByPosition(messageSize - 1)
                    if (lastView != null && isPositionChanged) {
                        // The height includes top and bottom margins so the offset below covers
                        // the item's whole slot.
                        var lastItemHeight = lastView.height
                        val layoutParams =
                            lastView.layoutParams as? ViewGroup.MarginLayoutParams
                        if (layoutParams != null) {
                            lastItemHeight += layoutParams.topMargin
                        }
                        val layoutParams2 =
                            lastView.layoutParams as? ViewGroup.MarginLayoutParams
                        if (layoutParams2 != null) {
                            lastItemHeight += layoutParams2.bottomMargin
                        }
                        // 最后一条比列表高时，使其底部与列表底部对齐
                        var offset = 0
                        // Example: a 1000 px list with 20 px top and bottom padding and a 1300 px
                        // item gives offset 1000 - 40 - 1300 = -340. The item's bottom then meets
                        // the padded bottom, while shorter items keep offset 0 and start at the
                        // top.
                        if (lastItemHeight > binding.rvMessages.height) {
                            offset =
                                -lastItemHeight - binding.rvMessages.paddingBottom - binding.rvMessages.paddingTop + binding.rvMessages.height
                        }
                        lm.scrollToPositionWithOffset(messageSize - 1, offset)
                    } else {
                        // Reached when the last item's view is not laid out or is already fully
                        // visible. The layout manager then scrolls there smoothly.
                        lm.smoothScrollToPosition(
                            binding.rvMessages,
                            null,
                            messageSize - 1,
                        )
                    }
                }

                // 切换到语音模式后，收起键盘并开始回答
                4 -> {
                    // The only difference from code 2 is this switch to voice mode first.
                    scrollToVoiceMode()
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
                    showLoadingView()
                    chatViewModel.startAnswering()
                    removeIncompleteMessages()
                }

                // 开始录音
                else -> {
                    // Every code other than 0 to 4 lands here. The screen is kept on before the
                    // view model's recording state and its recording helper start.
                    keepScreenOn()
                    chatViewModel.startRecording()
                    chatViewModel.recordingHelper.start()
                }
            }
        }
    }
}
