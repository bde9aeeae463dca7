/*
 * Fills each correction row with the author's avatar and membership tag, the text and date, the
 * flower count, and the recording controls. Clicks and slider events are routed to listener
 * objects that receive this adapter and the holder, plus an integer code in most cases, so one
 * listener class serves several buttons. The shared playingItem decides playback appearance: only
 * the row whose binding position matches it shows a spinner, pause icon or saved progress, and
 * every other row is reset to play and zero. playingItem must be assigned before the first bind.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemAmReadingCorrectionBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.SliderChangeListener
import com.dorrinia.tantalk.model.Correction
import com.dorrinia.tantalk.model.PlusType
import app.customread.AdapterCallbackHandler
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.round

/**
 * The set-best controls appear only when showActions is true and compact is false; showActions is
 * fixed at construction, while compact can change later.
 */
class AmReadingCorrectionsAdapter(showActions: Boolean, compact: Boolean) :
    BaseQuickAdapter<Correction, AmReadingCorrectionsAdapter.VH>() {

    val showActions: Boolean = showActions
    var compact = compact

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException on the
     * first bind.
     */
    lateinit var playingItem: PlayingItem
    var audioController: AdapterCallbackHandler? = null
    var loadJob: AmReadingCorrectionsHolder? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: Correction?
    ) {
        // A null item leaves the holder showing whatever it was last bound to.
        val correction = item ?: return
        with(holder.binding) {
            // The highlight tint is applied in a posted runnable, while the non-highlight path
            // clears it at once so recycled rows lose any old tint; alpha 0x1A out of 255 keeps
            // the tint faint.
            if (correction.isHighlight) root.post {
                root.foreground = ColorDrawable(ContextCompat.getColor(root.context, R.color.primary))
                    .apply { alpha = 0x1A }
            }
            else root.foreground = null
            bestCorrectionView.isVisible = correction.isTheBest
            Glide.with(context).load(correction.userAvatar).placeholder(R.drawable.default_avatar).into(ivAvatar)
            // Any plusType whose ordinal is not 1 shows a tag, with LIFETIME getting its own icon
            // and all others the plus icon.
            if (correction.plusType.ordinal != 1) {
                val iconRes =
                    if (correction.plusType == PlusType.LIFETIME) R.drawable.ic_lifetime_card_tag
                    else R.drawable.ic_plus_tag
                ivPlusType.isVisible = true
                ivPlusType.setImageResource(iconRes)
            } else ivPlusType.isGone = true
            tvName.text = correction.userName
            tvCumulativeDays.text = context.getString(
                R.string.format_cumulative_days, correction.cumulativeDays.toString()
            )
            // Codes 0 to 3 tell CorrectionActionListener which control fired: more, play, flowers
            // or set best.
            val onClickListener = CorrectionActionListener(this@AmReadingCorrectionsAdapter, holder, 0)
            ivMore.setOnClickListener(onClickListener)
            // A null, empty or blank audio value hides the recording view and skips wiring the
            // play button and slider, but the playback block below still sets the hidden slider.
            val noAudio = correction.audio.isNullOrBlank()
            recordingView.isVisible = !noAudio
            if (!noAudio) {
                ivPlay.setOnClickListener(CorrectionActionListener(this@AmReadingCorrectionsAdapter, holder, 1))
                tvDuration.text = context.getString(R.string.format_duration, correction.duration)
                // Earlier listeners are cleared before adding, so a recycled holder keeps only
                // one of each.
                slider.clearOnSliderTouchListeners()
                slider.clearOnChangeListeners()
                slider.addOnSliderTouchListener(AudioSeekListener(this@AmReadingCorrectionsAdapter, holder))
                slider.addOnChangeListener(SliderChangeListener(this@AmReadingCorrectionsAdapter, holder, 1))
            }
            val content = correction.content
            tvContent.isVisible = content != null
            content?.let {
                tvContent.text = it
            }
            // A new formatter is built on each bind, using a year-month-day and hour:minute
            // pattern in the default locale.
            tvDate.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
                .format(correction.createdTime)
            // With presentNum at 0, the button shows the give-flowers label instead of a count.
            btGiveFlowers.text = if (correction.presentNum > 0) correction.formatedReleasedNum
            else btGiveFlowers.context.getString(R.string.label_give_flowers)
            // Text and icon share one tint, primary when the current user has given flowers and
            // the main surface color otherwise.
            val tintColor = if (correction.isMyPresent) {
                ContextCompat.getColor(btGiveFlowers.context, R.color.primary)
            } else ContextCompat.getColor(btGiveFlowers.context, R.color.on_surface_main)
            btGiveFlowers.iconTint = ColorStateList.valueOf(tintColor)
            btGiveFlowers.setTextColor(tintColor)
            btGiveFlowers.setOnClickListener(CorrectionActionListener(this@AmReadingCorrectionsAdapter, holder, 2))
            // The listener is attached only when the button is visible, so a hidden button keeps
            // whatever listener a recycled holder had.
            setBestDivider.isVisible = showActions && !compact
            btSetBest.isVisible = showActions && !compact
            if (showActions && !compact) {
                btSetBest.setOnClickListener(CorrectionActionListener(this@AmReadingCorrectionsAdapter, holder, 3))
            }
            // Only the row at playingItem.position reflects the playback state.
            if (holder.bindingAdapterPosition == playingItem.position) {
                if (playingItem.playStatus == PlaybackState.LOADING) {
                    // While loading, the play icon spins one full turn every 999 ms around its
                    // center, repeating until clearAnimation is called.
                    val rotateAnimation = RotateAnimation(
                        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 999
                        repeatCount = Animation.INFINITE
                    }
                    ivPlay.startAnimation(rotateAnimation)
                } else ivPlay.clearAnimation()
                val iconRes = when (playingItem.playStatus) {
                    PlaybackState.LOADING -> R.drawable.ic_load_record
                    PlaybackState.STARTED -> R.drawable.ic_pause_record
                    else -> R.drawable.ic_play_record
                }
                val drawable = ContextCompat.getDrawable(ivPlay.context, iconRes)
                ivPlay.setImageDrawable(drawable)
                // Play and seek are disabled while loading, so the user cannot click or drag again
                // until the status changes.
                ivPlay.isEnabled = playingItem.playStatus != PlaybackState.LOADING
                // The stored fraction is scaled back to slider units; for example, valueTo 100 and
                // playingProgress 0.374 give round(37.4) = 37, and IDLE or any other status gives
                // 0.
                val progress = when (playingItem.playStatus) {
                    PlaybackState.LOADING, PlaybackState.STARTED, PlaybackState.PAUSED ->
                        round(slider.valueTo * playingItem.playingProgress)

                    else -> 0f
                }
                slider.value = progress
                slider.isEnabled = playingItem.playStatus != PlaybackState.LOADING
            } else {
                ivPlay.clearAnimation()
                ivPlay.setImageDrawable(ContextCompat.getDrawable(ivPlay.context, R.drawable.ic_play_record))
                ivPlay.isEnabled = true
                slider.value = 0f
                slider.isEnabled = true
            }
        }
    }

    /**
     * The layout is inflated without being attached to the parent, and the binding wraps that same
     * itemView.
     */
    inner class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_am_reading_correction,
            parent,
            false,
        )
    ) {
        val binding = ItemAmReadingCorrectionBinding.bind(itemView)
    }
}
