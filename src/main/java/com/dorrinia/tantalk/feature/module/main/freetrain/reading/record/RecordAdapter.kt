/*
 * Binds SentenceRecord items into item_record rows, showing the avatar, plus-type badge, scores,
 * pick toggle, a likes and corrections summary, and a playback indicator. onCreateViewHolder
 * inflates a VH, and onBindViewHolder then drives every view through the holder's cached binding.
 * Most views get both their shown and hidden states on each bind, so a recycled row does not keep
 * the previous item's look. Clicks go to the optional actionListener with the holder's position at
 * click time, and the listener has to look up the item itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemRecordBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.model.PlusType
import com.dorrinia.tantalk.model.SentenceRecord

/**
 * Fixed at construction; when false the pick icon stays gone no matter what item.isPicked holds.
 */
class RecordAdapter(
    val selectable: Boolean = false
) : BaseQuickAdapter<SentenceRecord, RecordAdapter.VH>() {

    /**
     * Read when a click happens, so it can be set or replaced after rows are bound; while it is
     * null, clicks do nothing.
     */
    var actionListener: RecordActionListener? = null

    override fun onBindViewHolder(holder: VH, position: Int, data: SentenceRecord?) {
        // A null item returns before anything is set, so the row keeps whatever it showed before.
        val item = data ?: return
        // The lock only shows on the user's own private records; other users' private records show
        // none.
        holder.binding.ivPrivate.isVisible = item.isMine && item.isPrivate

        // A null avatar gets the default image directly; otherwise Glide shows the default as a
        // placeholder until the load finishes.
        if (item.userAvatar != null) {
            Glide.with(context)
                .load(item.userAvatar)
                .placeholder(R.drawable.default_avatar)
                .into(holder.binding.ivAvatar)
        } else {
            holder.binding.ivAvatar.setImageResource(R.drawable.default_avatar)
        }
        // EXPERIENCE hides the badge, LIFETIME shows the lifetime tag, and any other type shows
        // the plus tag.
        when (item.getPlusType()) {
            PlusType.EXPERIENCE -> holder.binding.ivPlusType.isVisible = false
            else -> {
                holder.binding.ivPlusType.isVisible = true
                holder.binding.ivPlusType.setImageResource(
                    if (item.getPlusType() == PlusType.LIFETIME) R.drawable.ic_lifetime_card_tag else R.drawable.ic_plus_tag
                )
            }
        }
        holder.binding.tvName.text = item.userName
        holder.binding.tvCumulativeDays.text =
            context.getString(R.string.format_cumulative_days, item.consecutiveDays.toString())

        holder.binding.ivPick.apply {
            if (!selectable) {
                // GONE rather than invisible, so the icon takes up no room in the layout.
                isGone = true
            } else {
                isVisible = true
                // Both the tint and the background switch on isPicked, giving picked and unpicked
                // their own colour and background.
                val iconColor = if (item.isPicked) ContextCompat.getColor(context, R.color.color_picked_icon)
                else ContextCompat.getColor(context, R.color.on_surface_main)
                imageTintList = ColorStateList.valueOf(iconColor)

                background = if (item.isPicked)
                    ContextCompat.getDrawable(context, R.drawable.bg_picked)
                else
                    ContextCompat.getDrawable(context, R.drawable.bg_pick)
            }
        }

        // toInt() drops the fraction, so a score of 87.9 is shown as 87.
        holder.binding.tvScore.text = context.getString(R.string.format_overall_score, item.score.toInt())

        holder.binding.tvAccuracyScore.text = context.getString(R.string.format_accuracy_score,
            item.accuracyScore.toInt())
        holder.binding.tvStandardScore.text = context.getString(R.string.format_standard_score,
            item.standardScore.toInt())
        holder.binding.tvFluencyScore.text = context.getString(R.string.format_fluency_score,
            item.fluencyScore.toInt())
        holder.binding.tvIntegrityScore.text = context.getString(R.string.format_integrity_score, item.integrityScore.toInt())

        // Only shown on other users' records that also have the correction flag set.
        holder.binding.ivCorrect.isVisible = !item.isMine && item.isShowCorrectionButton

        holder.binding.ivThumbUp.imageTintList = ColorStateList.valueOf(
            if (item.isThumbsUp) ContextCompat.getColor(context, R.color.primary) else ContextCompat.getColor(context, R.color.on_surface)
        )
        val hasThumbsUp = item.thumbsUpNames.isNotEmpty()
        val hasCorrection = item.correctionNames.isNotEmpty()

        with(holder.binding.interactionView) {
            // The whole panel hides when both name lists are empty, and the divider only shows
            // when both have names.
            root.isVisible = hasThumbsUp || hasCorrection
            thumbsUsersText.isVisible = hasThumbsUp
            likesUserNumText.isVisible = hasThumbsUp
            if (hasThumbsUp) {
                // Names are joined with a full-width comma, so ["A","B"] becomes "A，B".
                thumbsUsersText.text = item.thumbsUpNames.joinToString("，")
                // The count text comes from getThumbsNum() only when thumbsUpNum is over 1; for a
                // single like it is set to null.
                likesUserNumText.text =
                    if (item.thumbsUpNum > 1) context.getString(R.string.format_user_count, item.getThumbsNum())
                    else null
            }
            correctionUsersText.isVisible = hasCorrection
            if (hasCorrection) {
                correctionUsersText.text = item.correctionNames.joinToString("，")
            }
            dividerView.isVisible = hasThumbsUp && hasCorrection
        }

        when (item.prState) {
            // A null prState is handled like END: this clears any rotation left from LOADING and
            // shows the speaker animation drawable without starting it.
            PlayState.END, null -> holder.binding.ivPlayPr.let {
                it.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.on_surface))
                it.setHasTransientState(false)
                it.clearAnimation()
                (ContextCompat.getDrawable(it.context, R.drawable.speaker_animation_on_surface_main_16) as AnimationDrawable).apply {
                    it.setImageDrawable(this)
                }
            }

            PlayState.LOADING -> holder.binding.ivPlayPr.let {
                it.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.on_surface))
                // Marks the view as having transient state while the endless rotation runs.
                it.setHasTransientState(true)
                it.setImageDrawable(ContextCompat.getDrawable(it.context, R.drawable.ic_loading))
                // Turns about the view's own centre, taking 999 ms per turn and repeating without
                // end until another state clears it.
                val anim = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                anim.duration = 999
                anim.repeatCount = -1  //什么时候取消动画？肯定在IMG位图改变的时候
                it.startAnimation(anim)
            }

            PlayState.START -> holder.binding.ivPlayPr.let {
                // Primary tint, and the themed speaker animation is started.
                it.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.primary))
                it.clearAnimation()
                (ContextCompat.getDrawable(it.context, R.drawable.speaker_animation_theme_16) as AnimationDrawable).apply {
                    it.setImageDrawable(this)
                    start()
                }
            }
        }


        // Each handler reads bindingAdapterPosition when the click happens, which can be
        // RecyclerView.NO_POSITION if the item has been removed but layout has not yet updated.
        holder.binding.root.setOnClickListener {
            actionListener?.onRecordReplay(holder.bindingAdapterPosition)
        }
        holder.binding.ivPick.setOnClickListener {
            actionListener?.onRecordOpen(holder.bindingAdapterPosition)
        }
        holder.binding.ivThumbUp.setOnClickListener {
            actionListener?.onRecordShare(holder.bindingAdapterPosition)
        }
        holder.binding.ivPlayPr.setOnClickListener {
            actionListener?.onRecordDelete(holder.bindingAdapterPosition)
        }
        holder.binding.ivCorrect.setOnClickListener {
            actionListener?.onRecordPlay(holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
        return VH(parent)
    }

    class VH(parent: ViewGroup) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_record, parent, false)
    ) {
        /**
         * Bound once per holder and reused on every later bind.
         */
        val binding = ItemRecordBinding.bind(itemView)
    }
}
