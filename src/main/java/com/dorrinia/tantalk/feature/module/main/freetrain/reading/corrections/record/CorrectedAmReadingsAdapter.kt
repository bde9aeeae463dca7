/*
 * Binds each corrected sentence to a list row: avatar, membership tag, cumulative days, colored
 * clickable words, scores, date, the thumbs-up and correction names, and a play button with a
 * slider. Play state comes from the shared playingItem, which must be assigned before the first
 * bind. Only the row whose adapter position matches playingItem.position shows loading, playing or
 * progress; every other row is reset to idle. Row and play clicks go out through itemCallback, and
 * the slider gets fresh touch and change listeners on every bind.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import androidx.room.support.ScoringClickHandler
import android.content.Context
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
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.databinding.ItemCorrectedAmReadingBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.model.CorrectedSentence
import com.dorrinia.tantalk.model.PlusType
import com.dorrinia.tantalk.model.TextColor
import reading.ReadingTouchContext
import textspan.decodeLinkSpanData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.round

class CorrectedAmReadingsAdapter() : BaseQuickAdapter<CorrectedSentence, CorrectedAmReadingsAdapter.VH>() {
    /**
     * Receives row and play-button clicks; while it is null, taps on a row do nothing.
     */
    var itemCallback: CorrectedReadingsContext? = null

    var touchHelper: ReadingTouchContext? = null

    /**
     * Shared playback state read on every bind; reading it before assignment throws
     * UninitializedPropertyAccessException, so the owner sets it before the list binds.
     */
    lateinit var playingItem: PlayingItem

    override fun onBindViewHolder(holder: VH, position: Int, item: CorrectedSentence?) {
        if (item == null) return
        val context = this.context
        val binding = holder.binding

        Glide.with(context).load(item.userAvatar).placeholder(R.drawable.default_avatar)
            .into(binding.ivAvatar)
        binding.tvName.text = item.userName
        // EXPERIENCE hides the tag, LIFETIME gets its own drawable, and every other type falls
        // back to the general plus tag.
        val plus = PlusType.getPlusType(item.userPlus)
        when (plus) {
            PlusType.EXPERIENCE -> binding.ivPlusType.visibility = View.GONE

            else -> {
                val res = when (plus) {
                    PlusType.LIFETIME -> R.drawable.ic_lifetime_card_tag

                    else -> R.drawable.ic_plus_tag
                }
                binding.ivPlusType.visibility = View.VISIBLE
                binding.ivPlusType.setImageResource(res)
            }
        }

        binding.tvCumulativeDays.text =
            context.getString(R.string.format_cumulative_days, item.cumulativeDays.toString())

        val clickableWords = ArrayList<Decorate>()
        item.scoreInfo.wordDetailList.forEach { detail ->
            val color = detail.colorInt ?: return@forEach
            // Each tap builds a new ScoringClickHandler from this adapter, the row's sentence and
            // the tapped word's detail, then passes the action to it.
            val clickableWordItem = Decorate(text = detail.vocabulary, isBold = false, isUnderlineActive = false, underline = Underline(color, context.resources.getDimension(R.dimen.spacing_2)), textColor = TextColor.IntColor(color), clickListener = { action -> ScoringClickHandler(this@CorrectedAmReadingsAdapter, 10, item, detail).invoke(action) })
            clickableWords += clickableWordItem
        }

        with(item.scoreInfo) {
            // decodeLinkSpanData receives the decorations collected above, so the list must be
            // complete before the sentence text is set.
            binding.tvSentence.text = wordText.decodeLinkSpanData(clickableWords)
            binding.tvDuration.text = context.getString(R.string.format_duration, duration)
            // toInt drops any fraction rather than rounding, so a score of 87.9 is shown as 87.
            binding.tvScore.text = context.getString(R.string.format_overall_score, score.toInt())
            binding.tvAccuracyScore.text = context.getString(R.string.format_accuracy_score, accuracyScore.toInt())
            binding.tvStandardScore.text = context.getString(R.string.format_standard_score, standardScore.toInt())
            binding.tvFluencyScore.text = context.getString(R.string.format_fluency_score, fluencyScore.toInt())
            binding.tvIntegrityScore.text = context.getString(R.string.format_integrity_score, integrityScore.toInt())
        }

        // createdTime goes straight to DateFormat.format, which accepts a Date or an
        // epoch-millisecond Number.
        binding.tvDate.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(item.createdTime)

        val thumbsUpNames = item.thumbsUpNames
        val correctionNames = item.correctionNames

        binding.interactionView.run {
            // Null and empty lists count the same, and the whole interaction block is hidden only
            // when both are empty.
            val showThumbsUp = thumbsUpNames.isNullOrEmpty().not()
            val showCorrection = correctionNames.isNullOrEmpty().not()
            root.visibility = if (showThumbsUp or showCorrection) View.VISIBLE else View.GONE

            thumbsUsersText.visibility = if (showThumbsUp) View.VISIBLE else View.GONE
            // Names are joined with a full-width comma; takeIf turns an empty list into null text.
            thumbsUsersText.text = thumbsUpNames?.takeIf { it.isNotEmpty() }?.joinToString("，")

            likesUserNumText.visibility = if (showThumbsUp) View.VISIBLE else View.GONE
            // The count line gets text only when more than one user liked the sentence; with a
            // single liker it stays null and the name list alone shows who liked it.
            likesUserNumText.text = if (item.thumbsUpNum > 1) {
                likesUserNumText.context.getString(
                    R.string.format_user_count,
                    item.thumbsNum
                )
            } else {
                null
            }

            correctionUsersText.visibility = if (showCorrection) View.VISIBLE else View.GONE
            correctionUsersText.text = correctionNames?.takeIf { it.isNotEmpty() }?.joinToString("，")

            // The divider sits between the two name lists, so it shows only when both are present.
            dividerView.visibility = if (showThumbsUp and showCorrection) View.VISIBLE else View.GONE
        }

        // The holder's current position in this adapter is what gets matched against the playing
        // position.
        val currentPosition = holder.bindingAdapterPosition

        val slider = binding.slider
        val playIcon = binding.ivPlay
        if (currentPosition == playingItem.position) {
            if (playingItem.playStatus == PlaybackState.LOADING) {
                // Pivots of 0.5 on both axes spin the icon around its own center, one turn per 999
                // ms, repeating until cleared.
                val operatingAnim = RotateAnimation(
                    0f,
                    360f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
                operatingAnim.duration = 999
                operatingAnim.repeatCount = Animation.INFINITE
                playIcon.startAnimation(operatingAnim)
            } else {
                // Clearing here stops a spin left on this recycled view by an earlier LOADING
                // bind.
                playIcon.clearAnimation()
            }
            val icon = when (playingItem.playStatus) {
                PlaybackState.LOADING -> R.drawable.ic_load_record
                PlaybackState.STARTED -> R.drawable.ic_pause_record
                else -> R.drawable.ic_play_record
            }
            playIcon.setImageDrawable(ContextCompat.getDrawable(playIcon.context, icon))
            // Icon and slider are disabled while loading, so the user cannot start or seek before
            // the audio is ready.
            playIcon.isEnabled = playingItem.playStatus != PlaybackState.LOADING

            // playingProgress is treated as a fraction of the slider range: with valueTo 100 and
            // progress 0.456 the value is 45.6, rounded to 46; any other state puts the slider at
            // 0.
            val currentProgress = when (playingItem.playStatus) {
                PlaybackState.LOADING,
                PlaybackState.STARTED,
                PlaybackState.PAUSED,
                    -> slider.valueTo * playingItem.playingProgress

                else -> 0f
            }
            slider.value = round(currentProgress)

            slider.isEnabled = playingItem.playStatus != PlaybackState.LOADING
        } else {
            // Rows that are not playing are fully reset, since a recycled holder may still carry
            // the spin, pause icon or progress of the playing row.
            playIcon.clearAnimation()
            playIcon.setImageDrawable(ContextCompat.getDrawable(playIcon.context, R.drawable.ic_play_record))
            playIcon.isEnabled = true
            // The reset branch re-enables the slider, so it does not keep the enabled state the
            // holder had before.
            slider.value = 0f
            slider.isEnabled = true
        }


        binding.container.setOnClickListener { itemCallback?.onItemClick(item) }
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // if rows shift before the tap.
        playIcon.setOnClickListener { itemCallback?.onPlayClick(holder.bindingAdapterPosition) }
        // Listeners from a previous bind are cleared first, so a recycled slider holds one of each.
        slider.clearOnSliderTouchListeners()
        slider.clearOnChangeListeners()
        slider.addOnSliderTouchListener(CorrectionSliderTouchListener(this, holder))
        slider.addOnChangeListener(SliderChangeListener(this, holder, 0))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // Inflation uses the parent's context, not the context argument.
        return VH(parent)
    }

    /**
     * Inflates the row layout without attaching it to the parent and binds the generated binding
     * once per holder, so every later bind reuses it.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_corrected_am_reading, parent, false)
    ) {
        val binding: ItemCorrectedAmReadingBinding = ItemCorrectedAmReadingBinding.bind(itemView)
    }


}
