/*
 * Binds each DiyPractice to a row showing its title, formatted creation time and a message. The
 * message is prefixed with a pin label when the practice is pinned and contains the finished and
 * sentence counts. A practice flagged isNew gets a one-second tint fade on the row background. Row
 * and more-button taps are passed to CustomReadListViewClickListener with codes 0 and 1.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.ItemCustomReadListBinding
import com.dorrinia.tantalk.model.DiyPractice
import com.dorrinia.tantalk.model.TextColor
import reading.ReadingTouchContext
import textspan.decodeLinkSpanData
import java.text.SimpleDateFormat

class CustomReadListAdapter :
    BaseQuickAdapter<DiyPractice, CustomReadListAdapter.VH>() {

    /**
     * Set by the list screen when it creates the adapter.
     */
    var itemListener: ReadingTouchContext? = null

    /** Row and more-button clicks (the list screen opens the hear screen or the action menu). */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onMoreClick(anchor: View, position: Int)
    }

    var itemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: DiyPractice?) {
        item ?: return
        val binding = holder.binding
        // The fade is posted to the row so that it starts after the current layout pass. Its
        // update listener clears isNew on the first frame, so a later rebind does not replay the
        // highlight.
        if (item.isNew) {
            val vItem = binding.root
            val startColorIcon = ContextCompat.getDrawable(context, R.drawable.bg_solid_green_alpha_10_r12) ?: return
            val start = ContextCompat.getColor(context, R.color.primary)
            val end = context.getColor(android.R.color.transparent)
            val updateListener: (ValueAnimator) -> Unit = {
                item.isNew = false
            }
            vItem.post {
                startColorIcon.tintTransformAnimates(start, end, vItem, updateListener)
            }
        }
        // A new SimpleDateFormat with the default locale is built on each bind.
        val format = "yyyy/MM/dd HH:mm"
        val builder = SpannableStringBuilder()
        // Pinned rows get the pin label and the divider before the counts.
        if (item.isPinned) {
            builder.append(context.getString(R.string.label_pin))
            builder.append(context.getString(R.string.label_diy_practice_message_divider))
        }
        builder.append(context.getString(R.string.format_diy_practice_message, item.finishedNum, item.sentenceLength))
        // Highlights the finished count inside the message
        val finishedSpan = Decorate(
            text = item.finishedNum.toString(),
            isBold = false,
            isUnderlineActive = false,
            textColor = TextColor.IntColor(ContextCompat.getColor(context, R.color.on_surface_main))
        )

        binding.tvMessage.text = builder.toString().decodeLinkSpanData(listOf(finishedSpan))
        binding.tvCreatedTime.text = SimpleDateFormat(format).format(item.createdTime)
        binding.tvTitle.text = item.title
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val holder = VH(parent)
        // One listener class serves both targets; the last argument tells apart the row (0) and
        // the more button (1).
        holder.itemView.setOnClickListener(CustomReadListViewClickListener(this, holder, 0))
        holder.binding.ivMore.setOnClickListener(CustomReadListViewClickListener(this, holder, 1))
        return holder
    }

    class VH(parent: android.view.ViewGroup) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(
            android.view.LayoutInflater.from(parent.context).inflate(
                R.layout.item_custom_read_list,
                parent,
                false
            )
        ) {
        /**
         * Bound once per holder, so onBindViewHolder reuses the same views.
         */
        val binding = ItemCustomReadListBinding.bind(itemView)
    }
}

/** Shows the drawable behind the view and animates its tint from start to end. */
private fun Drawable.tintTransformAnimates(start: Int, end: Int, view: View, onUpdate: (ValueAnimator) -> Unit) {
    // The drawable stays as the view's background after the animation ends. ValueAnimator.ofArgb
    // blends ARGB channels over 1000 ms, here used to go from the primary colour to transparent.
    view.background = this
    ValueAnimator.ofArgb(start, end).apply {
        duration = 1000L
        addUpdateListener {
            DrawableCompat.setTint(this@tintTransformAnimates, it.animatedValue as Int)
            onUpdate(it)
        }
    }.start()
}
