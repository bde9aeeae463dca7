/*
 * Drives a chat list where each message row is bound by one of three binders, chosen by the
 * message's subclass. The binders call back into shared helpers here: a dot drawable with a text
 * helper, blur helpers for AI rows, and three view holders. A row's view type is a ChatMode
 * ordinal, so registration and lookup must use matching enum values.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import android.graphics.RenderEffect

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemChatAiBinding
import com.dorrinia.tantalk.databinding.ItemChatHelpBinding
import com.dorrinia.tantalk.databinding.ItemChatUserBinding

class ChatMessageAdapter : BaseMultiItemAdapter<ChatMessage>() {

    var selectedMessage: ChatMessage? = null
    @JvmField
    var listener: ChatMessageListener? = null

    var draftText = ""

    // Small round dot appended after a message's text
    val dotDrawable: ShapeDrawable by lazy {
        // Six density-independent pixels, truncated to whole pixels; at density 2.75 this gives
        // 16.5, stored as 16. It is computed on first access from the adapter's context.
        val size = (context.resources.displayMetrics.density * 6).toInt()
        ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = size
            intrinsicHeight = size
            setBounds(0, 0, size, size)
        }
    }
    val blurRadius = 2.5f


    init {
        // Each binder is registered under a ChatMode ordinal, and the mapping below must return
        // that same ordinal for the matching subclass, or a row is bound by the wrong binder.
        ChatMode.AI.let { m -> addItemType(m.ordinal, AiMessageBinder(this)) }
        ChatMode.HELP.let { m -> addItemType(m.ordinal, SystemHelpMessageBinder(this)) }
        ChatMode.USER.let { m -> addItemType(m.ordinal, UserMessageBinder(this)) }
        // The when has no else branch, so it must cover every ChatMessage subclass to compile.
        onItemViewType { position, list ->
            when (list[position]) {
                is ChatMessage.AI -> ChatMode.AI
                is ChatMessage.Help -> ChatMode.HELP
                is ChatMessage.User -> ChatMode.USER
            }.ordinal
        }
    }

    companion object {
        // Shows the blur overlay only while the message is blocked
        @JvmStatic
        fun updateBlurVisibility(item: ChatMessage.AI, holder: SystemVH) {
            // A null isBlock hides the overlay and returns early, so requestLayout runs only when
            // a block state is known.
            val blurView = holder.binding.blurView
            val isBlock = item.isBlock
            if (isBlock == null) {
                blurView.visibility = View.GONE
                return
            }
            blurView.visibility = if (isBlock) View.VISIBLE else View.GONE
            blurView.requestLayout()
        }
    }

    /** Replaces the item at [position] (BRVAH's set), so its row is rebound. */
    fun updateItem(position: Int, item: ChatMessage) = set(position, item)

    fun countUserMessages(): Int {
        return items.filterIsInstance<ChatMessage.User>().size
    }

    /**
     * Blur is set only for a known block state; RenderEffect needs API 31, so older devices get
     * only clipping to the background's outline.
     */
    fun applyBlur(item: ChatMessage.AI, holder: SystemVH) {
        if (item.isBlock != null) {
            holder.binding.run {
                if (android.os.Build.VERSION.SDK_INT >= 31) this.blurView
                    .setRenderEffect(RenderEffect.createBlurEffect(blurRadius, blurRadius, android.graphics.Shader.TileMode.CLAMP))
                blurView.run {
                    outlineProvider = ViewOutlineProvider.BACKGROUND
                    clipToOutline = true
                }
            }
        }
    }

    /**
     * The span covers only the built string's last character, so the dot is drawn in its place.
     * The dot takes the view's current text color, so set the color before calling this.
     */
    fun TextView.setTextWithIcon(text: String) {
        val spannable = SpannableString("${text}".plus(""))
        ImageSpan(dotDrawable, ImageSpan.ALIGN_BASELINE).let { span ->
            span.drawable.setTint(currentTextColor)
            spannable.setSpan(
                span,
                spannable.length - 1,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spannable
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; the other
     * holders follow the same pattern.
     */
    class SystemHelpVH(viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_help, viewGroup, false)
        ) {
        val binding = ItemChatHelpBinding.bind(itemView)
    }


    class SystemVH(viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_ai, viewGroup, false)
        ) {
        val binding = ItemChatAiBinding.bind(itemView)
    }

    class UserVH(viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_user, viewGroup, false)
        ) {
        val binding = ItemChatUserBinding.bind(itemView)
    }
}
