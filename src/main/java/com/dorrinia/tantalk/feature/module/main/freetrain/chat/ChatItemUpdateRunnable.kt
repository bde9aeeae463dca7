/*
 * Applies one playback-state change to the message at a list position, chosen by an integer code.
 * Codes 0 to 5 act on AI messages, 6 to 8 on help messages, and 9 and above on user messages. Each
 * branch casts with as?, so an item of another type at that position stays as it is. Most branches
 * change the object the adapter already holds and pass that same object to updateItem. Codes 3 to
 * 5 pass a copy instead and leave the held instance untouched.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import androidx.lifecycle.Lifecycle

/**
 * 按 [action] 更新消息列表中 [position] 处消息播放状态的一次性 Runnable 任务。
 */
internal class ChatItemUpdateRunnable(
    private val activity: ChatActivity,
    private val position: Int,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            // Codes 0, 1 and 2 move an AI message to LOADING, END and START.
            0 -> {
                val aiMessage = activity.messageAdapter.items[position] as? ChatMessage.AI
                if (aiMessage != null) {
                    aiMessage.prState = PlayState.LOADING
                    activity.messageAdapter.updateItem(position, aiMessage)
                }
            }

            1 -> {
                val aiMessage = activity.messageAdapter.items[position] as? ChatMessage.AI
                if (aiMessage != null) {
                    aiMessage.prState = PlayState.END
                    activity.messageAdapter.updateItem(position, aiMessage)
                }
            }

            2 -> {
                val aiMessage = activity.messageAdapter.items[position] as? ChatMessage.AI
                if (aiMessage != null) {
                    aiMessage.prState = PlayState.START
                    activity.messageAdapter.updateItem(position, aiMessage)
                }
            }

            // Codes 3 and 5 match codes 1 and 2 but work through a copy, so anything still holding
            // the old AI object keeps seeing its previous state.
            3 -> {
                val aiMessage = activity.messageAdapter.items[position] as? ChatMessage.AI
                if (aiMessage != null) {
                    activity.messageAdapter.updateItem(
                        position,
                        aiMessage.copy(prState = PlayState.END)
                    )
                }
            }

            // 仅在界面处于 RESUMED 时更新
            4 -> {
                // Below RESUMED the update is dropped, not deferred, and the item keeps its old
                // state until another update arrives.
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
                val aiMessage = activity.messageAdapter.items[position] as? ChatMessage.AI
                if (aiMessage != null) {
                    activity.messageAdapter.updateItem(
                        position,
                        aiMessage.copy(prState = PlayState.LOADING)
                    )
                }
            }

            5 -> {
                val aiMessage = activity.messageAdapter.items[position] as? ChatMessage.AI
                if (aiMessage != null) {
                    activity.messageAdapter.updateItem(position, aiMessage.copy(prState = PlayState.START))
                }
            }

            6 -> {
                // Codes 6 to 8 give help messages the same LOADING, END and START steps that codes
                // 0 to 2 give AI messages.
                val helpMessage = activity.messageAdapter.items[position] as? ChatMessage.Help
                if (helpMessage != null) {
                    helpMessage.prState = PlayState.LOADING
                    activity.messageAdapter.updateItem(position, helpMessage)
                }
            }

            7 -> {
                val helpMessage = activity.messageAdapter.items[position] as? ChatMessage.Help
                if (helpMessage != null) {
                    helpMessage.prState = PlayState.END
                    activity.messageAdapter.updateItem(position, helpMessage)
                }
            }

            8 -> {
                val helpMessage = activity.messageAdapter.items[position] as? ChatMessage.Help
                if (helpMessage != null) {
                    helpMessage.prState = PlayState.START
                    activity.messageAdapter.updateItem(position, helpMessage)
                }
            }

            9 -> {
                // Codes 9 and 10 switch the user message's recording-playback flag off and on.
                // That flag is separate from prState, which codes 11, 12 and the fallback set.
                val userMessage = activity.messageAdapter.items[position] as? ChatMessage.User
                if (userMessage != null) {
                    userMessage.isPlayingRecording = false
                    activity.messageAdapter.updateItem(position, userMessage)
                }
            }

            10 -> {
                val userMessage = activity.messageAdapter.items[position] as? ChatMessage.User
                if (userMessage != null) {
                    userMessage.isPlayingRecording = true
                    activity.messageAdapter.updateItem(position, userMessage)
                }
            }

            11 -> {
                val userMessage = activity.messageAdapter.items[position] as? ChatMessage.User
                if (userMessage != null) {
                    userMessage.prState = PlayState.END
                    activity.messageAdapter.updateItem(position, userMessage)
                }
            }

            12 -> {
                val userMessage = activity.messageAdapter.items[position] as? ChatMessage.User
                if (userMessage != null) {
                    userMessage.prState = PlayState.LOADING
                    activity.messageAdapter.updateItem(position, userMessage)
                }
            }

            else -> {
                // Any code above 12, and any negative code, ends here and marks the user message
                // START.
                val userMessage = activity.messageAdapter.items[position] as? ChatMessage.User
                if (userMessage != null) {
                    userMessage.prState = PlayState.START
                    activity.messageAdapter.updateItem(position, userMessage)
                }
            }
        }
    }
}
