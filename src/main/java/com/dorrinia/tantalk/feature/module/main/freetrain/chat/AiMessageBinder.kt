/*
 * Binds AI chat messages into SystemVH rows and reveals streamed text by re-binding the same row.
 * onBind first sets the waiting view, bubble and retry button from messageState, then renders the
 * text. While a message is Sending, each bind appends the next unseen part of content to
 * adapter.draftText and posts notifyItemChanged, so every re-bind adds more. Once nothing new
 * remains, the END branch marks the message Succeeded. The adapter's draftText and selectedMessage
 * are shared by every bind and are cleared on failure and on completion. Only Succeeded messages
 * get the action row (block, translate, play) and the translation area.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.CompoundDrawableSide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import app.collections.j0_2
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.toBreakTextIfModel
import app.settings.AppSettings

/**
 * Serves as the multi-item listener for AI rows; it keeps no state of its own and reads and writes
 * the owning ChatMessageAdapter instead.
 */
class AiMessageBinder(
    val adapter: ChatMessageAdapter,
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatMessage, RecyclerView.ViewHolder> {
    /**
     * Always creates a SystemVH, which is what lets onBind cast the holder without a check.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        ChatMessageAdapter.SystemVH(parent)

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: ChatMessage?,
    ) {
        // The cast holds because onCreate only builds SystemVH; a holder of any other type would
        // throw ClassCastException.
        holder as ChatMessageAdapter.SystemVH
        item as ChatMessage?

        if (item !is ChatMessage.AI) return

        // 处理消息状态
        when (val state = item.messageState) {
            is MessageState.Failed -> {
                holder.binding.waitingView.isVisible = false
                holder.binding.bubbleLayout.isVisible = true
                holder.binding.retryButton.isVisible = true
                // The click passes the position and item captured at this bind to the listener;
                // the lambda is replaced on each bind, so a recycled row does not keep an older
                // message.
                holder.binding.retryButton.setOnClickListener { adapter.listener?.onAiMessageClick(position, item) }
            }
            is MessageState.Waiting -> {
                holder.binding.waitingView.isVisible = true
                holder.binding.bubbleLayout.isVisible = false
                holder.binding.retryButton.isVisible = false
            }
            is MessageState.Succeeded,
            is MessageState.Sending,
            -> {
                holder.binding.waitingView.isVisible = false
                holder.binding.bubbleLayout.isVisible = true
                holder.binding.retryButton.isVisible = false
            }
            // With no state, the three views keep whatever an earlier bind left on this recycled
            // holder.
            null -> {
            }
        }
        // 处理文本
        when (val state = item.messageState) {
            is MessageState.Waiting -> {
                // Waiting rows only update the blur and notify the listener; tvContent is left
                // unchanged.
                adapter.applyBlur(item, holder)
                adapter.listener?.onListChanged()
            }
            is MessageState.Failed -> {
                holder.binding.blurView.isVisible = false
                // Clearing draftText means the next streamed message starts its reveal from empty
                // instead of stripping this message's partial text.
                adapter.draftText = ""
                holder.binding.tvContent.text = adapter.context.getString(R.string.label_ai_thinking_fails)
                adapter.listener?.onListChanged()
            }
            is MessageState.Succeeded -> {
                adapter.applyBlur(item, holder)
                /**
                 * 重复消息未做更新
                 */
                if (holder.binding.tvContent.text.toString() != item.content) {
                    holder.binding.tvContent.text = item.content
                }
                ChatMessageAdapter.updateBlurVisibility(item, holder)
            }
            is MessageState.Sending -> {
                when (state.state) {
                    SendState.SENDING -> {
                        adapter.listener?.onListChanged()
                        // The unseen part is what remains after removing the first occurrence of
                        // draftText from content. For example, draftText "Hel" and content "Hello"
                        // leave "lo", which is passed through toBreakTextIfModel and appended. A
                        // blank remainder appends nothing and schedules no re-bind.
                        item.content
                            ?.replaceFirst(adapter.draftText, "")
                            ?.takeIf { it.isNotBlank() }
                            ?.also {
                                // selectedMessage points at the message being streamed for as long
                                // as it still has text to reveal.
                                adapter.selectedMessage = item
                                adapter.draftText += it.toBreakTextIfModel()
                                with(adapter) { holder.binding.tvContent.setTextWithIcon(adapter.draftText) }
                                // Re-binding this row 20 ms later on the main thread runs this
                                // branch again, so the text grows by one step per re-bind; the
                                // posted call uses the position captured at this bind.
                                Handler(Looper.getMainLooper())
                                    .postDelayed(
                                        { adapter.notifyItemChanged(position) },
                                        20L,
                                    )
                            }
                        ChatMessageAdapter.updateBlurVisibility(item, holder)
                    }

                    SendState.END -> {
                        // END first reveals any remaining part the same way. run yields null only
                        // when content is null or nothing new is left, and only then does the
                        // elvis branch finalize the message.
                        item.content?.run {
                            this
                                .replaceFirst(adapter.draftText, "")
                                .takeIf { it.isNotBlank() }
                                ?.also {
                                    adapter.selectedMessage = item
                                    adapter.draftText += it.toBreakTextIfModel()
                                    with(adapter) { holder.binding.tvContent.setTextWithIcon(adapter.draftText) }
                                    Handler(Looper.getMainLooper())
                                        .postDelayed(
                                            { adapter.notifyItemChanged(position) },
                                            20L,
                                        )
                                }
                        }
                            ?: run {
                                // Finalizing clears the shared draft so the next AI message
                                // streams from scratch, then writes the whole content directly.
                                adapter.selectedMessage = null
                                adapter.draftText = ""
                                holder.binding.tvContent.text = item.content
                                // The state is changed on the item itself. The re-bind is posted
                                // rather than called because RecyclerView rejects notify calls
                                // while it is binding or laying out; when it runs, the row takes
                                // the Succeeded paths.
                                item.messageState = MessageState.Succeeded
                                adapter.recyclerView.post {
                                    adapter.notifyItemChanged(position)
                                }
                                // Auto-play can fire here, once, at the moment streaming ends; a
                                // null talk setting counts as off.
                                val talkSetting = AppSettings.holder.get().getTalkSetting()
                                if (talkSetting?.autoPlay == true) {
                                    adapter.listener?.onPlayAiAudioClick(position, item)
                                }
                            }
                    }
                }
            }

            // A null state skips the selectable flag and the action and translation sections
            // entirely.
            null -> return
        }

        // 仅在成功且未屏蔽时，文字才可以选择
        holder.binding.tvContent.setTextIsSelectable(
            item.messageState is MessageState.Succeeded &&
                item.isBlock != true,
        )
        // 如果消息状态是成功、失败或发送中

        if (item.messageState is MessageState.Failed ||
            item.messageState == MessageState.Succeeded ||
            item.messageState is MessageState.Sending
        ) {
            // Failed and Sending hide the action row and its divider; only Succeeded builds them.
            when (item.messageState) {
                is MessageState.Waiting,
                is MessageState.Failed,
                is MessageState.Sending,
                -> {
                    holder.binding.actionLayout.isVisible = false
                    holder.binding.actionDivider.isVisible = false
                }
                is MessageState.Succeeded -> {
                    holder.binding.actionLayout.isVisible = true
                    holder.binding.actionDivider.isVisible = true
                    // isBlock has three values: null hides both the divider and the block button,
                    // true offers the display action, and false offers the block action.
                    holder.binding.blockDivider.isVisible = item.isBlock != null

                    // 显示|拉黑按钮逻辑
                    item.isBlock
                        ?.also {
                            holder.binding.tvBlock.apply {
                                val block = it

                                val text: String
                                val icon: Int
                                val color: Int
                                if (block) {
                                    isVisible = true
                                    text = context.getString(R.string.label_display)
                                    icon = R.drawable.ic_display
                                    color = ContextCompat.getColor(context, R.color.color_state_normal)
                                } else {
                                    isVisible = true
                                    text = context.getString(R.string.label_block)
                                    icon = R.drawable.ic_block
                                    color = ContextCompat.getColor(context, android.R.color.white)
                                }

                                this.text = text
                                j0_2.m(this, ContextCompat.getDrawable(context, icon), null, 14)
                                // The same color is used for the label and, just below, for the
                                // drawable tint, so text and icon always match.
                                setTextColor(color)
                                TextViewCompat.setCompoundDrawableTintList(
                                    this,
                                    ColorStateList.valueOf(color),
                                )
                                setOnClickListener(MenuItemClickListener(position, 0, adapter, item, block)) // 拉黑|显示
                            }
                        } ?: run { holder.binding.tvBlock.isVisible = false }

                    // 翻译按钮逻辑
                    holder.binding.tvTranslate.apply {
                        // Label and color follow one rule. TRANSLATING, or TRANSLATED while
                        // translations are shown, uses white. NONE, FAILED, or TRANSLATED with
                        // translations hidden fall back to the translate label in the normal state
                        // color.
                        text = when (item.translatedState) {
                            TranslateState.TRANSLATING -> context.getString(R.string.label_translating)
                            TranslateState.NONE,
                            TranslateState.FAILED,
                            -> context.getString(R.string.label_translate)
                            TranslateState.TRANSLATED -> {
                                if (item.isShowTranslations) {
                                    context.getString(R.string.label_translated)
                                } else {
                                    context.getString(R.string.label_translate)
                                }
                            }
                        }
                        val actualColor = when (item.translatedState) {
                            TranslateState.TRANSLATING -> context.getColor(android.R.color.white)
                            TranslateState.NONE,
                            TranslateState.FAILED,
                            -> ContextCompat.getColor(context, R.color.color_state_normal)
                            TranslateState.TRANSLATED -> {
                                if (item.isShowTranslations) {
                                    context.getColor(android.R.color.white)
                                } else {
                                    ContextCompat.getColor(context, R.color.color_state_normal)
                                }
                            }
                        }
                        setTextColor(actualColor)
                        TextViewCompat.setCompoundDrawableTintList(
                            this,
                            ColorStateList.valueOf(actualColor),
                        )
                        setOnClickListener(MessageActionClickListener(adapter, position, 0))
                    }

                    // 播放按钮逻辑
                    holder.binding.tvPlay.apply {
                        // A message that is loading or playing audio gets white text and tint; any
                        // other message gets the normal state color.
                        val isPlaying = item.isLoadingOrStarted()
                        val color: Int = if (isPlaying) {
                            android.R.color.white
                        } else {
                            R.color.color_state_normal
                        }
                        this.setTextColor(ContextCompat.getColor(context, color))
                        TextViewCompat.setCompoundDrawableTintList(
                            this,
                            ColorStateList.valueOf(ContextCompat.getColor(context, color)),
                        )
                        // A new AnimationDrawable is loaded on every bind and set as the left
                        // drawable, then isPlaying is handed to j0_2.x; a resource that is not an
                        // AnimationDrawable would fail the cast.
                        val animationDrawable =
                            AppCompatResources.getDrawable(context, R.drawable.speaker_animation_ai_16) as AnimationDrawable
                        setCompoundDrawablesWithIntrinsicBounds(animationDrawable, null, null, null)
                        j0_2.x(this, isPlaying, CompoundDrawableSide.LEFT)
                        // Tapping play calls the same listener callback that auto-play uses when
                        // streaming ends.
                        setOnClickListener { adapter.listener?.onPlayAiAudioClick(position, item) }
                    }
                }
                null -> {}
            }

            // The translation area appears only for Succeeded messages; every other state hides
            // both the spinner and the translation text.
            when (item.messageState) {
                is MessageState.Waiting,
                is MessageState.Failed,
                is MessageState.Sending,
                -> {
                    holder.binding.translatingView.isVisible = false
                    holder.binding.tvTranslation.isVisible = false
                }
                is MessageState.Succeeded -> {
                    when (item.translatedState) {
                        TranslateState.TRANSLATING -> {
                            holder.binding.tvTranslation.isVisible = false
                            holder.binding.translatingView.isVisible = true
                        }
                        TranslateState.TRANSLATED -> {
                            // The translation text is assigned even when isShowTranslations hides
                            // it.
                            holder.binding.tvTranslation.isVisible = item.isShowTranslations

                            holder.binding.tvTranslation.text = item.translation
                            holder.binding.translatingView.isVisible = false
                        }
                        TranslateState.FAILED,
                        TranslateState.NONE,
                        -> {
                            holder.binding.tvTranslation.isVisible = false
                            holder.binding.translatingView.isVisible = false
                        }
                    }
                }
                null -> {}
            }
        }
    }
}
