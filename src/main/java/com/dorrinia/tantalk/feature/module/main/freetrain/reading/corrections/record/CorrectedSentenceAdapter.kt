/*
 * Binds each corrected-sentence record into a list row showing the reader's avatar, membership
 * tag, scored sentence with coloured clickable words, score breakdown, date, likes and
 * corrections, plus an audio play button and slider. Taps leave the adapter through two listener
 * fields: row and word taps go to onItemClickListener, while play taps and user slider moves go to
 * onSentenceClickListener. Playback state lives in playingItem, which the caller assigns and
 * updates. Each bind compares its position with the row's adapter position to choose between
 * showing loading, playing or paused progress and resetting the row to its idle look.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.ClickableText
import com.dorrinia.tantalk.databinding.ItemCorrectedSentenceBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.model.CorrectedSentence
import com.dorrinia.tantalk.model.PlusType
import java.text.SimpleDateFormat
import java.util.Locale
import app.collections.o0_2

class CorrectedSentenceAdapter : BaseQuickAdapter<CorrectedSentence, CorrectedSentenceAdapter.VH>(0) {

    /**
     * Must be assigned before the first bind, because every bind reads it and an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var playingItem: PlayingItem

    /**
     * Receives whole-row taps with the CorrectedSentence and word taps with the tapped word
     * entity.
     */
    var onItemClickListener: ItemListener? = null
    /**
     * Receives play-button taps with the holder and user slider moves with the holder and new
     * value.
     */
    var onSentenceClickListener: ItemListener? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent).apply {
        // The callback forwards a value only when fromUser is true, so the slider.value
        // assignments made during bind are not reported as touches.
        binding.slider.E { _, value, fromUser ->
            if (fromUser) {
                this@CorrectedSentenceAdapter.onSentenceClickListener?.onTouch(this, value)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CorrectedSentence?) {
        holder.binding.apply {
            // The return leaves onBindViewHolder itself, so a null item keeps whatever the
            // recycled view showed before.
            if (item == null) return

            val context = e()
            com.bumptech.glide.b_2.c(context)
                .b(context)
                .k(item.userAvatar)
                .m(R.drawable.default_avatar)
                .z(ivAvatar)
            tvName.text = item.userName

            // NONE hides the tag, LIFETIME gets the lifetime card tag, and every other type gets
            // the plus tag.
            val pt = PlusType.getPlusType(item.userPlus)
            when (pt) {
                PlusType.NONE -> ivPlusType.isVisible = false

                else -> {
                    @DrawableRes
                    val res = when (pt) {
                        PlusType.LIFETIME -> R.drawable.ic_lifetime_card_tag
                        else -> R.drawable.ic_plus_tag
                    }

                    ivPlusType.isVisible = true
                    ivPlusType.setImageResource(res)
                }
            }

            tvCumulativeDays.text =
                context.getString(R.string.format_cumulative_days, "${item.cumulativeDays}")

            // Words with a null colour are dropped and get no link. Color.parseColor throws
            // IllegalArgumentException for a colour string it cannot parse.
            val tags: List<ClickableText> = item.scoreInfo.wordDetailList.mapNotNull { entity ->
                when (entity.color) {
                    null -> null
                    else -> ClickableText(
                        text = entity.vocabulary,
                        color = Color.parseColor(entity.color)
                    ) { _, _ ->
                        this@CorrectedSentenceAdapter.onItemClickListener?.onItemClick(
                            entity
                        )
                    }
                }
            }

            tvSentence.apply {
                // LinkMovementMethod is what routes taps on the sentence text to the clickable
                // spans.
                movementMethod = LinkMovementMethod.getInstance()
                text = o0_2.g(item.scoreInfo.text, tags)
            }

            tvDuration.text =
                context.getString(R.string.format_duration, item.scoreInfo.duration)
            // toInt drops any fraction, so a score of 87.9 shows as 87.
            tvScore.text =
                context.getString(R.string.format_overall_score, item.scoreInfo.score.toInt())
            tvAccuracyScore.text =
                context.getString(R.string.format_accuracy_score, item.scoreInfo.accuracyScore.toInt())
            tvStandardScore.text =
                context.getString(R.string.format_standard_score, item.scoreInfo.standardScore.toInt())
            tvFluencyScore.text =
                context.getString(R.string.format_fluency_score, item.scoreInfo.fluencyScore.toInt())
            tvIntegrityScore.text =
                context.getString(R.string.format_integrity_score, item.scoreInfo.integrityScore.toInt())

            // A new formatter is built on every bind, giving year, month, day and 24-hour time.
            val dateFormatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
            tvDate.text = dateFormatter.format(item.createdTime)

            val thumbsUp = item.thumbsUpNames
            val correction = item.correctionNames

            val interactionView = interactionView

            // The interaction block is hidden only when both the like names and the correction
            // names are null or empty.
            interactionView.root.isVisible = when {
                thumbsUp.isNullOrEmpty() -> {
                    when (correction.isNullOrEmpty()) {
                        true -> false
                        else -> true
                    }
                }

                else -> true
            }

            interactionView.ivThumbUp.isVisible = !thumbsUp.isNullOrEmpty()
            // Names are joined with a full-width comma, and an empty list yields null text.
            interactionView.ivThumbUp.text =
                thumbsUp.takeIf { !it.isNullOrEmpty() }?.joinToString("，")

            interactionView.tvNumThumbUp.isVisible = !thumbsUp.isNullOrEmpty()
            // The count text is cleared when thumbsUpNum is one or less.
            interactionView.tvNumThumbUp.text =
                if (item.thumbsUpNum <= 1) {
                    null
                } else
                    interactionView.tvNumThumbUp.context.getString(
                        R.string.format_user_count,
                        item.thumbsNum
                    )


            interactionView.ivCorrection.isVisible = !correction.isNullOrEmpty()
            interactionView.ivCorrection.text =
                correction.takeIf { !it.isNullOrEmpty() }?.joinToString("，")

            // The divider appears only when both the like and correction sections are visible.
            interactionView.divider.isVisible =
                !thumbsUp.isNullOrEmpty() && !correction.isNullOrEmpty()

            // 音频按钮状态
            if (holder.bindingAdapterPosition == playingItem.position) {
                val currTime = playingItem.progress
                // The spinner runs only while loading. Every other state clears it so a finished
                // load stops rotating.
                when (playingItem.playState) {
                    PlaybackState.LOADING -> {
                        // Rotates about the icon's centre, one turn per 999 ms, repeating until
                        // cleared.
                        val anim = RotateAnimation(
                            0.0f, 360.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            duration = 999
                            repeatCount = Animation.INFINITE
                        }

                        ivPlay.startAnimation(anim)
                    }

                    else -> ivPlay.clearAnimation()
                }

                val res = when (playingItem.playState) {
                    PlaybackState.LOADING -> R.drawable.ic_load_record
                    PlaybackState.STARTED -> R.drawable.ic_pause_record
                    else -> R.drawable.ic_play_record
                }
                ivPlay.setImageDrawable(ContextCompat.getDrawable(ivPlay.context, res))

                // The button is disabled while loading, so taps cannot arrive for an item that is
                // still loading.
                ivPlay.isEnabled = playingItem.playState != PlaybackState.LOADING

                slider.value = when (playingItem.playState) {
                    PlaybackState.LOADING,
                    PlaybackState.STARTED,
                    PlaybackState.PAUSED -> {
                        // The stored progress is scaled by valueTo and rounded with rint, which
                        // rounds halves to even. For example, progress 0.425 with valueTo 100
                        // gives rint(42.5) = 42.
                        Math.rint((currTime * slider.valueTo).toDouble())
                            .toFloat()
                    }

                    else -> 0.0f
                }

                slider.isEnabled = playingItem.playState != PlaybackState.LOADING

            } else {
                // Recycled holders can carry another row's spinner, pause icon or progress, so
                // rows that are not playing are reset to the idle icon and zero.
                ivPlay.clearAnimation()
                ivPlay.setImageDrawable(ContextCompat.getDrawable(ivPlay.context, R.drawable.ic_play_record))
                slider.value = 0.0f
            }

            // 点击事件
            llRoot.setOnClickListener {
                this@CorrectedSentenceAdapter.onItemClickListener?.onItemClick(item)
            }

            ivPlay.setOnClickListener {
                // The holder is passed so the listener can read its current adapter position.
                this@CorrectedSentenceAdapter.onSentenceClickListener?.onItemClick(holder)
            }
        }
    }

    /**
     * Inflates the row with attachToRoot false, because RecyclerView attaches item views itself.
     */
    class VH(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_corrected_sentence, parent, false)
    ) {
        /**
         * The binding is created once per holder and reused across every bind.
         */
        val binding: ItemCorrectedSentenceBinding = ItemCorrectedSentenceBinding.bind(itemView)
    }
}
