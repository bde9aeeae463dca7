/*
 * Shows a bottom-sheet dialog for one scored sentence. It reads a Sentence and FollowPracticeData
 * from the fragment arguments. It renders the sentence with colored, clickable words, plus an
 * overall score and four per-dimension scores. Its buttons forward pronunciation playback,
 * recording and replay requests to the activity-scoped ExercisesViewModel. That view model's
 * playState drives an animated indicator on the play-recording text, and its errorState shows
 * toasts. onPause stops AudioPlayerManager playback and cancels the view model's scoringJob, so
 * leaving the dialog halts audio and pending scoring.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.FragmentSentenceScoringDialogBinding
import com.dorrinia.tantalk.model.FollowPracticeData
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.Sentence
import java.text.DecimalFormat
import kotlin.math.floor
import spans.SpannableUtils

class SentenceScoringDialogFragment : BaseBottomDialogFragment() {
    /**
     * Lazily inflated once per fragment object, so every call to onCreateView returns the root of
     * this same binding.
     */
    private val binding by lazy { FragmentSentenceScoringDialogBinding.inflate(layoutInflater) }

    /**
     * The instance is scoped to the host activity, so playback and recording state is shared with
     * other fragments of that activity and survives this dialog.
     */
    private val viewModel by activityViewModels<ExercisesViewModel>()

    /**
     * The arguments must hold a Sentence under "KEY_SENTENCE"; the !! throws on first access,
     * which happens in onViewCreated, if it is missing.
     */
    private val sentence: Sentence by lazy {
        BundleCompat.getParcelable(requireArguments(), "KEY_SENTENCE", Sentence::class.java)!!
    }

    /**
     * Must be present under "KEY_FOLLOW_PRACTICE_DATA", or the !! throws when this value is first
     * read.
     */
    private val followPracticeData: FollowPracticeData by lazy {
        BundleCompat.getParcelable(
            requireArguments(), "KEY_FOLLOW_PRACTICE_DATA", FollowPracticeData::class.java
        )!!
    }

    override fun getTheme() = R.style.TransparentBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stop any audio still playing and cancel the running job of the view model
        AudioPlayerManager.apply {
            activeCallback = null
            playbackController?.onStop()
            mediaPlayer?.stop()
        }
        // The safe call makes this a no-op when no scoring job has been started.
        viewModel.scoringJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the sentence has no scoreInfo, so callers must pass a sentence that has
        // already been scored.
        val scoreInfo = sentence.scoreInfo!!
        displayScore(scoreInfo)

        binding.btnPronunciation.setOnClickListener {
            viewModel.playPronunciation(sentence.audioUrl)
        }

        binding.btnRecord.setOnClickListener {
            viewModel.startRecording()
        }

        binding.btnStopRecording.setOnClickListener {
            viewModel.stopRecordingAndPlay()
        }

        binding.tvPlayRecording.setOnClickListener {
            viewModel.playPcmRecording()
        }

        binding.btnPlayMacRecording.setOnClickListener {
            viewModel.playMacRecording()
        }

        viewModel.apply {
            // PcmRecording and MacRecording start the indicator animation; the finish, stopping
            // and waiting states reset it; the two pronunciation states leave it untouched.
            playState.observe(viewLifecycleOwner) {
                when (it) {
                    Play.Pronunciation -> {
                    }

                    Play.PlayingPronunciation -> {
                    }

                    Play.PcmRecording -> {
                        startPlaybackIndicator()
                    }

                    Play.MacRecording -> {
                        startPlaybackIndicator()
                    }

                    Play.FinishSentencePcmeRecording,
                    Play.FinishPronunciation,
                    Play.FinishSentenceMacRecording -> {
                        stopPlaybackIndicator()
                    }

                    Play.StoppingSentencePcmRecording -> {
                        stopPlaybackIndicator()
                    }

                    Play.WaitForSentenceMacRecording -> {
                        stopPlaybackIndicator()
                    }
                }
            }

            recordState.observe(viewLifecycleOwner) {
                when (it) {
                    Record.None -> {
                    }

                    Record.WaitForSentencePcmeRecording -> {

                    }

                    Record.PcmRecording -> {
                    }
                }
            }

            // Each known UiError subtype shows a short toast, with the message appended for record
            // and play failures; any other error is ignored.
            errorState.observe(viewLifecycleOwner) { error ->
                when (error) {
                    is UiError.ScoringFailed -> {
                        "评分失败".shortToast()
                    }

                    is UiError.RecordFailed -> {
                        "录音失败: ${error.message}".shortToast()
                    }

                    is UiError.PlayFailed -> {
                        "播放失败: ${error.message}".shortToast()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun displayScore(info: ScoreInfo) {
        val wordDetail = info.wordDetail
        // Only words that carry a color get highlighted
        val highlights = wordDetail.mapNotNull {
            val vocabulary = it.vocabulary
            val color = it.color ?: return@mapNotNull null
            HighlightTextStyle(
                target = vocabulary,
                foregroundColor = Color.parseColor(color),
                clickListener = WordClickListener(it, this),
            )
        }

        // Without LinkMovementMethod, the click spans built from WordClickListener would not
        // receive taps.
        binding.tvSentence.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSentence.text = SpannableUtils.highlightText(info.text, highlights)

        // Uses two fixed decimals with DecimalFormat's default HALF_EVEN rounding, e.g. 87.456 is
        // shown as "87.46".
        val decimalFormat = DecimalFormat("0.00")
        binding.tvScore.text = decimalFormat.format(info.score)
        val items = arrayListOf<String>()
        val data = arrayListOf<Int>()

        // floor drops the fraction, e.g. 89.9 becomes 89 for both the label and the bar. items and
        // data are appended in the same order, so index i of both adapters describes the same
        // dimension.
        val accuracyScore = floor(info.accuracyScore).toInt()
        items += getString(R.string.format_accuracy, accuracyScore)
        data += accuracyScore

        val standardScore = floor(info.standardScore).toInt()
        items += getString(R.string.format_standard, standardScore)
        data += standardScore

        val fluencyScore = floor(info.fluencyScore).toInt()
        items += getString(R.string.format_fluency, fluencyScore)
        data += fluencyScore

        val integrityScore = floor(info.integrityScore).toInt()
        items += getString(R.string.format_integrity, integrityScore)
        data += integrityScore
        binding.rvScore.adapter = ScoreAdapter(items)
        binding.rvScoreBar.adapter = ScoreBarAdapter(data)
    }


    /**
     * The let skips all work when the fragment is detached; the first compound drawable only
     * animates if it is an AnimationDrawable.
     */
    private fun startPlaybackIndicator() {
        context?.let {
            val color = ContextCompat.getColor(it, R.color.primary)
            binding.tvPlayRecording.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(
                binding.tvPlayRecording, ColorStateList.valueOf(color)
            )
            val animationDrawable = binding.tvPlayRecording.compoundDrawables[0] as? AnimationDrawable
            animationDrawable?.start()
        }
    }

    private fun stopPlaybackIndicator() {
        context?.let {
            val color = ContextCompat.getColor(it, R.color.on_surface)
            binding.tvPlayRecording.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(
                binding.tvPlayRecording, ColorStateList.valueOf(color)
            )
            val animationDrawable = binding.tvPlayRecording.compoundDrawables[0] as? AnimationDrawable
            animationDrawable?.apply {
                // Selecting frame 0 before stop resets the icon to its first frame instead of
                // leaving it frozen mid-animation.
                selectDrawable(0)
                stop()
            }
        }
    }
}
