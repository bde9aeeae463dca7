/*
 * Applies queued chat updates to the activity's message list on the handler's looper. Each pass
 * drains chatViewModel.pendingQueue. Add appends a message, and Update and Translate find the
 * existing item with the same tag and copy fields into it. After each applied task the list may
 * scroll and the help button is recoloured. While the view model's speaker is non-null, the
 * handler reposts itself so tasks queued later are picked up.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import org.slf4j.helpers.f_2

internal class MessageQueueHandler(
    private val activity: ChatActivity,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The loop ends only when poll returns null, so every task queued before that point is
        // handled in this pass.
        while (true) {
            val queueTask = activity.chatViewModel.pendingQueue.poll()
            if (queueTask != null) {

                when (queueTask) {
                    is MessageQueueType.Add -> {
                        activity.messageAdapter.add(queueTask.chatMessage)
                        val lastMessage = activity.messageAdapter.items.last()
                        // Once a non-Help message is appended, the most recent Help item is
                        // rebound. For example, with [User, Help] plus a new AI item, index 1 is
                        // notified.
                        if (lastMessage !is ChatMessage.Help) {
                            val lastHelp = activity.messageAdapter.items.lastOrNull { it is ChatMessage.Help }
                            if (lastHelp != null) {
                                val indexOf = activity.messageAdapter.items.indexOf(lastHelp)
                                activity.messageAdapter.notifyItemChanged(indexOf)
                            }
                        }
                        activity.updateSendButton()
                    }

                    is MessageQueueType.Update -> {
                        val localMessage = queueTask.chatMessage
                        val targetMessage = activity.messageAdapter.items.firstOrNull { message ->
                            message.tag == queueTask.chatMessage.tag
                        } ?: continue
                        val indexOfFirst = activity.messageAdapter.items.indexOf(targetMessage)

                        targetMessage.apply {
                            when (this) {
                                is ChatMessage.User -> {
                                    // The cast relies on the matched item being the same subtype
                                    // as the incoming message. Other mismatches read fields
                                    // through the common type.
                                    id = (localMessage as ChatMessage.User).id
                                    messageState = localMessage.messageState
                                    content = localMessage.content
                                    evaluateState = localMessage.evaluateState
                                    evaluateData = localMessage.evaluateData
                                }

                                is ChatMessage.AI -> {
                                    id = localMessage.id
                                    messageState = localMessage.messageState
                                    // Unlike the User branch, AI and Help take content2. Only AI
                                    // also copies the tag, and a changed tag changes what later
                                    // Update and Translate tasks match.
                                    content = localMessage.content2
                                    tag = localMessage.tag
                                }

                                is ChatMessage.Help -> {
                                    id = localMessage.id
                                    messageState = localMessage.messageState
                                    content = localMessage.content2
                                }
                            }
                            // The item is mutated in place and then passed to set, so the adapter
                            // rebinds that position.
                            activity.messageAdapter.set(indexOfFirst, this)
                        }
                    }

                    is MessageQueueType.Translate -> {
                        val targetMessage = activity.messageAdapter.items.firstOrNull { message ->
                            message.tag == queueTask.chatMessage.tag
                        } ?: continue
                        val indexOfFirst = activity.messageAdapter.items.indexOf(targetMessage)

                        // The matched item and the incoming message are both cast to
                        // TranslatableMessage, which throws if either is another kind.
                        targetMessage.also { chatMessage ->
                            chatMessage as ChatMessage.TranslatableMessage
                            val updateMessage = queueTask.chatMessage as ChatMessage.TranslatableMessage

                            chatMessage.state = updateMessage.state
                            // Checked after the state is set, so this reads the incoming state;
                            // on failure the old content is kept.
                            if (chatMessage.state == TranslateState.FAILED){
                                f_2.p(activity, R.string.label_translations_failed_please_try_again_later)
                            }else{
                                chatMessage.translation = updateMessage.translation
                            }
                            activity.messageAdapter.set(indexOfFirst, chatMessage)
                        }
                    }
                }

                // indexOf matches by equals. The view scrolls only when that message is the last
                // item and the user is not scrolling.
                if (activity.messageAdapter.items.indexOf(queueTask.chatMessage) == activity.messageAdapter.items.lastIndex) {
                    if (!activity.scrolling) {
                        activity.scrollToBottom()
                    }
                }

                activity.binding.layoutTextInput.btnHelp.also { button ->
                    val isHelp = activity.messageAdapter.items.last() is ChatMessage.Help
                    button.iconTint = if (isHelp) {
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.on_surface_unavailable))
                    } else {
                        null
                    }
                    button.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            if (isHelp) {
                                R.color.on_surface_unavailable
                            } else {
                                R.color.on_surface_main
                            }
                        )
                    )
                }
            }else{
                break
            }
        }
        // Keep draining the queue while a speaker is active
        if (activity.chatViewModel.speaker.value == null){
            return
        }
        // Each repost lets the looper handle other messages between passes. Reposting stops on the
        // first pass that finds speaker null.
        activity.messageHandler.sendEmptyMessage(0)
    }

}
