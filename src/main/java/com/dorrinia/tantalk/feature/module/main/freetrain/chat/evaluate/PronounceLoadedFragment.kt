/*
 * Shows a finished pronunciation score: it reads a ScoringResult from the fragment arguments,
 * fills the overall score and both score lists, and keeps one selected word whose details drive
 * the rest of the screen. showWordText, showScore and updateChips all read selectedWord, so
 * tapping a word in the sentence sets it and calls the three again in that order. updateChips
 * builds either a phoneme chip group or a syllable group plus an IPA group, chosen by
 * scoreInfo.isShengTong, then refreshes the matching play label from the checked chip. Recordings
 * play through AudioPlayerManager using the chat message held by the activity-scoped
 * EvaluateViewModel, and chip taps speak through a TextToSpeech engine made on first use and shut
 * down in onDestroy.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.Underline
import textspan.decodeLinkSpanData
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.FragmentPronounceLoadedBinding
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreBarAdapter
import com.dorrinia.tantalk.model.ScoringResult
import com.dorrinia.tantalk.model.TextColor
import com.dorrinia.tantalk.model.WordDetail
import java.text.DecimalFormat

class PronounceLoadedFragment : Fragment() {
    /**
     * Inflated without a parent, so onCreateView returns the same view each time it runs during
     * this fragment's life.
     */
    val binding by lazy {
        FragmentPronounceLoadedBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so chatMessage and speedSetting come from whatever the activity
     * set on this shared instance.
     */
    private val viewModel by activityViewModels<EvaluateViewModel>()

    /**
     * Two fixed decimals, e.g. 87.5 is shown as "87.50".
     */
    private val scoreFormat: DecimalFormat = DecimalFormat("0.00")

    /**
     * The fragment must be given a ScoringResult under "KEY_SCORING_RESULT"; without it the first
     * read, in onViewCreated, throws a NullPointerException.
     */
    private val scoringResult by lazy { arguments?.getParcelable<ScoringResult>("KEY_SCORING_RESULT")!! }

    /**
     * Set in onViewCreated before showWordText, showScore or updateChips run; calling any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var selectedWord: WordDetail

    // The scored audio is the user message's recording: the local file, else its uploaded copy.
    private val ScoringResult.filePath
        get() = viewModel.chatMessage.recordingFilePath ?: viewModel.chatMessage.recordingUrl

    /**
     * Created by the first sayTTS call, not in onCreate.
     */
    private var tts: android.speech.tts.TextToSpeech? = null

    /**
     * Becomes true only when the engine's init callback reports SUCCESS.
     */
    private var ttsReady = false

    /**
     * Holds just one text: a second request before init finishes replaces the first.
     */
    private var pendingSpeech: String? = null

    /** Plays the recording at [path] from its start. */
    private fun EvaluateViewModel.play(path: String?) {
        // Does nothing when the host is not an AppCompatActivity or when the path is null; the
        // path is passed again as the last argument.
        val activity = activity as? androidx.appcompat.app.AppCompatActivity ?: return
        AudioPlayerManager.playFile(activity, path ?: return, speedSetting.getSpeed(), path)
    }

    /** Speaks [text] with the device's text-to-speech. */
    private fun EvaluateViewModel.sayTTS(text: String) {
        // The engine uses the application context, so it holds no reference to the activity; its
        // init callback runs later and speaks whatever pendingSpeech holds at that moment.
        val speech = tts ?: android.speech.tts.TextToSpeech(requireContext().applicationContext) { status ->
            ttsReady = status == android.speech.tts.TextToSpeech.SUCCESS
            if (ttsReady) pendingSpeech?.let { tts?.speak(it, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, it) }
            pendingSpeech = null
        }.also { tts = it }
        // QUEUE_FLUSH drops any speech in progress, and the text is its own utterance id; before
        // the engine is ready the text only waits in pendingSpeech.
        if (ttsReady) speech.speak(text, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, text) else pendingSpeech = text
    }

    /** Plays the part of the recording the word was scored on. */
    private fun EvaluateViewModel.checkPronounce(score: Float, startMills: Int?, endMills: Int?) {
        val activity = activity as? androidx.appcompat.app.AppCompatActivity ?: return
        // Missing bounds widen the clip: a null start plays from 0 and a null end runs to
        // Int.MAX_VALUE, i.e. to the file's end.
        AudioPlayerManager.playWithParams(
            activity, scoringResult.filePath,
            app.media.PlayParams(startMillis = startMills ?: 0, endMillis = endMills ?: Int.MAX_VALUE)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.shutdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start on the lowest-scoring word that has a positive score, else the first word.
        selectedWord = scoringResult.scoreInfo.wordDetailList
            .filter { (it.detail?.score?.toDoubleOrNull() ?: 0.0) > 0 }
            .minByOrNull { it.detail?.score?.toDoubleOrNull() ?: 0.0 }
            ?: scoringResult.scoreInfo.wordDetailList.first()

        val score = scoringResult.score
        val scoreInfo = scoringResult.scoreInfo
        binding.scoreText.text = scoreFormat.format(score)
        binding.scoreList.adapter = ScoreAdapter(scoreInfo.scoreData)
        binding.scoreBarList.adapter = ScoreBarAdapter(scoreInfo.scoreBarData)
        showWordText()
        showScore()
        updateChips()

        // All five controls play the whole recording, not the selected word's part; detailButton
        // in showScore plays the part.
        binding.playWordButton.setOnClickListener { viewModel.play(scoringResult.filePath) }
        binding.syllableButton.setOnClickListener { viewModel.play(scoringResult.filePath) }
        binding.phonemeButton.setOnClickListener { viewModel.play(scoringResult.filePath) }
        binding.ipaPlayLabel.setOnClickListener { viewModel.play(scoringResult.filePath) }
        binding.syllablePlayLabel.setOnClickListener { viewModel.play(scoringResult.filePath) }
    }

    /**
     * Clears the chip groups before refilling them, so repeated calls on word change don't pile up
     * chips.
     */
    fun updateChips() {
        val isShengTong = scoringResult.scoreInfo.isShengTong
        binding.syllableSection.visibility = if (isShengTong) View.GONE else View.VISIBLE
        binding.ipaSection.visibility = if (isShengTong) View.GONE else View.VISIBLE
        binding.phonemeSection.visibility = if (isShengTong) View.VISIBLE else View.GONE

        if (isShengTong) {
            binding.phonemeChipGroup.removeAllViews()
            // A null ipaList or splitList returns with the group already cleared, leaving the
            // section empty and its play label unchanged.
            val ipas = selectedWord.ipaList ?: return
            val phonemes = selectedWord.detail?.splitList ?: return
            // Scores are cut to whole numbers, so 59.9 and 59.1 tie at 59 and the earlier phoneme
            // wins; an empty list falls back to 0.
            val index = phonemes.withIndex().minByOrNull { it.value.score.toDouble().toInt() }?.index ?: 0
            // zip stops at the shorter list, so unmatched IPAs or phonemes get no chip and index
            // may point past the last chip, leaving none checked.
            ipas.zip(phonemes) { ipa, phoneme ->
                val chip = layoutInflater.inflate(
                    R.layout.chip_phoneme,
                    binding.phonemeChipGroup,
                    false
                ) as Chip
                chip.id = View.generateViewId()
                chip.setTextColor(
                    ColorUtils.getColor(
                        when {
                            // Bands: above 80 is excellent, above 60 is improve, else attention;
                            // exactly 80 falls in improve and exactly 60 in attention.
                            phoneme.getScoreDouble() > 80 -> R.color.color_excellent
                            phoneme.getScoreDouble() > 60 -> R.color.color_improve
                            else -> R.color.color_attention
                        }
                    )
                )
                chip.setChipStrokeColorResource(
                    when {
                        phoneme.getScoreDouble() > 80 -> R.color.color_excellent
                        phoneme.getScoreDouble() > 60 -> R.color.color_improve
                        else -> R.color.color_attention
                    }
                )
                chip.setChipBackgroundColorResource(
                    when {
                        phoneme.getScoreDouble() > 80 -> R.color.color_excellent_background
                        phoneme.getScoreDouble() > 60 -> R.color.color_improve_background
                        else -> R.color.color_attention_background
                    }
                )
                chip.text = getString(
                    R.string.format_split_phonetic_score,
                    getString(R.string.format_split_phonetic, phoneme.phonetic),
                    phoneme.getScoreDouble().toInt().toString()
                )
                chip.setChipStrokeWidth(
                    if (chip.isChecked) requireContext().resources.getDimension(R.dimen.spacing_1) else 0F
                )

                // Attached before isChecked is set below, so checking the chosen chip fires it and
                // gives that chip its stroke.
                chip.setOnCheckedChangeListener { _, checked ->
                    chip.setChipStrokeWidth(
                        if (checked) requireContext().resources.getDimension(R.dimen.spacing_1) else 0F
                    )
                }
                chip.setOnClickListener {
                    viewModel.sayTTS(ipa.pronounce)
                }
                // Before addView, childCount equals this chip's position, so only the chip at
                // position index is checked.
                chip.isChecked = index.equals(binding.phonemeChipGroup.childCount)
                binding.phonemeChipGroup.addView(chip)
            }
            // Runs after every chip is added, so checkedChipId already names the checked chip.
            updateSyllablePlayLabel()
        } else {
            binding.syllableChipGroup.removeAllViews()
            // Syllable chips get no click or check listener; a null splitList leaves this group
            // empty.
            selectedWord.detail?.splitList?.forEach { phoneme ->
                val chip =
                    (layoutInflater.inflate(R.layout.chip_syllable, binding.syllableChipGroup, false) as Chip)
                        .also {
                            it.id = View.generateViewId()
                            // E.g. a score of 72.4 gets the improve colours and shows as "72".
                            val score = phoneme.score.toDouble()
                            it.setTextColor(
                                ColorUtils.getColor(
                                    when {
                                        score > 80 -> R.color.color_excellent
                                        score > 60 -> R.color.color_improve
                                        else -> R.color.color_attention
                                    }
                                )
                            )
                            it.setChipBackgroundColorResource(
                                when {
                                    score > 80 -> R.color.color_excellent_background
                                    score > 60 -> R.color.color_improve_background
                                    else -> R.color.color_attention_background
                                }
                            )
                            it.text = getString(
                                R.string.format_split_phonetic_score,
                                getString(R.string.format_split_phonetic, phoneme.phonetic),
                                score.toInt().toString()
                            )
                        }
                binding.syllableChipGroup.addView(chip)
            }

            // The first IPA chip is checked after this loop; a null or empty ipaList leaves no
            // child at 0, so nothing is checked.
            binding.ipaChipGroup.removeAllViews()
            selectedWord.ipaList?.forEach { p ->
                val chip =
                    (layoutInflater.inflate(R.layout.chip_phonetic, binding.ipaChipGroup, false) as Chip)
                        .also {
                            it.id = View.generateViewId()
                            // Only the pronounce part of the formatted text is styled, with
                            // on_surface colour, no bold and no underline; with no context the
                            // colour is left null.
                            it.text =
                                getString(R.string.format_split_phonetic, p.pronounce).decodeLinkSpanData(
                                    listOf(
                                        Decorate(
                                            text = p.pronounce, isBold = false, isUnderlineActive = false,
                                            textColor = context?.let { ctx ->
                                                TextColor.IntColor(ContextCompat.getColor(ctx, R.color.on_surface))
                                            }
                                        )
                                    )
                                )
                        }
                // Attached before the first chip is checked after the loop, so that chip shows its
                // stroke.
                chip.setOnCheckedChangeListener { _, checked ->
                    chip.setChipStrokeWidth(
                        if (checked) requireContext().resources.getDimension(R.dimen.spacing_1) else 0F
                    )
                }
                chip.setOnClickListener { viewModel.sayTTS(p.pronounce) }
                binding.ipaChipGroup.addView(chip)
            }
            (binding.ipaChipGroup.getChildAt(0) as? Chip)
                ?.isChecked = true
            // Called after the first chip is checked, so the label names that IPA.
            updatePhonemePlayLabel()
        }
    }

    /**
     * Words without a colorInt are dropped by mapNotNull and stay plain; the others are coloured
     * and underlined, and the selected one also gets a visible underline and bold.
     */
    fun showWordText() {
        binding.wordText.text = scoringResult.scoreInfo
            .run {
                wordText.decodeLinkSpanData(
                    wordDetailList
                        .mapNotNull { wordDetail ->
                            val isCurrent = wordDetail == selectedWord
                            wordDetail.colorInt?.let { color ->
                                Decorate(
                                    text = wordDetail.vocabulary, isUnderlineActive = isCurrent,
                                    isBold = isCurrent,
                                    underline = Underline(
                                        color,
                                        resources.getDimension(R.dimen.spacing_2)
                                    ),
                                    clickListener = { selectedWord = wordDetail; showWordText(); showScore(); updateChips() },
                                    textColor = TextColor.IntColor(color)
                                )
                            }
                        }
                )
            }
    }

    fun showScore() {
        // A missing or unparsable score returns here, leaving the label, texts and detail button
        // from the previous word.
        val score = selectedWord.detail?.score?.toDoubleOrNull() ?: return
        // Read once per call, so detailButton's listener plays this word's bounds.
        val startMills = selectedWord.getStartMills()
        val endMills = selectedWord.getEndMills()
        scoreFormat.format(score)
            .run {
                binding.scoreLabel.apply {
                    // E.g. exactly 80 gives "80.00" in the less-than-80 text, improve colour and
                    // the attention icon.
                    text = if (score > 80)
                        getString(R.string.format_score_bigger_than_80, this@run)
                    else
                        getString(R.string.format_score_less_than_80, this@run)

                    val scoreColor = when {
                        score > 80 -> R.color.color_excellent
                        score > 60 -> R.color.color_improve
                        else -> R.color.color_attention
                    }
                    setTextColor(ContextCompat.getColor(context, scoreColor))
                    // The left icon is tinted with the same colour as the label text.
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, scoreColor)))
                    val scoreIcon = ContextCompat.getDrawable(
                        context,
                        if (score > 80) R.drawable.ic_pass else R.drawable.ic_attension
                    )
                    setCompoundDrawablesWithIntrinsicBounds(scoreIcon, null, null, null)
                }
            }
        binding.vocabularyText.text = selectedWord.vocabulary
        binding.phoneticsText.text = selectedWord.phonetics.run { getString(R.string.format_phonetic, this) }
        // Replaced on every call, so it always plays the latest selected word's part.
        binding.detailButton.setOnClickListener {
            viewModel.checkPronounce(score.toFloat(), startMills, endMills)
        }
    }

    /**
     * Sets syllablePlayLabel from the checked chip in phonemeChipGroup, which only the isShengTong
     * branch fills.
     */
    private fun updateSyllablePlayLabel() {
        val chip = binding.phonemeChipGroup.run {
            findViewById<Chip>(checkedChipId)
        }
        // Chips were added in ipaList order, so a chip's position is its ipaList index. This
        // leaves the label as is when no chip is checked.
        val ipaIndex = binding.phonemeChipGroup.children.indexOf(chip)
        selectedWord.ipaList?.getOrNull(ipaIndex)
            ?.run {
                binding.syllablePlayLabel.text =
                    getString(R.string.format_play_split_phonetic, this.pronounce.run { getString(R.string.format_split_phonetic, this) })
            }
    }

    /**
     * Sets ipaPlayLabel from the checked chip in ipaChipGroup; with none checked, indexOf gives -1
     * and getOrNull leaves the label as is.
     */
    private fun updatePhonemePlayLabel() {
        val chip = binding.ipaChipGroup.run {
            findViewById<Chip>(checkedChipId)
        }
        val ipaIndex = binding.ipaChipGroup.children.indexOf(chip)
        selectedWord.ipaList?.getOrNull(ipaIndex)
            ?.run {
                binding.ipaPlayLabel.text =
                    getString(R.string.format_play_split_phonetic, this.pronounce.run { getString(R.string.format_split_phonetic, this) })
            }
    }
}
