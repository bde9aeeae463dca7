/*
 * Binds each glossary item into a card whose sizes follow the screen class. It sets the word, the
 * first sentence, the background image, the flip pose, a star row scored per sentence, and two
 * click listeners. Views are reset on every bind because holders are recycled: animations are
 * cancelled, auto-size is turned off and back on, and stars are rebuilt. The two
 * GlossaryAnimatorFactory animators are created lazily from this adapter. GlossaryClickHandler
 * receives the adapter, the item and the holder.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemGlossaryBinding
import com.dorrinia.tantalk.model.FetchGlossaryResult.Glossary
import com.dorrinia.tantalk.model.ScreenType

/**
 * Binds each Glossary as a two-sided flip card; the isFront field on the item
 * holds the flip state across rebinds.
 */
class GlossaryListAdapter : BaseQuickAdapter<Glossary, GlossaryListAdapter.VH>() {
    var clickListener: GlossaryListActivityHolder? = null
    /**
     * Front and back flip animators; the click handler targets cardDefaults at the side turning
     * away and cardFactory at the side turning in.
     */
    val cardDefaults by lazy {
        GlossaryAnimatorFactory(this, 0)()
    }

    val cardFactory by lazy {
        GlossaryAnimatorFactory(this, 1)()
    }

    class VH private constructor(
        val binding: ItemGlossaryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(
            parent: ViewGroup,
        ) : this(
            ItemGlossaryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: Glossary?
    ) {
        // A null item returns early, leaving the holder showing whatever it last bound.
        if (item == null) return

        val binding = holder.binding

        // XL screens get the taller spacing_88 content height; every other class gets spacing_72.
        val contentHeight =
            when (ScreenType.type) {
                ScreenType.XL -> context.resources.getDimensionPixelSize(R.dimen.spacing_88)
                else -> context.resources.getDimensionPixelSize(R.dimen.spacing_72)
            }
        // The existing params are changed and then assigned back, so the view requests a new
        // layout.
        binding.flContent.layoutParams = binding.flContent.layoutParams.apply {
            height = contentHeight
        }

        val wordTextSize = when (ScreenType.type) {
            ScreenType.XL -> context.resources.getDimensionPixelSize(R.dimen.font_18).toFloat()
            else -> context.resources.getDimensionPixelSize(R.dimen.font_16).toFloat()
        }
        binding.tvWord.apply {
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted to
            // pixels; a scaled unit would scale the value twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, wordTextSize)
            this.text = item.word
        }

        val sentenceTextSize = when (ScreenType.type) {
            ScreenType.XL -> context.resources.getDimensionPixelSize(R.dimen.font_16)
            else -> context.resources.getDimensionPixelSize(R.dimen.font_14)
        }
        with(binding.tvSentence) {
            // Auto-size is switched off first because TextView ignores setTextSize while
            // auto-sizing is on, which a recycled holder may still have from its last bind.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                this,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, sentenceTextSize.toFloat())
            text = item.sentenceList[0].sentence
            // Posting re-enables uniform auto-size after the new text is laid out. It allows sizes
            // from 1px up to sentenceTextSize in 1px steps, so long sentences shrink but never
            // grow past the base size.
            post {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    1,
                    sentenceTextSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        }

        // The placeholder drawable shows until the image at backgroundUrl loads.
        Glide.with(context)
            .load(item.backgroundUrl)
            .placeholder(R.drawable.practice_vocabulary_image_place_holder)
            .into(binding.ivVocabularyImage)

        // A density × 8000 camera distance, e.g. 24000px at density 3, so
        // the 3D rotation isn't cut off.
        val cameraDistance = context.resources.displayMetrics.density * 8000
        binding.cvWord.setCameraDistance(cameraDistance)
        binding.cvSentence.setCameraDistance(cameraDistance)
        // Any running flip from a previous bind is cancelled before rotation and alpha are set, so
        // it cannot overwrite them.
        binding.cvWord.animation?.cancel()
        binding.cvWord.clearAnimation()
        // isFront true shows the word at 0° with the sentence hidden at 180°; false or null gives
        // the opposite pose.
        binding.cvWord.alpha = if (item.isFront == true) 1f else 0f
        binding.cvWord.rotationY = if (item.isFront == true) 0f else 180f
        binding.cvSentence.animation?.cancel()
        binding.cvSentence.clearAnimation()
        binding.cvSentence.rotationY = if (item.isFront == true) 180f else 0f
        binding.cvSentence.alpha = if (item.isFront == true) 0f else 1f

        // Stars from the holder's previous item are cleared before new ones are added.
        binding.llStars.removeAllViews()
        val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.spacing_5)
        // Adds one star per sentence: no scoreInfo gives an empty star, isFullStar a full one,
        // anything else a half one. For example, scores of null, full and partial give empty, full
        // and half stars.
        item.sentenceList.forEach {
            val imageView = ImageView(context)
            // addView must come before the cast so the image view already has layout params from
            // llStars.
            binding.llStars.addView(imageView)
            val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                marginHorizontal, 0, marginHorizontal, 0
            )
            imageView.layoutParams = layoutParams
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context, when (it.scoreInfo) {
                        null -> R.drawable.star_empty
                        else -> if (it.scoreInfo!!.isFullStar) R.drawable.star_all
                        else R.drawable.star_half
                    }
                )
            )
        }

        // Opens the word card for this glossary (shared click handler, action 5).
        binding.container.setOnClickListener(com.google.android.material.snackbar.a_2(this, item, 5))
        // The flip and its audio are handled by the shared card click handler.
        binding.flContent.setOnClickListener(GlossaryClickHandler(this, 0, item, holder))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // viewType is ignored; every item uses the single VH layout.
        return VH(parent)
    }
}
