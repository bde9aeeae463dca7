/*
 * Shows the score of a single sentence, passed in the arguments, on top of the detail view model
 * shared with the activity. When the view is created, the sentence's scored words become coloured,
 * clickable spans, and the score and its breakdown lists are filled in. Five buttons share one
 * click listener type, told apart by a number. setWordActive and setWordInactive switch a text
 * view between the highlighted and resting look while audio plays. Pausing the fragment stops
 * every playback path it may have started.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.room.support.ScoringClickHandler
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate as ClickableWordItem
import com.dorrinia.tantalk.databinding.FragmentPracticeScoringBinding
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreBarAdapter
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import com.dorrinia.tantalk.model.TextColor
import java.text.DecimalFormat
import textspan.decodeLinkSpanData

class CustomReadScoringFragment : Fragment() {
    val binding by lazy { FragmentPracticeScoringBinding.inflate(layoutInflater) }
    val viewModel by activityViewModels<CustomReadDetailViewModel>()
    /**
     * A missing "sentenceItem" argument throws a NullPointerException on first access.
     */
    val item by lazy { arguments?.getParcelable<ReadSentenceUiModel>("sentenceItem")!! }
    var scoreHelper: ViewPagerAction? = null
    var mediaHelper: ReadSentenceAction? = null
    var wordColorHelper: ViewPagerAction? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Clears the global player's id, timer and listener, then stops the player, the view model's
     * audio job and the reading controller, so no audio continues after the page leaves the
     * screen.
     */
    override fun onPause() {
        super.onPause()
        //  停止音频
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
        viewModel.audioJob?.cancel()
        viewModel.readingController.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //  设置评分
        item.scoreInfo?.let { sentenceAnalysis ->
            //  设置答案的颜色
            val clickableSpanItems = ArrayList<ClickableWordItem>()
            // Words whose colorInt is null get no span and show as plain text.
            sentenceAnalysis.wordDetailList.forEach { word ->
                val colorValue = word.colorInt
                val clickableSpanItem = colorValue?.let {
                    ClickableWordItem(
                        text = word.vocabulary, isBold = false, isUnderlineActive = false,
                        textColor = TextColor.IntColor(it),
                        clickListener = { action -> ScoringClickHandler(
                            sentenceAnalysis,
                            6,
                            word,
                            this,
                        ).invoke(action) }
                    )
                }
                clickableSpanItem?.let { item -> clickableSpanItems.add(item) }
            }
            binding.tvWordText.text = sentenceAnalysis.wordText.decodeLinkSpanData(clickableSpanItems)
            // Always shows two decimals, so 87.5 becomes "87.50"; the pattern uses the default
            // locale's symbols, so some locales show "87,50".
            val decimalFormat = DecimalFormat("0.00")
            binding.tvScore.text = decimalFormat.format(sentenceAnalysis.score)
            binding.rvScore.adapter = ScoreAdapter(sentenceAnalysis.scoreData)
            binding.rvScoreBar.adapter = ScoreBarAdapter(sentenceAnalysis.scoreBarData)


        }

        // Each button gets its own listener instance with a distinct number from 0 to 4, holding a
        // reference to this fragment.
        binding.playStandard.setOnClickListener(ScoringClickListener(this, 0))
        binding.scoreSwitch.setOnClickListener(ScoringClickListener(this, 1))
        binding.scoreRanking.setOnClickListener(ScoringClickListener(this, 2))
        binding.playRecording.setOnClickListener(ScoringClickListener(this, 3))
        binding.scoreDownload.setOnClickListener(ScoringClickListener(this, 4))
    }

    fun setWordActive(text: TextView) {
        // Returns without changes when the fragment is no longer attached.
        val context = context ?: return
        val color = ContextCompat.getColor(context, R.color.primary)
        text.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(text, ColorStateList.valueOf(color))
        // Index 0 of compoundDrawables is the left drawable; only an animated one is started.
        val drawable = text.compoundDrawables[0]
        (drawable as? AnimationDrawable)?.also { animation ->
            animation.start()
        }
    }

    fun setWordInactive(text: TextView) {
        val context = context ?: return
        val color = ContextCompat.getColor(context, R.color.on_surface)
        text.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(text, ColorStateList.valueOf(color))
        val drawable = text.compoundDrawables[0]
        (drawable as? AnimationDrawable)?.also { animation ->
            animation.selectDrawable(0)
            animation.stop()
        }
    }
}
