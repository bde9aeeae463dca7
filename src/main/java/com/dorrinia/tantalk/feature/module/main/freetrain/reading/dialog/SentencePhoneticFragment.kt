package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.j
import com.dorrinia.tantalk.R
import app.media.toJson
import com.dorrinia.tantalk.databinding.FragmentSentenceRhythmsBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingViewModel
import com.dorrinia.tantalk.model.PhoneticMarker

// 音标标签页
class SentencePhoneticFragment : Fragment() {
        private val binding by lazy {
                FragmentSentenceRhythmsBinding.inflate(layoutInflater)
        }
    private val viewModel by activityViewModels<ReadingViewModel>()
    /**
     * Read once on first use, so later changes of the current sentence are not picked up by this
     * fragment.
     */
    private val sentenceDetail by lazy { viewModel.currentSentence?.detail }

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
                return binding.root
        }

        override fun onViewCreated(
                view: View, savedInstanceState: Bundle?
        ) {
                super.onViewCreated(view, savedInstanceState)
                // Nothing is shown when there is no current sentence or it carries no phonetic
                // marker.
                sentenceDetail?.sentence?.let { sentence ->
                        val phoneticMarker=
                        sentence.phoneticMarker?.toJson<PhoneticMarker>()
                        phoneticMarker ?: return
                        // 将 PhoneticMarker 中的单词列表拼接成字符串，单词之间用两个空格分隔
                        val displayText = phoneticMarker.joinToString(
                                separator = "  ", // 每个单词之间用两个空格分隔
                                transform = PhoneticItemFormatter::invoke
                        )
                        val spannableText = SpannableString(displayText)

                        // 记录当前截取指针
                        var nowPointer =0
                        // The search pointer moves forward through the text so a repeated word
                        // matches its next occurrence, not the first one.
                        phoneticMarker.forEach {

                                val foundAt =
                                        //anchor要从截取的字符串进行计算
                                        spannableText.indexOf(it.word, startIndex = nowPointer)
                                // When a word is not found, start falls back to 0, so the pointer
                                // becomes just the word's length before the word is skipped.
                                val start = foundAt.takeIf { it >= 0 }
                                                ?: 0

                                //更新指针
                                nowPointer =it.word.length + start
                                //上标默认不显示，没有找到
                                if (foundAt == -1) return@forEach
                                // The phonetic text is drawn as a span over the word's characters,
                                // which is applied only when the word was found.
                                val superScriptText =
                                        getString(R.string.format_phonetic, it.wordPhonetics)
                                //音标的颜色
                                val color = j.h(R.color.on_surface_variant)
                                //音标的大小
                                val textSize = resources.getDimension(R.dimen.font_11)
                                val spType = PhoneticSpan(
                                        superScriptText, color, textSize
                                )
                                //贴上span
                                spannableText.setSpan(
                                        spType,
                                        start,
                                        start + it.word.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )


                        }

                        // 将拼接后的内容显示在 contentText 中
                        binding.contentText.text = spannableText
                }
        }


}
