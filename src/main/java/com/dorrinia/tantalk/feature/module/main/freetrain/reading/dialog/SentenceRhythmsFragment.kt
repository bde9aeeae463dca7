/*
 * Shows the current sentence's rhythm markers as one line of text, with each marker's words drawn
 * by a RhythmSpan in the primary color. The sentence detail comes from the activity-scoped
 * ReadingViewModel and is read lazily. The spanned text is built once in onViewCreated from the
 * JSON marker list.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import app.media.fromJson
import com.dorrinia.tantalk.databinding.FragmentSentenceRhythmsBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingViewModel
import com.dorrinia.tantalk.model.DailySentenceDetail
import com.dorrinia.tantalk.model.RhythmsMarker
import java.util.ArrayList

class SentenceRhythmsFragment : Fragment() {
  /**
   * Inflated lazily from the fragment's own layoutInflater, so onCreateView returns the same root
   * each time it runs.
   */
  private val binding by lazy { FragmentSentenceRhythmsBinding.inflate(layoutInflater) }

  private val readingViewModel: ReadingViewModel by activityViewModels()

  /**
   * Resolved on first access only, so a later change to the view model's currentSentence does not
   * reach this fragment.
   */
  private val sentenceDetail: DailySentenceDetail? by lazy {
    readingViewModel.currentSentence?.detail
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return binding.root;
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    sentenceDetail?.sentence?.let { s ->
      val data = s.rhythmMarkers.fromJson<ArrayList<RhythmsMarker>>() ?: return

      val text = data.joinToString(" ") { it.text }
      val spanText = SpannableString(text)

      // Each search starts after the previous match, so repeated words map to successive
      // occurrences: markers "a", "b", "a" give "a b a" with spans at 0..1, 2..3 and 4..5.
      var start = 0
      data.forEach {
        val index = spanText.indexOf(it.text, start)
        // A marker that is not found is skipped, and start stays where it was for the next marker.
        if (index == -1) return@forEach
        val end = index + it.text.length
        val span = RhythmSpan(
          requireContext(),
          it.rhythms,
          color = ColorUtils.getColor(R.color.primary)
        )
        spanText.setSpan(span, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = end
      }

      binding.contentText.text = spanText

    }

  }
}
