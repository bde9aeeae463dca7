/*
 * Renders one sentence-tips page from the TipsParams in its arguments. The rhythm and phonetic
 * marker strings are parsed as JSON with Gson. Each set is joined into a line, and every marker's
 * text in that line gets a span: a RhythmSpan for rhythms, or a TextOverlaySpan holding the
 * phonetic transcription. If a string is empty or fails to parse, its view is never touched. The
 * tips type makes the other kind's view INVISIBLE, so it still keeps its layout space.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentSentenceTipsBinding
import com.dorrinia.tantalk.model.PhoneticMarkerList
import com.dorrinia.tantalk.model.RhythmsMarker
import app.media.GsonHolder

/**
 * 训练-练朗读 / freeTrainReading / 句子提示
 */
class SentenceTipsFragment : Fragment() {


    /**
     * Both lazies come from SentenceTipsProvider, selected by 0 and 1, and are cast at each use to
     * the binding and TipsParams.
     */
    private val bindingLazy = lazy(SentenceTipsProvider(this, 0))

    private val paramsLazy = lazy(SentenceTipsProvider(this, 1))


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return (bindingLazy.value as FragmentSentenceTipsBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = paramsLazy.value as TipsParams

        val rhythmMarkers = params.rhythmMarkers
        val gson = GsonHolder.gson
        // runCatching turns malformed JSON into null, which skips the whole rhythm block.
        val rhythmsMarkers = if (rhythmMarkers.isNotEmpty()) runCatching {
            gson.fromJson<ArrayList<RhythmsMarker>>(
                rhythmMarkers,
                RhythmsMarkerListType().type
            )
        }.getOrNull() else null
        rhythmsMarkers?.let {
            // The search position moves forward after each hit, so repeated words map to
            // successive occurrences, e.g. ["to","be","to"] joins to "to be to" and the second
            // "to" is found at 6, not 0.
            val sourceRhythms = it.joinToString(" ") { e -> e.text }
            val spRhythms = SpannableString(sourceRhythms)
            var start = 0
            for (r in it) {
                // Case-sensitive search; on a miss the marker gets no span and start stays where
                // it was.
                val find = spRhythms.indexOf(r.text, start, false)
                    .takeIf { index -> index != -1 } ?: continue
                start = find + r.text.length
                spRhythms.setSpan(
                    RhythmSpan(
                        requireContext(),
                        r.rhythms,
                        com.blankj.utilcode.util.ColorUtils.getColor(R.color.primary)
                    ),
                    find,
                    start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            (bindingLazy.value as FragmentSentenceTipsBinding).rhythmsView.run {
                text = spRhythms
                // A Phonetic page hides the rhythm line.
                visibility =
                    if (params.tipsType == TipsType.Phonetic) View.INVISIBLE else View.VISIBLE
            }

        }


        params.phoneticMarkers
            .takeIf { it.isNotEmpty() }
            ?.let {
                runCatching {
                    gson.fromJson<PhoneticMarkerList>(
                        it,
                        PhoneticMarkerListType().type
                    )
                }.getOrNull()
            }?.let {
                // Words are joined with two spaces, unlike the single space used for rhythms.
                val sourcePhonetic = it.joinToString("  ") { e -> e.word }
                val spPhonetic = SpannableString(sourcePhonetic)
                var start = 0
                for (r in it) {
                    val find = spPhonetic
                        .indexOf(r.word, start, false)
                    // 未找到时下次查找从开头附近重新开始
                    start = (find.takeIf { index -> index >= 0 } ?: 0) + r.word.length
                    if (find == -1) continue
                    // The overlay spans exactly the found word and shows its wordPhonetics
                    // formatted with format_phonetic.
                    spPhonetic.setSpan(
                        TextOverlaySpan(
                            overlayText = getString(
                                R.string.format_phonetic,
                                r.wordPhonetics
                            ),
                            color = com.blankj.utilcode.util.ColorUtils.getColor(R.color.on_surface_variant),
                            textSize = resources.getDimension(R.dimen.font_11),
                        ),
                        find,
                        start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                (bindingLazy.value as FragmentSentenceTipsBinding).phoneticView.run {
                    text = spPhonetic
                    // A Rhythms page hides the phonetic line.
                    visibility =
                        if (params.tipsType == TipsType.Rhythms) View.INVISIBLE else View.VISIBLE
                }
            }


    }


}
