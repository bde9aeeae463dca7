package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.FragmentSentenceScoringDialogBinding
import com.dorrinia.tantalk.databinding.ItemScoreBarBinding
import com.dorrinia.tantalk.databinding.ItemScoreBinding
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.SpokenSentence
import java.text.DecimalFormat
import kotlin.math.floor
import spannable.SpannableUtils

class SentenceScoringDialogFragment : BaseBottomDialogFragment() {

    private val sentence by lazy {
        // Throws if the arguments lack a parcelable under "KEY_SENTENCE". Being lazy, it is first
        // read in onViewCreated.
        BundleCompat.getParcelable(requireArguments(), "KEY_SENTENCE", SpokenSentence::class.java)!!
    }
    private val viewModel by activityViewModels<SpokenViewModel>()
    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root every time it
     * is called.
     */
    private val binding by lazy { FragmentSentenceScoringDialogBinding.inflate(layoutInflater) }

    override fun shouldFillScreen(): Boolean {
        return true
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    private fun showScore(score: ScoreInfo) {
        binding.playOriginalButton.isVisible = false
        binding.aiButton.text = getString(R.string.label_ai)
        // Only words with a non-null color are highlighted. toColorInt throws on a color string it
        // cannot parse, such as one missing its leading '#'.
        val highLights = score.wordDetail.mapNotNull {
            it.color?.let { color ->
                HighlightTextStyle(
                    keyword = it.vocabulary,
                    isPenetrate = false,
                    foregroundColor = color.toColorInt(),
                    onClick = WordClickHandler(vocabulary = it, context = this),
                )
            }
        }
        with(binding.sentenceText) {
            // Needed so taps on the clickable highlight spans reach WordClickHandler.
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannableUtils.highlight(score.text, highLights)
        }

        // Two fixed decimals, e.g. 87.456 shows as "87.46".
        binding.scoreText.text = DecimalFormat("0.00").format(score.score)

        val adapter1 = ScoreAdapter()
        val list = mutableListOf<String>()
        val progress = mutableListOf<Int>()
        // Each score is floored, not rounded: 89.9 becomes 89. Labels and bar values are appended
        // in the same order (accuracy, standard, fluency, integrity), so row i of both lists
        // describes the same score.
        floor(score.accuracyScore).toInt().let {
            list.add(getString(R.string.format_accuracy, it))
            progress.add(it)
        }
        floor(score.standardScore).toInt().let {
            list.add(getString(R.string.format_standard, it))
            progress.add(it)
        }
        floor(score.fluencyScore).toInt().let {
            list.add(getString(R.string.format_fluency, it))
            progress.add(it)
        }
        floor(score.integrityScore).toInt().let {
            list.add(getString(R.string.format_integrity, it))
            progress.add(it)
        }
        adapter1.submitList(list)
        binding.scoreList.adapter = adapter1

        val adapter2 = ScoreBarAdapter()
        adapter2.submitList(progress)
        binding.scoreBarList.adapter = adapter2
    }

    private fun resetSpeakingIcon() {
        // Does nothing once the fragment is detached and has no context.
        val context = context ?: return
        val color = ContextCompat.getColor(context, R.color.on_surface)
        binding.playRecordingButton.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(binding.playRecordingButton, ColorStateList.valueOf(color))

        // Only the first compound drawable (start/left) is animated. If it is not an
        // AnimationDrawable, only the colors change.
        val animationDrawable =
            binding.playRecordingButton.compoundDrawables.firstOrNull() as? AnimationDrawable
        // Reset to frame 0 first, because stop() alone freezes the current frame.
        animationDrawable?.selectDrawable(0)
        animationDrawable?.stop()
    }

    private fun startSpeakingIcon() {
        val context = context ?: return
        val color = ContextCompat.getColor(context, R.color.primary)
        binding.playRecordingButton.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(binding.playRecordingButton, ColorStateList.valueOf(color))
        val animationDrawable =
            binding.playRecordingButton.compoundDrawables.firstOrNull() as? AnimationDrawable
        animationDrawable?.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The callback is cleared before the listener and player are stopped. The recording job is
        // cancelled last.
        AudioPlayerManager.callback = null
        AudioPlayerManager.playerListener?.onStop()
        AudioPlayerManager.mediaPlayer?.stop()
        viewModel.currentJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sentence reaching this dialog must already carry a score; a null scoreInfo throws
        // here.
        showScore(sentence.scoreInfo!!)

        binding.closeButton.setOnClickListener(::onClickSpokenEvent)
        binding.aiButton.setOnClickListener(::onClickSpokenEvent)
        binding.playOriginalButton.setOnClickListener(::onClickSpokenEvent)
        binding.playRecordingButton.setOnClickListener(::onClickSpokenEvent)
        binding.recordButton.setOnClickListener(::onClickSpokenEvent)

        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewLifecycleOwner.let {
            viewModel.action.observe(it) { action: Action? ->
                when (action) {
                    Action.StartRecording -> {
                        startSpeakingIcon()
                    }

                    else -> {}
                }
            }
            viewModel.playbackState.observe(it) { state: PlaybackState ->
                when (state) {
                    PlaybackState.Idle -> resetSpeakingIcon()
                    is PlaybackState.Playback -> when (state.url) {
                        sentence.userSoundUrl -> resetSpeakingIcon()
                        sentence.soundUrl -> {}
                    }

                    // Starts the animation for any prepared playback, whichever URL it is.
                    PlaybackState.Prepared -> startSpeakingIcon()
                    else -> {}
                }
            }
        }

    }

    private fun onClickSpokenEvent(v: View) {
        when (v) {
            binding.closeButton -> dismiss()
            binding.aiButton -> viewModel.requestAiScore(sentence.sentence, sentence.range)
            // Does nothing when the sentence has no original sound URL.
            binding.playOriginalButton -> sentence.soundUrl?.let { viewModel.playSound(it) }
            binding.playRecordingButton -> viewModel.playRecording(sentence.id, sentence.range, sentence.sentence)
            binding.recordButton -> viewModel.startRecording(sentence.id)
        }
    }

    private class ScoreBarAdapter : BaseQuickAdapter<Int, ScoreBarAdapter.VH>() {

        override fun l(
            parent: ViewGroup,
            viewType: Int,
            context: Context,
        ): VH {
            return VH(parent)
        }

        override fun j(
            holder: VH,
            position: Int,
            item: Int?,
        ) {
            item?.let {
                holder.binding.progressIndicator.apply {
                    // With max at 100, a floored score shows directly as a percentage of the bar.
                    max = 100
                    progress = it
                }
            }
        }

        class VH(
            parent: ViewGroup,
            val binding: ItemScoreBarBinding = ItemScoreBarBinding.inflate(LayoutInflater.from(parent.context), parent),
        ) : RecyclerView.ViewHolder(binding.root)

    }

    private class ScoreAdapter : BaseQuickAdapter<String, ScoreAdapter.VH>() {
        override fun l(
            parent: ViewGroup,
            viewType: Int,
            context: Context,
        ): VH {
            return VH(parent)
        }

        override fun j(
            holder: VH,
            position: Int,
            item: String?,
        ) {
            // A null item leaves the recycled holder showing its previous label.
            item?.let { holder.binding.label.text = it }
        }

        class VH(
            parent: ViewGroup,
            val binding: ItemScoreBinding = ItemScoreBinding.inflate(LayoutInflater.from(parent.context), parent),
        ) : RecyclerView.ViewHolder(binding.root)

    }

}
