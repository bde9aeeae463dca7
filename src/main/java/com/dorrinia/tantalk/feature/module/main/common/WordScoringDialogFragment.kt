/*
 * Shows the pronunciation score for one word in a bottom sheet: spelling, phonetics, one chip per
 * IPA segment, a score bar with colour and appraisal text, and two lists built from the same split
 * data. All views are filled in onAttach from scoreInfo, and onCreateView returns that same lazily
 * built binding's root. The index of the checked chip inside the chip group picks the ipaList
 * entry at the same index, and that entry sets the play button's label and the audio it plays. The
 * two lists share the isScrolling flag to mirror each other's scrolling, and audio stops whenever
 * the fragment pauses.
 */
package com.dorrinia.tantalk.feature.module.main.common

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.FragmentWordScoringBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.ChipCheckListener
import com.dorrinia.tantalk.feature.module.main.basics.readalong.AppraiseAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.SyllableAdapter
import com.dorrinia.tantalk.model.Detail
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.PronounceIpa
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.TextColor
import app.media.AudioPlayerManager
import textspan.decodeLinkSpanData
import androidx.appcompat.app.AppCompatActivity
import kotlinx.parcelize.Parcelize

class WordScoringDialogFragment : BaseBottomDialogFragment() {
	override fun isDraggable(): Boolean = false
	override fun getTheme() = R.style.TransparentBottomSheetDialogStyle
	override fun isCanceledOnTouchOutside() = true

	val binding by lazy { WordScoringBindingSupplier(this, 0)() as FragmentWordScoringBinding }
	val viewModel = activityViewModels<WordScoringViewModel>()

	private val scoreInfo by lazy {
		WordScoringBindingSupplier(this, 1)() as ScoreInfo?
	}
	/**
	 * False when there are no arguments or the key is absent; this only decides whether
	 * tvSearchWord is shown.
	 */
	private val shengTongEnabled by lazy { arguments?.getBoolean("key_can_search_word", false) ?: false }

	/**
	 * Parses detail.score and floors it, so "87.6" gives 87; a null scoreInfo or a non-numeric
	 * score gives 0, and the value is recomputed on each read.
	 */
	private val scorePercent: Int
		get() = scoreInfo?.detail?.score?.toDoubleOrNull()?.let { Math.floor(it).toInt() } ?: 0

	@Parcelize
	data class ScoreInfo(
		val recordingUrl: String,
		val vocabulary: String,
		val phonetics: String,
		val detail: Detail,
		val ipaList: List<PronounceIpa>,
		val isShengTong: Boolean,
	) : Parcelable

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// A null scoreInfo or isShengTong false falls back to the syllable label.
		binding.tvSyllable.text = getString(if (scoreInfo?.isShengTong == true) R.string.label_phoneme else R.string.label_syllable)

		binding.tvSpelling.text = scoreInfo?.vocabulary
		binding.tvPhonetic.text = getString(R.string.format_phonetic, scoreInfo?.phonetics)

		// Chips are added in ipaList order, so a chip's position in the group equals its list
		// index, which the play button and updatePlaySplitButton depend on.
		scoreInfo?.ipaList?.forEach { pronounceIpa ->
			val chip = layoutInflater.inflate(R.layout.chip_phonetic, binding.chipGroupPhonetics, false) as Chip
			// A fresh id lets checkedChipId identify this chip when it is looked up later.
			chip.id = View.generateViewId()
			chip.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				if (ScreenType.type == ScreenType.XL) requireContext().resources.getDimension(R.dimen.font_14) else requireContext().resources.getDimension(
					R.dimen.font_12
				)
			)
			val size = if (ScreenType.type == ScreenType.XL) requireContext().resources.getDimension(R.dimen.font_18) else requireContext().resources.getDimension(R.dimen.font_16)
			val splitPhonetic = getString(R.string.format_split_phonetic, pronounceIpa.pronounce)
			val pronounce = pronounceIpa.pronounce
			val typeColor = this.context?.let { it1 -> TextColor.IntColor(ContextCompat.getColor(it1, R.color.on_surface)) }
			// Only the pronounce text inside the formatted string gets the larger size and
			// on_surface colour.
			chip.text = splitPhonetic.decodeLinkSpanData(
				listOf(Decorate(pronounce, false, false, textSize = size, textColor = typeColor))
			)

			chip.setOnCheckedChangeListener(
				ChipCheckListener(
					chip,
					this
				)
			)

			// A click forces the chip checked and relabels the play button with this segment.
			chip.setOnClickListener {
				chip.isChecked = true
				binding.btPlaySplitPhoneticVideo.text = getString(
					R.string.format_play_split_phonetic,
					getString(R.string.format_split_phonetic, pronounceIpa.pronounce)
				)
			}

