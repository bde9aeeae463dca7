/*
 * Loads the speech explanation list, rewrites each tip into a label with pinyin and an English
 * subtitle, prefixes each video URL with the base URL, and publishes the result through LiveData.
 * The load starts when the view model is created, and the activity's provider can run it again. A
 * failed request publishes a null list.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.BuildConfig
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.model.SpeechExplanation

class SpeechExplanationViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = PolishService()

    val mutableExplanations = MutableLiveData<List<SpeechExplanation>>()
    /**
     * Same object as mutableExplanations, exposed under a second name for observers.
     */
    val explanations: MutableLiveData<List<SpeechExplanation>> = mutableExplanations


    suspend fun fetchSpeechExplanationsCoroutine() {
        // runCatching covers only the request, so a failed call yields null instead of throwing;
        // the mapping below runs outside it.
        val items = runCatching { com.bumptech.glide.c_2.s().getSpeechExplanations().data.list }.getOrNull()?.apply {
            val cnMapper = mapOf(
                "1.元音" to ("yuán yīn" to "VOWEL"),
                "2.单元音节发音训练" to ("dān yuán yīn jié fā yīn xùn liàn" to "SINGLE VOWEL PRONUNCIATION TRAINING"),
                "3.辅音" to ("fǔ yīn" to "CONSONANT"),
                "4.辅音单音节发音训练" to ("fǔ yīn dān yīn jié fā yīn xùn liàn" to "CONSONANT MONOSYLLABLE PRONUNCIATION TRAINING"),
                "5.复元音" to ("fù yuán yīn" to "COMPLEX VOWEL"),
                "6.复合元音单音节发音训练" to ("fù hé yuán yīn dān yīn jié fā yīn xùn liàn" to "COMPOUND VOWEL MONOSYLLABLE PRONUNCIATION TRAINING"),
                "7.鼻韵母" to ("bí yùn mǔ" to "NASAL FINALS"),
                "8.鼻韵母单音节发音训练" to ("bí yùn mǔ dān yīn jié fā yīn xùn liàn" to "NASAL FINALS MONOSYLLABLE PRONUNCIATION TRAINING"),
                "9.声调" to ("shēng diào" to "TONE"),
                "10.声调发音训练" to ("shēng diào fā yīn xùn liàn" to "TONE PRONUNCIATION TRAINING"),

                "升调" to ("zhǔn zì dīng zì rěn chū" to "RISING TONE"),
                "降调" to ("jiān guān jié tián jiǎn" to "FALLING TONE"),
                "升降调" to ("jiě píng jiē qián ài" to "FALLING-RISING TONE"),
                "浊音" to ("zhuó yīn" to "TONE SOUND"),
                "轻音" to ("qīng yīn" to "LIGHT SOUND"),
            )

            // Each non-null tip must be a key of cnMapper, because getValue throws
            // NoSuchElementException for a missing key.
            forEach {
                it.tip?.apply {
                    // Under a Chinese locale the result is tip|pinyin#subtitle#English; otherwise
                    // the pinyin is left out, so 轻音 becomes 轻音|#subtitle#LIGHT SOUND.
                    it.tip = if (java.util.Locale.getDefault().language == "zh") {
                        cnMapper.getValue(this).let { pair ->
                            "${it.tip}|${pair.first}#subtitle#${pair.second}"
                        }
                    }else {
                        "${it.tip}|#subtitle#${cnMapper.getValue(this).second}"
                    }
                }
                // Applied to every item, which turns each relative path into an address under the
                // base URL.
                it.videoUrl = BuildConfig.BASE_URL + it.videoUrl
            }

            // Marks the last item as selected; on an empty list lastIndex is -1 and getOrNull
            // returns null, so nothing is marked.
            getOrNull(lastIndex)?.isSelect = true
        }

        // Assigned through value, so this must run on the main thread.
        mutableExplanations.value = items
    }

    init {
        // Observers that attach after this load finishes still receive the list, because LiveData
        // delivers its latest value.
        BaseUtils.launchInViewModelScope(this) {
            fetchSpeechExplanationsCoroutine()
        }
    }


}
