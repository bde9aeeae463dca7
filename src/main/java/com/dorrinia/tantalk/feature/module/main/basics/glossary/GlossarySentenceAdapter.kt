/*
 * Binds example-sentence cards for the word detail page from a list of Sentence items. Each bind
 * restyles the card fully from item.isPlayingAudio, starting or rewinding the speaker's frame
 * animation, so a recycled view never keeps the previous row's playing state. The card's minimum
 * height and the text size switch on ScreenType.XL. Clicks reach the caller through the Listener
 * passed to setListener, which wraps the base adapter's item click.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSentenceBinding
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.Sentence

/**
 * 單字詳細頁面的例句 Adapter
 */
class GlossarySentenceAdapter(items: MutableList<Sentence>) :
    BaseQuickAdapter<Sentence, GlossarySentenceAdapter.VH>(items) {

    override fun onBindViewHolder(holder: VH, position: Int, item: Sentence?) {
        // A null item leaves the recycled view showing whatever it last displayed.
        if (item == null) return

        val binding = holder.binding

        // Playing state: a highlighted card, a primary-tinted speaker and primary-coloured text.
        if (item.isPlayingAudio) {
            // 播放中
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_word))
            val colorPrimary = ContextCompat.getColor(context, R.color.primary)
            val tintColor = ColorStateList.valueOf(colorPrimary)
            binding.speakerIcon.imageTintList = tintColor
            val drawable = binding.speakerIcon.drawable
            (drawable as? AnimationDrawable)?.run {
                start()
            }
            binding.sentenceText.setTextColor(ContextCompat.getColor(context, R.color.primary))
        } else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.surface_container))
            val colorOnSurfaceVariant = ContextCompat.getColor(context, R.color.on_surface_variant)
            val tintColor = ColorStateList.valueOf(colorOnSurfaceVariant)
            binding.speakerIcon.imageTintList = tintColor
            val drawable = binding.speakerIcon.drawable
            (drawable as? AnimationDrawable)?.run {
                stop()
                // Going back to frame 0 resets the speaker, so a stopped row does not stay frozen
                // mid-animation.
                selectDrawable(0)
            }
            binding.sentenceText.setTextColor(ContextCompat.getColor(context, R.color.on_surface))
        }

        // 依螢幕類型設定卡片最小高度
        (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintMinHeight = if (ScreenType.type == ScreenType.XL) {
                context.resources.getDimensionPixelSize(R.dimen.spacing_88)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.spacing_72)
            }
        }.run {
            binding.cardView.layoutParams = this
        }

        val sentence = item.sentence
        binding.sentenceText.apply {
            setText(sentence)
            // The size is given in pixels because getDimension has already converted the font_20
            // or font_16 resource.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (ScreenType.type == ScreenType.XL) {
                    context.resources.getDimension(R.dimen.font_20)
                } else {
                    context.resources.getDimension(R.dimen.font_16)
                }
            )
        }
    }

    /** Tap on a sentence row. */
    fun interface Listener {
        fun onClick(position: Int, item: Sentence)
    }

    fun setListener(listener: Listener) {
        // getItem can return null for a position with no item, and the callback is then skipped.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { listener.onClick(position, it) }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    /**
     * The constructor is private, so a holder can only be made by inflating ItemSentenceBinding
     * from the parent's context.
     */
    class VH private constructor(val binding: ItemSentenceBinding) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemSentenceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