			binding.chipGroupPhonetics.addView(chip)
		}
		// Nothing is checked if ipaList is null or empty, because there is no child at index 0;
		// otherwise the first chip is checked so the play button has a selection.
		val firstChip = binding.chipGroupPhonetics.getChildAt(0) as? Chip
		firstChip?.isChecked = true

		// Runs after the first chip is checked, so the button label shows the first segment; it
		// stays unchanged when there are no chips.
		updatePlaySplitButton()

		//评分进度条
		binding.progressIndicatorScore.max = 100
		// With max 100 the bar fills to the floored score, so a score of 87 shows 87 percent.
		binding.progressIndicatorScore.progress = scorePercent
		binding.progressIndicatorScore.setIndicatorColor(
			ContextCompat.getColor(
				requireContext(),
				when (Evaluation.getEvaluation(scorePercent.toDouble())) {
					Evaluation.Excellent -> R.color.color_green
					Evaluation.Passable -> R.color.color_yellow
					Evaluation.Fail -> R.color.color_red_score
				}
			)
		)

		//评分结果
		binding.tvScore.text = scorePercent.toString()
		binding.tvScore.setTextColor(ContextCompat.getColor(
			requireContext(),
			when (Evaluation.getEvaluation(scorePercent.toDouble())) {
				Evaluation.Excellent -> R.color.color_green
				Evaluation.Passable -> R.color.color_yellow
				Evaluation.Fail -> R.color.color_red_score
			}
		))
		binding.tvScoreAppraise.text = when (Evaluation.getEvaluation(scorePercent.toDouble())) {
			Evaluation.Excellent -> getString(R.string.label_the_pronunciation_of_word_is_good)
			Evaluation.Passable -> getString(R.string.label_the_pronunciation_of_the_word_is_flawed)
			Evaluation.Fail -> getString(R.string.label_the_pronunciation_of_the_word_is_incorrect)
		}

		//音素纠错RecyclerView
		scoreInfo?.detail?.splitList?.let {
			binding.rvSyllable.adapter = SyllableAdapter(it)
			binding.rvAppraise.adapter = AppraiseAdapter(it, scoreInfo?.isShengTong ?: false)
		}

		binding.tvSearchWord.isVisible = shengTongEnabled

		binding.ivClose.setOnClickListener { dismiss() }

		binding.rvAppraise.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				// scrollBy on the other list fires that list's onScrolled; the flag stops it from
				// scrolling this list back, which would loop.
				if (!isScrolling) {
					isScrolling = true
					binding.rvSyllable.scrollBy(dx, dy)
					isScrolling = false
				}
			}
		})
		binding.rvSyllable.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				if (!isScrolling) {
					isScrolling = true
					binding.rvAppraise.scrollBy(dx, dy)
					isScrolling = false
				}
			}
		})


		binding.tvSearchWord.setOnClickListener { dismiss() }
		binding.tvSearchWordByMomo.setOnClickListener { dismiss() }
		//音素纠错结束

		binding.phoneSymbolScrollView.setOnClickListener { }

		binding.btPlaySplitPhoneticVideo.setOnClickListener {
			// If no chip is checked, the lookup yields null and indexOf gives -1, so getOrNull
			// returns null and nothing plays.
			val selectChipPosition = binding.chipGroupPhonetics.findViewById<Chip>(binding.chipGroupPhonetics.checkedChipId)
				.let { binding.chipGroupPhonetics.children.indexOf(it) }
			val split = scoreInfo?.ipaList?.getOrNull(selectChipPosition)
			split?.let {       //播放拆分音素
				AudioPlayerManager.playFile(
					requireActivity() as AppCompatActivity,
					it.audioUrl,
				)
			}
		}

		// 延迟 250ms 调整布局高度
		Handler(Looper.getMainLooper()).postDelayed({
			// The callback can fire after the dialog is gone, so it skips the layout change once
			// the fragment is detached.
			if (!isAdded) return@postDelayed
			val screenHeight = resources.displayMetrics.heightPixels
			(binding.phoneSymbolScrollView.parent.parent as View).updateLayoutParams<ViewGroup.LayoutParams> {
				// The sheet container two levels up gets 55 percent of the screen height, so a
				// 2000 px screen gives 1100 px.
				height = (screenHeight * 0.55).toInt()
			}
		}, 250L)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return binding.root
	}

	override fun onPause() {
		super.onPause()
		// Pausing stops any segment still playing.
		AudioPlayerManager.stop()
	}

	// 定义滚动状态
	private var isScrolling = false

	/**
	 * Uses the same checked-chip-to-index lookup as the play button, and leaves the label
	 * unchanged when nothing valid is checked.
	 */
	private fun updatePlaySplitButton() {
		val selectChipPosition = binding.chipGroupPhonetics.findViewById<Chip>(binding.chipGroupPhonetics.checkedChipId)
			.let { binding.chipGroupPhonetics.children.indexOf(it) }
		val split = scoreInfo?.ipaList?.getOrNull(selectChipPosition)
		split?.let {
			binding.btPlaySplitPhoneticVideo.text = getString(
				R.string.format_play_split_phonetic,
				getString(R.string.format_split_phonetic, it.pronounce)
			)
		}
	}
}
