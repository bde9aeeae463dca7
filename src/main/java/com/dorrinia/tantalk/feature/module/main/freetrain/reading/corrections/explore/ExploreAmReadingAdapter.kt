/*
 * Binds each MorningReadingRecord to a card showing the reader, the scored sentence with colored
 * clickable words, five scores, an optional leave message, and two audio players with sliders.
 * Listeners are attached once per holder in onCreateViewHolder and carry the holder plus an
 * integer naming the view they sit on. On every bind the shared playingItem decides which player
 * shows live state. In the row at playingItem.position, childPosition picks the player that takes
 * its icon and slider from playStatus and playingProgress, and every other player goes back to the
 * play icon and a zero slider.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.slider.Slider
import com.dorrinia.tantalk.R
import app.util2.MenuBuilderFactory
import app.customread.AdapterCallbackHandler
import androidx.room.support.ScoringClickHandler
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.databinding.ItemExploreAmReadingBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.model.MorningReadingRecord
import com.dorrinia.tantalk.model.PlusType
import com.dorrinia.tantalk.model.TextColor

class ExploreAmReadingAdapter :
    BaseQuickAdapter<MorningReadingRecord, ExploreAmReadingAdapter.VH>() {

    /**
     * All three are lateinit, so reading one before it is assigned throws; playingItem is read on
     * every bind and by both player helpers.
     */
    lateinit var adapterCallbackHandler: AdapterCallbackHandler
    lateinit var audioItemClickListener: AudioItemClickListener
    lateinit var playingItem: PlayingItem

    companion object {
        /**
         * Stops any loading spin started by updatePlayIcon and restores the play drawable, so a
         * recycled view does not keep another row's player state.
         */
        private fun ImageView.resetIcon() {
            clearAnimation()
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play_record))
        }
    }

    class VH(group: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context).inflate(R.layout.item_explore_am_reading, group, false)
    ) {
        val binding: ItemExploreAmReadingBinding = ItemExploreAmReadingBinding.bind(itemView)
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): VH {
        val holder = VH(group)
        val binding = holder.binding
        // Listeners are made once per holder, not per bind; each view gets a distinct integer, 0
        // to 4, in the order root, play button, message play icon, ignore, advice.
        binding.root.setOnClickListener(ExploreAmReadingClickListener(this, holder, 0))
        binding.ivPlay.setOnClickListener(ExploreAmReadingClickListener(this, holder, 1))
        val leaveMessageLayout = binding.leaveMessageLayout
        leaveMessageLayout.playIcon.setOnClickListener(
            ExploreAmReadingClickListener(this, holder, 2)
        )
        // Both sliders share one change listener class, told apart by 0 for the main slider and 1
        // for the message slider, while each has its own touch listener class.
        binding.slider.apply {
            addOnSliderTouchListener(FirstSliderTouchListener(this@ExploreAmReadingAdapter, holder))
            addOnChangeListener(
                ExploreAmReadingSliderChangeListener(
                    this@ExploreAmReadingAdapter,
                    holder,
                    0
                )
            )
        }
        leaveMessageLayout.slider.apply {
            addOnSliderTouchListener(SecondSliderTouchListener(this@ExploreAmReadingAdapter, holder))
            addOnChangeListener(ExploreAmReadingSliderChangeListener(this@ExploreAmReadingAdapter, holder, 1))
        }
        binding.btIgnore.setOnClickListener(ExploreAmReadingClickListener(this, holder, 3))
        binding.btAdvice.setOnClickListener(ExploreAmReadingClickListener(this, holder, 4))
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MorningReadingRecord?) {
        // A null item returns early and leaves the holder's views as they were.
        val record = item ?: return
        Glide.with(context).load(record.userAvatar).l(R.drawable.default_avatar)
            .into(holder.binding.ivAvatar)
        holder.binding.apply {
            tvName.text = record.userName
            // the plus type with ordinal 1 shows no tag
            when (record.plusType.ordinal) {
                // 8 is View.GONE and 0 is View.VISIBLE; of the tags that are shown, LIFETIME gets
                // its own image and every other type gets the plus tag.
                1 -> ivPlusType.setVisibility(8)
                else -> {
                    ivPlusType.setVisibility(0)
                    if (record.plusType == PlusType.LIFETIME) {
                        ivPlusType.setImageResource(R.drawable.ic_lifetime_card_tag)
                    } else {
                        ivPlusType.setImageResource(R.drawable.ic_plus_tag)
                    }
                }
            }
            val stringBuilder = context.getString(
                R.string.format_cumulative_days,
                record.cumulativeDays.toString()
            )
            tvCumulativeDays.text = stringBuilder
            // only words with a color become clickable items
            val createWordItems = ArrayList<Decorate>()
            // A word with a null color is left out, so it stays plain text with no underline,
            // color or click.
            for (detail in record.scoreInfo.wordDetailList) {
                val wordItem = detail.color?.let { color ->
                    Decorate(detail.vocabulary, false, false, underline = Underline(color, context.resources.getDimension(R.dimen.spacing_2)), textColor = TextColor.IntColor(color), clickListener = { action -> ScoringClickHandler(this@ExploreAmReadingAdapter, 9, record, detail).invoke(action) })
                }
                if (wordItem != null) {
                    createWordItems.add(wordItem)
                }
            }
            val stringBuilder2 = MenuBuilderFactory.buildSpannable(record.scoreInfo.wordText, createWordItems)
            tvSentence.text = stringBuilder2
            val stringBuilder3 = context.getString(R.string.format_duration, record.scoreInfo.duration)
            tvDuration.text = stringBuilder3
            // toInt truncates, so a score of 87.9 shows as 87; the four scores below do the same.
            val stringBuilder4 = context.getString(R.string.format_overall_score, record.scoreInfo.score.toInt())
            tvScore.text = stringBuilder4
            val stringBuilder5 = context.getString(R.string.format_accuracy_score, record.scoreInfo.accuracyScore.toInt())
            tvAccuracyScore.text = stringBuilder5
            val stringBuilder6 = context.getString(R.string.format_standard_score, record.scoreInfo.standardScore.toInt())
            tvStandardScore.text = stringBuilder6
            val stringBuilder7 = context.getString(R.string.format_fluency_score, record.scoreInfo.fluencyScore.toInt())
            tvFluencyScore.text = stringBuilder7
            val stringBuilder8 = context.getString(R.string.format_integrity_score, record.scoreInfo.integrityScore.toInt())
            tvIntegrityScore.text = stringBuilder8
            
            // The message block shows only for a non-null message whose isNormal is true. Inside
            // it, the text hides when content is null, and the player hides when haveAudio is
            // false.
            record.leaveMessageInfo?.takeIf { it.isNormal }?.let {
                leaveMessageLayout.root.setVisibility(0)
                val content = it.content
                if (content == null) {
                    leaveMessageLayout.messageContentText.setVisibility(8)
                } else {
                    leaveMessageLayout.messageContentText.setVisibility(0)
                    leaveMessageLayout.messageContentText.text = content
                }
                if (it.haveAudio()) {
                    leaveMessageLayout.playerView.setVisibility(0)
                    val durationResId = context.getString(R.string.format_duration, it.duration)
                    leaveMessageLayout.messageDurationText.text = durationResId
                } else {
                    leaveMessageLayout.playerView.setVisibility(8)
                }
            } ?: run {
                leaveMessageLayout.root.setVisibility(8)
            }
            // The live adapter position of the holder, not the position argument, is compared with
            // the playing row.
            val position2= holder.bindingAdapterPosition
        if (playingItem.position != position2) {
            ivPlay.resetIcon()
            slider.setValue(0.0f)
            leaveMessageLayout.playIcon.resetIcon()
            leaveMessageLayout.slider.setValue(0.0f)
            } else if (playingItem.childPosition == 0) {
                ivPlay.updatePlayIcon()
                slider.bindSlider()
                leaveMessageLayout.playIcon.resetIcon()
                leaveMessageLayout.slider.setValue(0.0f)
            } else if (playingItem.childPosition == 1) {
                leaveMessageLayout.playIcon.updatePlayIcon()
                leaveMessageLayout.slider.bindSlider()
                ivPlay.resetIcon()
                slider.setValue(0.0f)
            }
        }
    }

    private fun ImageView.updatePlayIcon() {
        if (playingItem.playStatus == PlaybackState.LOADING) {
            // While loading, the icon spins about its center, one turn per 999 ms, repeating until
            // clearAnimation is called.
            val rotateAnimation = RotateAnimation(
                0.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.setDuration(999)
            rotateAnimation.setRepeatCount(-1)
            startAnimation(rotateAnimation)
        } else {
            clearAnimation()
        }
        // STARTED shows the pause icon, LOADING the load icon, and any other state the play icon.
        val drawableResId = when (playingItem.playStatus) {
            PlaybackState.LOADING -> R.drawable.ic_load_record
            PlaybackState.STARTED -> R.drawable.ic_pause_record
            else -> R.drawable.ic_play_record
        }
        setImageDrawable(ContextCompat.getDrawable(context, drawableResId))
        // A disabled view gets no clicks, so the button ignores taps while LOADING.
        setEnabled(playingItem.playStatus != PlaybackState.LOADING)
    }

    private fun Slider.bindSlider() {
        // Only LOADING, STARTED and PAUSED show progress; any other state puts the thumb at 0.
        // Example: valueTo 100 and playingProgress 0.437 give rint(43.7) = 44. rint rounds a .5
        // tie to the even number, so 42.5 gives 42.
        val progressValue2 = when (playingItem.playStatus) {
            PlaybackState.LOADING, PlaybackState.STARTED, PlaybackState.PAUSED -> {
                val progressValue = this@bindSlider.valueTo
                Math.rint((progressValue * playingItem.playingProgress).toDouble()).toFloat()
            }

            else -> 0.toFloat()
        }
        setValue(progressValue2)
        // As with the icon, the slider takes no touch input while LOADING.
        setEnabled(playingItem.playStatus != PlaybackState.LOADING)
    }
}
