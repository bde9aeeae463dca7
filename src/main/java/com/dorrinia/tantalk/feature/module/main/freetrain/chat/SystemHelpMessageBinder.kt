/*
 * Binds system help messages in the chat list and handles only ChatMessage.Help items. A first
 * pass over messageState sets the bubble text: a thinking label with an ellipsis animation while
 * Waiting, a failure label, or the final content. While Sending, streamed text is built up in the
 * adapter's shared draftText and selectedMessage, and each step schedules another change
 * notification for the same position. A Sending END bind that finds nothing new marks the message
 * Succeeded. Later passes set the bubble, help button, action bar and translation views from the
 * same state, and Waiting hides the bubble and ends the bind early.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.a_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.CompoundDrawableSide
import com.dorrinia.tantalk.feature.module.main.basics.speechexplanation.ItemClickListener
import com.dorrinia.tantalk.model.EllipsizeAnimator
import com.chad.library.adapter.base.BaseMultiItemAdapter

/**
 * Keeps no state of its own. Everything shared across binds is read from or written to the
 * adapter: draftText, selectedMessage, listener, recyclerView and items.
 */
class SystemHelpMessageBinder(private val adapter: ChatMessageAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatMessage, RecyclerView.ViewHolder> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChatMessageAdapter.SystemHelpVH(parent)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: ChatMessage?) {
        // Both casts are preconditions. A holder of another type, or a null item, throws here, so
        // this binder works only for the help view type.
        holder as ChatMessageAdapter.SystemHelpVH
        data as ChatMessage
        // Only Help items are drawn. Any other message type falls to the empty else branch and
        // leaves the holder untouched.
        when (data) {
            is ChatMessage.Help -> {
                when (data.messageState) {
                    is MessageState.Waiting -> {
                        // The label is set before the animator starts, so the getter lambda passed
                        // to EllipsizeAnimator reads it. Both lambdas read and write this same
                        // TextView's text.
                        holder.binding.tvContent.text =
                            adapter.context.getString(R.string.label_ai_is_thinking)
                        EllipsizeAnimator.startAnime(
                            { holder.binding.tvContent.text.toString() },
                            { holder.binding.tvContent.text = it })
                        // The listener is told on Waiting, Failed and Succeeded binds, and on END
                        // only when a remainder is appended. A null listener is skipped.
                        adapter.listener?.onListChanged()
                    }

                    is MessageState.Failed -> {
                        // Every state other than Waiting stops the animator before writing its own
                        // text.
                        EllipsizeAnimator.stopAnime()
                        holder.binding.tvContent.text =
                            adapter.context.getString(R.string.label_ai_thinking_fails)
                        // Clearing draftText means the next streamed message starts its diff from
                        // an empty string.
                        adapter.draftText = ""
                        adapter.listener?.onListChanged()
                    }

                    is MessageState.Succeeded -> {
                        EllipsizeAnimator.stopAnime()
                        holder.binding.tvContent.text = data.content
                        adapter.listener?.onListChanged()
                    }

                    is MessageState.Sending -> {
                        EllipsizeAnimator.stopAnime()
                        // The cast is repeated because messageState is a mutable property (it is
                        // assigned below), so the smart cast from the outer when does not carry
                        // over.
                        when ((data.messageState as MessageState.Sending).state) {
                            SendState.SENDING -> {
                                // SENDING keeps only the newly arrived part: the first occurrence
                                // of draftText is removed from content, and a blank remainder
                                // becomes null. Example: with draftText "Hello" and content "Hello
                                // wor", the remainder is " wor". With an empty draftText, the
                                // whole content is the remainder.
                                data.content?.let {
                                    val textTemp = it.replaceFirst(adapter.draftText, "")
                                        .takeIf { t -> t.isNotBlank() }

                                    textTemp?.let { newText ->
                                        adapter.selectedMessage = data
                                        // draftText accumulates the toBreakTextIfModel form of
                                        // each chunk, and the accumulated draftText, not content,
                                        // is what is displayed.
                                        adapter.draftText += newText.toBreakTextIfModel()
                                        with(adapter) { holder.binding.tvContent.setTextWithIcon(adapter.draftText) }
                                        // The notification for this position goes out 20 ms later
                                        // rather than during the bind, because RecyclerView
                                        // rejects change notifications while it is computing a
                                        // layout. When the remainder is blank, no further
                                        // notification is scheduled from here.
                                        val h = Handler(Looper.getMainLooper())
                                        h.postDelayed({
                                            adapter.notifyItemChanged(
                                                position,
                                                ItemChangePayload.UPDATE_ITEM
                                            )
                                        }, 20)
                                    }
                                }
                            }

                            SendState.END -> {
                                // END first flushes any remainder the same way and requests a
                                // SET_HELP_SUCCEEDED rebind. The state stays Sending END, so a
                                // rebind at this state returns here, finds a blank remainder and
                                // takes the else path. Example: draftText "Hello wor" with content
                                // "Hello world" appends "ld" on the first pass.
                                val textTemp = data.content?.replaceFirst(adapter.draftText, "")
                                    ?.takeIf { t -> t.isNotBlank() }
                                if (textTemp != null) {
                                    adapter.listener?.onListChanged()
                                    adapter.selectedMessage = data
                                    adapter.draftText += textTemp.toBreakTextIfModel()
                                    with(adapter) { holder.binding.tvContent.setTextWithIcon(adapter.draftText) }
                                    val h = Handler(Looper.getMainLooper())
                                    h.postDelayed({
                                        adapter.notifyItemChanged(
                                            position,
                                            ItemChangePayload.SET_HELP_SUCCEEDED
                                        )
                                    }, 20)

                                } else {
                                    // Finalizing clears the adapter's streaming state and shows
                                    // the full content directly instead of draftText. It then
                                    // switches the message to Succeeded, so later binds use the
                                    // Succeeded branch.
                                    adapter.selectedMessage = null
                                    adapter.draftText = ""
                                    holder.binding.tvContent.text = data.content
                                    data.messageState = MessageState.Succeeded
                                    // Posting to the RecyclerView defers the notification until
                                    // after the current bind has finished.
                                    adapter.recyclerView.post {
                                        adapter.notifyItemChanged(
                                            position,
                                            ItemChangePayload.SET_HELP_SUCCEEDED
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // A null state changes no text, and the later passes skip it as well.
                    null -> Unit
                }
                //region 显示帮助信息
                val messageState = data.messageState
                // In the visibility pass, Waiting hides the bubble and returns from onBind itself,
                // not just from let. As a result, no action or translation views are touched for a
                // waiting message, and the empty Waiting branches below are never reached.
                messageState?.let { ms ->
                    when (ms) {
                        is MessageState.Waiting -> {
                            holder.binding.bubbleLayout.isGone = true
                            return
                        }

                        is MessageState.Failed -> {
                            holder.binding.bubbleLayout.isVisible = true
                            // The help button shows only on the newest row: the adapter's last
                            // item must be a Help with this message's id. Example: once any other
                            // item follows this help, the button is hidden on the next bind.
                            holder.binding.btnHelp.isVisible =
                                adapter.items.lastOrNull() is ChatMessage.Help && (adapter.items.lastOrNull() as ChatMessage.Help).id == data.id
                        }

                        is MessageState.Succeeded -> {
                            holder.binding.bubbleLayout.isVisible = true
                            holder.binding.btnHelp.isVisible =
                                adapter.items.lastOrNull() is ChatMessage.Help && (adapter.items.lastOrNull() as ChatMessage.Help).id == data.id
                        }

                        is MessageState.Sending -> {
                            holder.binding.bubbleLayout.isVisible = true
                            holder.binding.btnHelp.isVisible =
                                adapter.items.lastOrNull() is ChatMessage.Help && (adapter.items.lastOrNull() as ChatMessage.Help).id == data.id
                        }
                    }

                    // In the action bar pass, Failed keeps the bar but hides translate and play,
                    // Sending hides the whole bar, and Succeeded fills it in.
                    data.messageState?.let { messageState ->
                        when (messageState) {
                            is MessageState.Waiting -> {

                            }

                            is MessageState.Failed -> {
                                holder.binding.actionDivider.visibility = View.VISIBLE
                                holder.binding.actionLayout.visibility = View.VISIBLE
                                holder.binding.tvTranslate.visibility = View.GONE
                                holder.binding.tvPlay.visibility = View.GONE
                            }

                            is MessageState.Sending -> {
                                holder.binding.actionDivider.visibility = View.GONE
                                holder.binding.actionLayout.visibility = View.GONE
                            }

                            is MessageState.Succeeded -> {
                                holder.binding.actionDivider.visibility = View.VISIBLE
                                holder.binding.actionLayout.visibility = View.VISIBLE
                                holder.binding.tvTranslate.visibility = View.VISIBLE
                                holder.binding.tvPlay.visibility = View.VISIBLE

                                // The label and color are chosen together. NONE, FAILED, or
                                // TRANSLATED with translations hidden show the translate label in
                                // on_surface. TRANSLATING and a shown translation use primary,
                                // each with its own label.
                                val (message, color) = when (data.translatedState) {
                                    TranslateState.NONE, TranslateState.FAILED -> holder.binding.tvTranslate.context.getString(
                                        R.string.label_translate
                                    ) to ContextCompat.getColor(
                                        holder.binding.tvTranslate.context,
                                        R.color.on_surface
                                    )

                                    TranslateState.TRANSLATING -> holder.binding.tvTranslate.context.getString(
                                        R.string.label_translating
                                    ) to holder.binding.tvTranslate.context.getColor(
                                        R.color.primary
                                    )

                                    TranslateState.TRANSLATED -> {
                                        if (data.isShowTranslations) {
                                            holder.binding.tvTranslate.context.getString(R.string.label_translated) to holder.binding.tvTranslate.context.getColor(
                                                R.color.primary
                                            )
                                        } else {
                                            holder.binding.tvTranslate.context.getString(R.string.label_translate) to ContextCompat.getColor(
                                                holder.binding.tvTranslate.context,
                                                R.color.on_surface
                                            )
                                        }
                                    }
                                }

                                holder.binding.tvTranslate.text = message
                                holder.binding.tvTranslate.setTextColor(color)
                                // The icon tint reuses the chosen color so that the icon matches
                                // the label.
                                TextViewCompat.setCompoundDrawableTintList(
                                    holder.binding.tvTranslate,
                                    ColorStateList.valueOf(color)
                                )

                                // The translate listener gets this bind's position and code 0, but
                                // not the message itself.
                                holder.binding.tvTranslate.setOnClickListener(
                                    MessageActionClickListener(
                                        adapter,
                                        position,
                                        0
                                    )
                                )

                                // Play text and icon are primary while isLoadingOrStarted is true
                                // and on_surface otherwise. Both are set on every bind, so a
                                // recycled holder does not keep an old color.
                                holder.binding.tvPlay.setTextColor(
                                    if (data.isLoadingOrStarted()) ContextCompat.getColor(
                                        holder.binding.tvPlay.context,
                                        R.color.primary
                                    ) else ContextCompat.getColor(
                                        holder.binding.tvPlay.context,
                                        R.color.on_surface
                                    )
                                )

                                TextViewCompat.setCompoundDrawableTintList(
                                    holder.binding.tvPlay,
                                    ColorStateList.valueOf(
                                        if (data.isLoadingOrStarted()) ContextCompat.getColor(
                                            holder.binding.tvPlay.context,
                                            R.color.primary
                                        ) else ContextCompat.getColor(
                                            holder.binding.tvPlay.context,
                                            R.color.on_surface
                                        )
                                    )
                                )
                                // The speaker AnimationDrawable is loaded and set as the left
                                // drawable on every bind. The cast throws if the resource is not
                                // an AnimationDrawable.
                                val speakerDrawable = AppCompatResources.getDrawable(
                                    holder.binding.tvPlay.context,
                                    R.drawable.speaker_animation_ai_16
                                ) as AnimationDrawable
                                holder.binding.tvPlay.setCompoundDrawablesWithIntrinsicBounds(
                                    speakerDrawable,
                                    null,
                                    null,
                                    null
                                )

                                app.collections.j0_2.x(holder.binding.tvPlay, data.isLoadingOrStarted(), CompoundDrawableSide.LEFT)
                                // Play uses ItemClickListener with the message and code 1, unlike
                                // translate, which passes only the position.
                                holder.binding.tvPlay.setOnClickListener(ItemClickListener(adapter, position, data, 1))

                                holder.binding.btnHelp.setOnClickListener(a_2(adapter, data, 10))
                            }
                        }
                    }

                    // In the translation pass, only a Succeeded message can show translatingView
                    // or the translated text. Every other state hides both, which also resets a
                    // recycled holder.
                    data.messageState?.let { messageState ->
                        when (messageState) {
                            is MessageState.Waiting -> {
                                holder.binding.translatingView.isGone = true
                                holder.binding.tvTranslation.isGone = true
                            }

                            is MessageState.Failed -> {
                                holder.binding.translatingView.isGone = true
                                holder.binding.tvTranslation.isGone = true
                            }

                            is MessageState.Sending -> {
                                holder.binding.translatingView.isGone = true
                                holder.binding.tvTranslation.isGone = true
                            }

                            is MessageState.Succeeded -> {
                                when (data.translatedState) {
                                    TranslateState.NONE, TranslateState.FAILED -> {
                                        holder.binding.translatingView.isGone = true
                                        holder.binding.tvTranslation.isGone = true
                                    }

                                    // TRANSLATING shows translatingView and keeps the translation
                                    // text hidden.
                                    TranslateState.TRANSLATING -> {
                                        holder.binding.translatingView.isVisible = true
                                        holder.binding.tvTranslation.isGone = true
                                    }

                                    TranslateState.TRANSLATED -> {
                                        holder.binding.translatingView.isGone = true
                                        // A finished translation is visible only while
                                        // isShowTranslations is true, matching the label picked in
                                        // the action bar pass. The text is assigned even when the
                                        // view is hidden.
                                        holder.binding.tvTranslation.isGone = !data.isShowTranslations
                                        holder.binding.tvTranslation.text = data.translation
                                    }
                                }
                            }
                        }
                    }
                }
                //endregion
            }

            else -> Unit
        }
    }


}
