/*
 * Binds morning-reading records into cards, each showing the reader's avatar, name, membership
 * tag, cumulative days, a sentence with colored clickable words, the scores, a play button and a
 * progress slider. The shared playingItem decides which one row shows loading, pause or progress,
 * and every other row is reset to an idle play state. Taps are not handled here:
 * onCreateViewHolder passes the holder and the tapped view to primaryListener or
 * secondaryListener, so callers tell buttons apart by the view. playingItem must be assigned
 * before the first bind.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.model.TextColor
import androidx.room.support.ScoringClickHandler
import com.dorrinia.tantalk.databinding.ItemExploreMrrsBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.model.MorningReadingRecord
import com.dorrinia.tantalk.model.PlusType
import app.collections.o0_2
import kotlin.math.round

/**
description: 探索，RV适配器
 */
class ExploreMrrsAdapter : BaseQuickAdapter<MorningReadingRecord, ExploreMrrsAdapter.VH>() {

    /**
     * This is read on every bind, so binding before it is set throws
     * UninitializedPropertyAccessException. Its position is compared with each holder's adapter
     * position to pick the active row.
     */
    lateinit var playingItem: PlayingItem
    /**
     * Receives taps on the card root and on the ignore and advice buttons. When it is null, those
     * taps do nothing.
     */
    var primaryListener: AdapterListener? = null
    /**
     * Receives play button taps and slider moves made by the user.
     */
    var secondaryListener: AdapterListener? = null

    class VH(
        parent: ViewGroup,
        val binding: ItemExploreMrrsBinding = ItemExploreMrrsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: MorningReadingRecord?) {
        val vh = holder
        val record = item
        if (record != null) {
            // Glide shows default_avatar while the record's avatar loads.
            Glide.with(context)
                .load(record.userAvatar)
                .placeholder(R.drawable.default_avatar)
                .into(vh.binding.ivAvatar)

            vh.binding.tvName.text = record.userName

            // EXPERIENCE shows no tag, LIFETIME shows its own tag, and every other result shows
            // the plus tag.
            val plusTagRes = when (PlusType.getPlusType(record.userPlus)) {
                PlusType.EXPERIENCE -> null
                PlusType.LIFETIME -> R.drawable.ic_lifetime_card_tag
                else -> R.drawable.ic_plus_tag
            }
            // Visibility is set in both branches because holders are recycled, and a tag from a
            // previous record would otherwise stay on screen.
            if (plusTagRes == null) {
                vh.binding.ivPlusType.visibility = View.GONE
            } else {
                vh.binding.ivPlusType.run {
                    visibility = View.VISIBLE
                    setImageResource(plusTagRes)
                }
            }

            vh.binding.tvCumulativeDays.text = context
                .getString(R.string.format_cumulative_days, record.cumulativeDays.toString())

            //处理评分
            val wordDetail = record.scoreInfo.wordDetailList.mapNotNull { item ->
                item.color?.let {
                    // Words with a null color are dropped from the list. Color.parseColor throws
                    // IllegalArgumentException on a color string it cannot parse.
                    val color = Color.parseColor(it)
                    // Tapping the word creates a ScoringClickHandler for this adapter, record and
                    // word, then runs it with the tapped widget.
                    Decorate(item.vocabulary, false, false, textColor = TextColor.IntColor(color)) { widget ->
                        ScoringClickHandler(this, 9, record, item)
                            .invoke(widget)
                    }
                }
            }
            // Without a LinkMovementMethod the text view does not pass touches to clickable spans,
            // so the colored words could not be tapped.
            val linkMovementMethod = LinkMovementMethod.getInstance()
            vh.binding.tvSentence.movementMethod = linkMovementMethod
            // 为带颜色的单词生成可点击的文本
            vh.binding.tvSentence.text = o0_2.g(record.scoreInfo.text, wordDetail)

            vh.binding.tvDuration.text = context
                .getString(R.string.format_duration, record.scoreInfo.duration)

            // toInt truncates the score, so 87.9 shows as 87. The four sub-scores below are shown
            // the same way.
            vh.binding.tvScore.text = context
                .getString(R.string.format_overall_score, record.scoreInfo.score.toInt())

            vh.binding.tvAccuracyScore.text =
                context.getString(R.string.format_accuracy_score, record.scoreInfo.accuracyScore.toInt())

            vh.binding.tvStandardScore.text =
                context.getString(R.string.format_standard_score, record.scoreInfo.standardScore.toInt())

            vh.binding.tvFluencyScore.text =
                context.getString(R.string.format_fluency_score, record.scoreInfo.fluencyScore.toInt())

            vh.binding.tvIntegrityScore.text =
                context.getString(R.string.format_integrity_score, record.scoreInfo.integrityScore.toInt())

            //播放相关信息
            val curIndex = vh.bindingAdapterPosition
            // Only the row whose bindingAdapterPosition equals playingItem.position shows playback
            // state.
            val playingIndex = playingItem.position
            val ivPlay = vh.binding.ivPlay
            val slider = vh.binding.slider
            val curSp = if (curIndex == playingIndex) {
                //正在播放的item
                if (playingItem.playStatus == PlaybackState.LOADING) {
                    // While loading, the button spins about its center at one full turn per 999
                    // ms. It keeps spinning until clearAnimation runs on a later bind.
                    ivPlay.run {
                        startAnimation(RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            duration = 999
                            repeatCount = Animation.INFINITE
                        })
                    }
                } else {
                    ivPlay.clearAnimation()
                }

                // LOADING shows the load icon, STARTED shows the pause icon, and any other state
                // shows the play icon.
                ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivPlay.context,
                        when (playingItem.playStatus) {
                            PlaybackState.LOADING -> R.drawable.ic_load_record
                            PlaybackState.STARTED -> R.drawable.ic_pause_record
                            else -> R.drawable.ic_play_record
                        }
                    )
                )

