/*
 * Renders each Correction as a list row with author, plus-type tag, text, date, flower count,
 * best-answer marker and an audio player, and passes row actions to listeners. Play taps go to
 * playbackListener. The more button, flowers, set-best and slider drags go to itemActionListener,
 * the drags through SliderChangeListener. Playback display reads the shared playingItem, which
 * must be assigned before the first bind. Only the row whose bound position equals
 * playingItem.position shows a spinner, pause icon or progress; every other row is reset to an
 * idle play button and an empty slider. A change to playingItem shows only once the affected rows
 * are bound again.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemCorrectionBinding
import com.dorrinia.tantalk.model.Correction
import com.dorrinia.tantalk.model.PlusType
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.android.material.slider.Slider

/**
 * The set-best button appears only when canSetBest is true and readOnly is false. readOnly can
 * change later, but bound rows keep their old state until they are rebound.
 */
class CorrectionAdapter(val canSetBest: Boolean, var readOnly: Boolean) :
    BaseQuickAdapter<Correction, CorrectionAdapter.VH>() {
    /**
     * Being lateinit, it is read on every bind, so binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playingItem: PlayingItem
    var itemActionListener: ItemActionListener? = null
    /**
     * Receives only onClickPlay; seek start and stop events go to itemActionListener instead.
     */
    var playbackListener: ItemActionListener? = null
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Correction?) {
        // A null item binds nothing, so a recycled holder keeps whatever the previous row showed.
        item?.let { data ->
            val h = holder
            // The red foreground is applied in a posted runnable, after the current pass, while
            // the plain case clears it at once.
            if (data.isHighlight) {
                h.a.root.post {
                    h.a.root.foreground = ColorDrawable(Color.RED)
                }
            } else {
                h.a.root.foreground = null
            }
            h.a.bestCorrectionView.isVisible = data.isTheBest
            Glide
                .with(context)
                .load(data.userAvatar)
                .placeholder(R.drawable.default_avatar)
                .into(h.a.ivAvatar)
            // EXPERIENCE hides the tag. LIFETIME shows the lifetime card icon, and any other type
            // shows the plus icon.
            when (data.plusType) {
                PlusType.EXPERIENCE -> h.a.ivPlusType.isVisible = false
                else -> {
                    val res = if (data.plusType == PlusType.LIFETIME) {
                        R.drawable.ic_lifetime_card_tag
                    } else {
                        R.drawable.ic_plus_tag
                    }
                    h.a.ivPlusType.isVisible = true
                    h.a.ivPlusType.setImageResource(res)
                }
            }
            h.a.tvName.text = data.userName
            h.a.tvCumulativeDays.text = context.getString(
                R.string.format_cumulative_days,
                data.cumulativeDays.toString()
            )
            h.a.ivMore.setOnClickListener { itemActionListener?.onClickMore(data) }
            // A null or blank audio value hides the whole recording view. The play and slider
            // listeners are then left as the recycled holder had them.
            val showAudio = !data.audio.isNullOrBlank()
            h.a.recordingView.isVisible = showAudio
            if (showAudio) {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // follows moves in the list.
                h.a.ivPlay.setOnClickListener {
                    // Every row reports its binding position as the play id, the same index that
                    // is compared against playingItem.position below.
                    playbackListener?.onClickPlay(h.bindingAdapterPosition, data)
                }
                h.a.tvDuration.text = context.getString(
                    R.string.format_duration,
                    data.duration
                )
                // Earlier slider touch listeners are cleared before a new one is added on each
                // bind, so a recycled holder keeps only one.
                h.a.slider.clearOnSliderTouchListeners()
                h.a.slider.addOnSliderTouchListener(
                    SliderChangeListener(this, h)
                )
            }
            h.a.tvContent.let {
                val content = data.content
                // Only null hides the text; an empty string still leaves the view visible.
                it.isVisible = content != null
                if(content!=null){
                    it.text = content
                }
            }
            // Built anew on each bind, with 年/月/日 as fixed text and a 24-hour time.
            h.a.tvDate.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(data.createdTime)
            val present = data.presentNum
            h.a.btGiveFlowers.apply {
                // A positive count shows formatedReleasedNum; zero or less falls back to the
                // give-flowers label.
                text =
                    if (present > 0) {
                        data.formatedReleasedNum
                    } else {
                        context.getString(R.string.label_give_flowers)
                    }
                // Icon and text share one colour: primary when the current user has given flowers,
                // otherwise on_surface_main.
                val newColor = if (data.isMyPresent) {
                    ContextCompat.getColor(context, R.color.primary)
                } else {
                    ContextCompat.getColor(context, R.color.on_surface_main)
                }
                iconTint = ColorStateList.valueOf(newColor)
                setTextColor(newColor)
                setOnClickListener {
                    itemActionListener?.onClickPresent(data)
                }
            }
            h.a.btSetBest.isVisible = canSetBest && !readOnly
            h.a.setBestDivider.isVisible = canSetBest && !readOnly
            // The click listener is attached only when the button is visible.
            if (canSetBest && !readOnly) {
                h.a.btSetBest.setOnClickListener {
                    itemActionListener?.onClickSetBest(data)
                }
            }
            // Only the row at the playing position reflects the playback state.
            if (h.bindingAdapterPosition == playingItem.position) {
                when (playingItem.playStatus) {
                    PlaybackState.LOADING -> {
                        // Spins about the icon's centre, one turn in 999 ms, repeating until
                        // cleared.
                        val anim = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        anim.duration = 999
                        anim.repeatCount = Animation.INFINITE
                        h.a.ivPlay.startAnimation(anim)
                    }
                    else -> {
                        h.a.ivPlay.clearAnimation()
                    }
                }
                h.a.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        h.a.ivPlay.context, when (playingItem.playStatus) {
                            PlaybackState.STARTED -> R.drawable.ic_pause_record
                            PlaybackState.LOADING -> R.drawable.ic_load_record
                            else -> R.drawable.ic_play_record
                        }
                    )
                )
                // The play button and slider are disabled while loading, so neither can be used
                // until playback starts.
                h.a.ivPlay.isEnabled = playingItem.playStatus != PlaybackState.LOADING
                val progressVal = when (playingItem.playStatus) {
                    PlaybackState.LOADING, PlaybackState.STARTED, PlaybackState.PAUSED -> {
                        // playingProgress is scaled by the slider's maximum and rounded. For
                        // example, valueTo 100 with progress 0.374 gives round(37.4) = 37.
                        kotlin.math.round(h.a.slider.valueTo * playingItem.playingProgress)
                    }
                    else -> {
                        0f
                    }
                }
                h.a.slider.value = progressVal
                h.a.slider.isEnabled = playingItem.playStatus != PlaybackState.LOADING
            } else {
                // Resets anything a recycled holder may carry over from having been the playing
                // row, such as the spinner, pause icon or progress.
                h.a.ivPlay.clearAnimation()
                h.a.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        h.a.ivPlay.context, R.drawable.ic_play_record
                    )
                )
                h.a.ivPlay.isEnabled = true
                h.a.slider.value = 0f
                h.a.slider.isEnabled = true
            }
        }
    }

    inner class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_correction, parent, false
        )
    ) {
        /**
         * View binding for the inflated item_correction layout; every bind reads its views from
         * it.
         */
        val a = ItemCorrectionBinding.bind(itemView)
    }

    /** The row actions, handed to the screen that shows the list. */
    interface ItemActionListener {
        fun onClickMore(correction: Correction) {}
        fun onClickPresent(correction: Correction) {}
        fun onClickSetBest(correction: Correction) {}
        fun onClickPlay(position: Int, correction: Correction) {}
        fun onSeekStart(position: Int) {}
        /**
         * Receives the slider itself, so the listener can read the value the user dropped it at.
         */
        fun onSeekStop(position: Int, slider: Slider, correction: Correction) {}
    }

    /** Hands a row's slider drags to the action listener. */
    class SliderChangeListener(val adapter: CorrectionAdapter, val holder: VH) : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
            adapter.itemActionListener?.onSeekStart(holder.bindingAdapterPosition)
        }

        override fun onStopTrackingTouch(slider: Slider) {
            // The position is read when the drag ends. If no item exists there, nothing is
            // reported.
            val correction = adapter.getItem(holder.bindingAdapterPosition) ?: return
            adapter.itemActionListener?.onSeekStop(holder.bindingAdapterPosition, slider, correction)
        }
    }
}

/** A correction whose audio is still a file on the device rather than an uploaded URL. */
private val Correction.isLocalRecord: Boolean
    get() = audio?.startsWith("http") == false
