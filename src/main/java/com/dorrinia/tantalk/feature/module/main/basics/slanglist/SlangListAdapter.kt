/*
 * Binds each Slang into an item_slang card with two faces, the word and its translation, over a
 * background image loaded with Glide. Card minimum height and both text sizes switch between two
 * dimension sets depending on whether ScreenType is XL. The item's isFront flag decides which face
 * is shown and how each face is rotated, so a recycled holder always shows the state stored in its
 * item rather than in the views. One star image per sentence shows its score, and the image,
 * content area and card each get their own click handler.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSlangBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryClickHandler
import com.dorrinia.tantalk.model.FetchSlangResult.Slang
import com.dorrinia.tantalk.model.ScreenType

class SlangListAdapter : BaseQuickAdapter<Slang, SlangListAdapter.VH>() {
    /**
     * Set by the activity; while null, tapping the background image does nothing.
     */
    var flipListener: SlangListActivityHolder? = null

    /**
     * Both sets load lazily from the adapter's context on first access; each cast assumes the
     * animator resource's root is a set.
     */
    val frontAnimator by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.front_animator) as AnimatorSet
    }
    val backAnimator by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.back_animator) as AnimatorSet
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Slang?) {
        // A null item leaves the holder untouched, so it keeps whatever it showed before.
        if (item == null) return

        // 计算item高度
        val itemMinHeight = if (ScreenType.type == ScreenType.XL) {
            context.resources.getDimensionPixelSize(R.dimen.spacing_128)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.spacing_104)
        }
        // The existing params object is changed in place; the cast assumes cvContent sits in a
        // ConstraintLayout.
        val layoutParams = holder.binding.cvContent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintMinHeight = itemMinHeight

        // 设置单词字体大小和文本
        val tvWordTextSize = if (ScreenType.type == ScreenType.XL) {
            context.resources.getDimensionPixelSize(R.dimen.font_18).toFloat()
        } else {
            context.resources.getDimensionPixelSize(R.dimen.font_16).toFloat()
        }
        val tvWord = holder.binding.tvWord
        // Pixel units because getDimensionPixelSize has already converted the dimension; passing
        // the value as sp would scale it a second time.
        tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvWordTextSize)
        tvWord.text = item.word

        // 设置翻译字体大小和内容
        val translationTextSize = if (ScreenType.type == ScreenType.XL) {
            context.resources.getDimensionPixelSize(R.dimen.font_15).toFloat()
        } else {
            context.resources.getDimensionPixelSize(R.dimen.font_13).toFloat()
        }

        val tvTranslation = holder.binding.tvTranslations
        tvTranslation.setTextSize(TypedValue.COMPLEX_UNIT_PX, translationTextSize)
        tvTranslation.text = item.freeTranslation

        // 设置背景
        val requestBuilder = Glide.with(context)
            .load(item.backgroundUrl)
            .placeholder(R.drawable.practice_vocabulary_image_place_holder)

        requestBuilder.into(holder.binding.ivVocabularyImage)

        //Set摄像头距
        val distance = 8000
        // Camera distance grows with screen density so a Y-axis flip keeps a similar perspective;
        // at density 2.0 this gives 8000 × 2.0 = 16000.
        val scale = context.resources.displayMetrics.density * distance
        val cvWord = holder.binding.cvWord
        val cvTranslations = holder.binding.cvTranslations
        cvWord.cameraDistance = scale
        cvTranslations.cameraDistance = scale
        // Any view animation left on a reused holder is cancelled first, or it could overwrite the
        // alpha and rotation set below.
        cvWord.animation?.cancel()
        cvWord.clearAnimation()
        // Only isFront == true counts as front, so null acts as back: front gives word alpha 1 and
        // rotation 0, translation alpha 0 and rotation 180, and back the reverse.
        cvWord.alpha = if (item.isFront == true) 1f else 0f
        cvWord.rotationY = if (item.isFront == true) 0f else 180f
        cvTranslations.animation?.cancel()
        cvTranslations.clearAnimation()
        cvTranslations.alpha = if (item.isFront == true) 0f else 1f
        cvTranslations.rotationY = if (item.isFront == true) 180f else 0f
        //设置Star
        holder.binding.llStars.removeAllViews()
        val starMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_5)
        item.sentenceList.forEach {
            val imageView = ImageView(context)
            // The parent supplies layout params only when the view is added; before that they are
            // null, so the cast needs this order.
            holder.binding.llStars.addView(imageView)
            val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, starMargin, 0, starMargin)
            imageView.layoutParams = layoutParams
            // No scoreInfo gives an empty star, isFullStar false a half star, and isFullStar true
            // or null a full star.
            val starRes = when {
                it.scoreInfo == null -> R.drawable.star_empty
                it.scoreInfo?.isFullStar == false -> R.drawable.star_half
                else -> R.drawable.star_all
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(context, starRes))
        }
        holder.binding.ivVocabularyImage.setOnClickListener {
            flipListener?.playSlangAudio(item)
        }
        // Kind 2 with the item and holder selects this content area's behaviour in
        // GlossaryClickHandler.
        holder.binding.flContent.setOnClickListener(GlossaryClickHandler(this, 2, item, holder))
        // The card opens the slang word card (a_2 kind 8 stores the list and the picked word).
        holder.binding.cvContent.setOnClickListener(com.google.android.material.snackbar.a_2(this, item, 8))
    }

    /**
     * The given context is not used; VH inflates from the parent's context.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_slang, parent, false)) {
        val binding = ItemSlangBinding.bind(itemView)
    }
}
