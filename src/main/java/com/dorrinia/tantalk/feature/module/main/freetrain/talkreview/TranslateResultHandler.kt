/*
 * Drains the view model's `pendingQueue` on the given looper and copies each translation result
 * onto the chat item with the same `id`, redrawing that row. After draining, it posts message 0 to
 * the handler in `scrollHelper` unless `isTranslating` is exactly false. The queue and flag are
 * shared with the code that requests translations.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.MessageQueueType
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import org.slf4j.helpers.f_2

/**
 * Applies queued translation results to the chat list.
 */
class TranslateResultHandler(val activity: TalkReviewActivity, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        while (true) {
            // `poll` returns null once the queue is empty, which ends the loop. Entries that are
            // not `Translate` are removed and discarded.
            val type = activity.reportViewModel.pendingQueue.poll() ?: break
            if (type is MessageQueueType.Translate) {
                val result = type.chatMessage
                // A result whose item is no longer in the list is dropped.
                val message = activity.chatAdapter.items.firstOrNull {
                    it.id == result.id
                } ?: continue
                // `indexOf` returns the first item equal to the matched one.
                val index = activity.chatAdapter.items.indexOf(message)
                val source = result as ChatMessage.TranslatableMessage
                val target = message as ChatMessage.TranslatableMessage
                // The state is always copied. The translation text is copied only when the state
                // is not `FAILED`, so a failure keeps any earlier text.
                target.state = source.state
                if (target.state == TranslateState.FAILED) {
                    f_2.q(activity, activity.getString(R.string.label_translations_failed_please_try_again_later))
                } else {
                    target.translation = source.translation
                }
                // `set` replaces the item at its index so the row redraws with the new state.
                activity.chatAdapter.set(index, message)
            }
        }
        // Drains again on the next pass until isTranslating is false; a null value still drains.
        if (activity.reportViewModel.isTranslating.value == false) {
            return
        }
        activity.scrollHelper.value.sendEmptyMessage(0)
    }
}
