/*
 * Shows a bottom-sheet report of how well one word was pronounced, built from a
 * ScoreInfo.WordDetail passed in the arguments. onViewCreated fills in the spelling and phonetic
 * text, one checkable chip per pronunciation, a score bar and score text coloured by the
 * Evaluation band, and the syllable and appraise lists. The position of the checked chip matches
 * an index into wordDetail.pronounces, and updatePlayButtonText uses that index to label the
 * split-audio button. Each audio click stops the shared AudioPlayerManager's current playback
 * before making the clicked view its listener, and onPause clears the listener and stops playback.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.FragmentWordScoringBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GetGlossaryCommand
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryViewModel
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.Glossary
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.ScreenType
import spannable.highlight

class WordScoringDialogFragment : BaseBottomDialogFragment() {

    /**
     * Inflated once, on first use, from the fragment's layoutInflater; onCreateView returns this
     * same instance as the root.
     */
    private val binding by lazy { FragmentWordScoringBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<GlossaryViewModel>()

    /**
     * The non-null assertion means a missing "key_word_detail" argument throws on first access,
     * which happens at the start of onViewCreated.
     */
    private val wordDetail by lazy {
        BundleCompat.getParcelable(requireArguments(), "key_word_detail", ScoreInfo.WordDetail::class.java)!!
    }

    /**
     * Evaluates to false when there are no arguments or the key is absent, which hides the search
     * button.
     */
    private val canSearchWord by lazy { arguments?.getBoolean("key_can_search_word", false) ?: false }

    override fun isDraggable(): Boolean = true

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    private fun getScore(): Int {
        // The score string is parsed and floored, so "87.9" gives 87; a null or non-numeric score
        // gives 0.
        return wordDetail.detail?.score?.toDoubleOrNull()?.let { kotlin.math.floor(it) }?.toInt() ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置发音内容
        binding.tvSpelling.text = wordDetail.vocabulary
        binding.tvPhonetic.text = this@WordScoringDialogFragment.getString(R.string.format_phonetic, wordDetail.phonetics)

        // 初始化音标 Chip Group（支持横向滚动）
        wordDetail.pronounces?.forEach { pronounce ->
            val chip = layoutInflater.inflate(R.layout.chip_phonetic, binding.chipGroupPhonetics, false) as Chip
            // Each chip gets a unique id so that the ChipGroup's checkedChipId can be resolved
            // back to this chip.
            chip.id = View.generateViewId()
            chip.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (ScreenType.type == ScreenType.XL) requireContext().resources.getDimension(R.dimen.font_14)
                else requireContext().resources.getDimension(R.dimen.font_12)
            )
            val splitPhonetic = this@WordScoringDialogFragment.getString(R.string.format_split_phonetic, pronounce.pronounce)
            // Only the pronounce substring inside the formatted text is restyled, with a larger
            // size than the chip's base text.
            chip.text = splitPhonetic.highlight(
                HighlightTextStyle(
                    pronounce.pronounce,
                    R.color.on_surface,
                    false,
                    false,
                    if (ScreenType.type == ScreenType.XL) requireContext().resources.getDimension(R.dimen.font_18)
                    else requireContext().resources.getDimension(R.dimen.font_16)
                )
            )
            // Reacts only when a chip becomes checked, so the button label follows the newly
            // selected chip rather than the one being unchecked.
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    updatePlayButtonText()
            }
            chip.setOnClickListener {
                // A click on a pronunciation that has no playVocabulary plays nothing.
                pronounce.playVocabulary?.let {
                    // The previous playback is stopped before the listener is replaced, so only
                    // one clip is tied to a listener at a time.
                    AudioPlayerManager.playbackController?.onStop()
                    AudioPlayerManager.playerListener = chip

                    chip.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_listen_speaker_selected, 0, R.drawable.ic_video_tag, 0
                    )
                    // Chip audio is played with the Recorded process type, unlike the split-audio
                    // button below.
                    AudioPlayerManager.play(chip.context, it, AudioPlayerManager.AudioProcessType.Recorded)
                }
            }

            binding.chipGroupPhonetics.addView(chip)
        }

        // 选中第一个音标
        (binding.chipGroupPhonetics.getChildAt(0) as? Chip)?.isChecked = true

        // 更新播放按钮文字
        updatePlayButtonText()

        // 1. 设置进度值（0-100）
        val score = getScore()
        binding.progressIndicatorScore.apply {
            max = 100
            progress = score
        }


        // 2. 根据分数区间设置进度条颜色
        val colorRes = when (Evaluation.getEvaluation(score)) {
            Evaluation.Excellent -> R.color.color_green   // 绿色（优异）
            Evaluation.Passable -> R.color.color_yellow  // 黄色（及格）
            Evaluation.Fail -> R.color.color_red_score     // 红色（不及格）
        }
        binding.progressIndicatorScore.setIndicatorColor(ContextCompat.getColor(requireContext(), colorRes))

        // 3. 显示分数文本
        val currentScore = getScore()
        binding.tvScore.apply {
            // 设置分数文本
            text = currentScore.toString()
            // 根据分数区间设置相同颜色
            val textColorRes = when (Evaluation.getEvaluation(currentScore)) {
                Evaluation.Excellent -> R.color.color_green
                Evaluation.Passable -> R.color.color_yellow
                Evaluation.Fail -> R.color.color_red_score
            }
            setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
        }

        val scoreAppraise = when (Evaluation.getEvaluation(getScore())) {
            Evaluation.Excellent -> this@WordScoringDialogFragment.getString(R.string.label_the_pronunciation_of_word_is_good)
            Evaluation.Passable -> this@WordScoringDialogFragment.getString(R.string.label_the_pronunciation_of_the_word_is_flawed)
            Evaluation.Fail -> this@WordScoringDialogFragment.getString(R.string.label_the_pronunciation_of_the_word_is_incorrect)
        }
        binding.tvScoreAppraise.text = scoreAppraise

        // 4. 设置单词发音分解
        wordDetail.detail?.splitList?.let { splitList ->
            binding.rvSyllable.adapter = SyllableAdapter(splitList)
            binding.rvAppraise.adapter = AppraiseAdapter(splitList)
        }

        // 5. 设置是否选中词的可见性
        binding.tvSearchWord.isVisible = canSearchWord

        // 6. 设置按钮点击事件
        binding.tvSearchWord.setOnClickListener {
            // 创建获取 Glossary 命令
            val item = Glossary(0, wordDetail.vocabulary, 1, emptyList(), null, wordDetail.phonetics, null)
            // The callback sends any follow-up command back to the same activity-scoped view
            // model, so whatever observes it outside this dialog handles both.
            val command = GetGlossaryCommand.setGlossaryPlayCommand(
                wordId = item.id,
                word = item.word,
                soundmark = item.soundmark,
                callback = {
                    viewModel.emitCommandEvent(it)
                }
            )
            viewModel.emitCommandEvent(command)
        }
        // dismissAllowingStateLoss still closes the sheet after the host's state has been saved,
        // where a plain dismiss would throw.
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btPlaySplitPhoneticVideo.setOnClickListener {
            // With no split audio the click does nothing and leaves any current playback running.
            val splitAudio = wordDetail.detail?.splitAudio ?: return@setOnClickListener
            AudioPlayerManager.playbackController?.onStop()
            AudioPlayerManager.playerListener = it
            AudioPlayerManager.play(it.context, splitAudio)
        }
    }

    // 更新带勾选状态的播放按钮文字
    private fun updatePlayButtonText() {
        // When no chip is checked, checkedChipId is View.NO_ID, findViewById returns null, indexOf
        // gives -1, getOrNull yields null, and the label stays unchanged.
        val chip = binding.chipGroupPhonetics.findViewById<Chip>(binding.chipGroupPhonetics.checkedChipId)
        // Chips were added in pronounces order, so a child index such as 2 maps to pronounces[2].
        val index = binding.chipGroupPhonetics.children.indexOf(chip)
        val pronounce = wordDetail.pronounces?.getOrNull(index) ?: return
        binding.btPlaySplitPhoneticVideo.text = getString(R.string.format_play_split_phonetic, getString(R.string.format_split_phonetic, pronounce.pronounce))
    }

    override fun onPause() {
        super.onPause()
        // The listener is cleared and both the controller and the media player are stopped, so
        // audio does not keep playing while the dialog is paused.
        AudioPlayerManager.playerListener = null
        AudioPlayerManager.playbackController?.onStop()
        AudioPlayerManager.mediaPlayer?.stop()
    }
}