                // While loading, the button is disabled, so taps do not reach secondaryListener
                // until loading ends.
                if (playingItem.playStatus == PlaybackState.LOADING) {
                    ivPlay.isEnabled = false
                } else {
                    ivPlay.isEnabled = true
                }

                // For LOADING, STARTED and PAUSED, the progress is scaled to the slider's range
                // and rounded: progress 0.42 with valueTo 100 gives 42. Any other state puts the
                // slider back at 0.
                when (playingItem.playStatus) {
                    PlaybackState.LOADING,
                    PlaybackState.STARTED,
                    PlaybackState.PAUSED -> round(playingItem.playingProgress * slider.valueTo)
                    else -> 0f
                }
            } else {
                // Rows that are not playing are fully reset, because a recycled holder may still
                // carry the spinning, disabled or pause state of the row that was playing.
                ivPlay.clearAnimation()
                ivPlay.isEnabled = true
                ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(ivPlay.context, R.drawable.ic_play_record)
                )
                0f
            }
            slider.value = curSp
            // The playing row disables the slider while loading; every other row enables it.
            if (curIndex == playingIndex) {
                slider.isEnabled = playingItem.playStatus != PlaybackState.LOADING
            } else {
                slider.isEnabled = true
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val vh = VH(parent)
        vh.binding.run {
            root.setOnClickListener { primaryListener?.invoke(vh, it) }
            ivPlay.setOnClickListener { secondaryListener?.invoke(vh, it) }
            // Only changes made by the user are passed on. Setting slider.value during bind also
            // fires this listener, and fromUser is false then, so no seek is reported.
            slider.addOnChangeListener { _, _, fromUser ->
                if (fromUser) secondaryListener?.invoke(vh, slider)
            }
            // The ignore and advice buttons share primaryListener with the card root, so the
            // listener must check which view it receives.
            btIgnore.setOnClickListener { primaryListener?.invoke(vh, it) }
            btAdvice.setOnClickListener { primaryListener?.invoke(vh, it) }
        }
        return vh
    }
}
