/*
 * Binds sentences to cards in a RecyclerView. The sentence whose audio is playing is drawn in
 * primary colours with a running speaker animation, and every other sentence in neutral colours
 * with the animation stopped. The card's minimum height and the text size come from the screen
 * type and are larger on XL screens.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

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

class SlangSentenceAdapter(
    val data: MutableList<Sentence>
) : BaseQuickAdapter<Sentence, SlangSentenceAdapter.VH>(data) {
    /**
     * The private constructor takes a binding, and the public one inflates it from the parent
     * without attaching it, since RecyclerView attaches the view itself.
     */
    class VH private constructor(val binding: ItemSentenceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemSentenceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: Sentence?) {
        // A null item leaves the holder showing whatever it was bound to before.
        val sentence = item ?: return
        val binding = holder.binding
        // Both branches set every colour, because a recycled holder may still carry the other
        // state.
        if (sentence.isPlayingAudio) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_word))
            val audioIconTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary))
            binding.speakerIcon.imageTintList = audioIconTintList
            val animationDrawable = binding.speakerIcon.drawable as? AnimationDrawable
            animationDrawable?.start()
            val textColor = ContextCompat.getColor(context, R.color.primary)
            binding.sentenceText.setTextColor(textColor)
        } else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.surface_container))
            val audioIconTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.on_surface_variant))
            binding.speakerIcon.imageTintList = audioIconTintList
            val animationDrawable = binding.speakerIcon.drawable as? AnimationDrawable
            // Stopping alone would freeze the animation on its current frame, so selectDrawable(0)
            // shows the first frame again.
            animationDrawable?.run {
                stop()
                selectDrawable(0)
            }
            val textColor = ContextCompat.getColor(context, R.color.on_surface)
            binding.sentenceText.setTextColor(textColor)
        }
        // The minimum height is set on each bind and written back, so the recycled view lays out
        // again with the right value.
        val sentenceParam = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
        sentenceParam.matchConstraintMinHeight = when (ScreenType.type) {
            ScreenType.XL -> context.resources.getDimensionPixelSize(R.dimen.spacing_88)
            else -> context.resources.getDimensionPixelSize(R.dimen.spacing_72)
        }
        binding.cardView.layoutParams = sentenceParam
        binding.sentenceText.run {
            text = sentence.sentence
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                when (ScreenType.type) {
                    ScreenType.XL -> this.context.resources.getDimension(R.dimen.font_20)
                    else -> this.context.resources.getDimension(R.dimen.font_16)
                }
            )
        }
    }
}
