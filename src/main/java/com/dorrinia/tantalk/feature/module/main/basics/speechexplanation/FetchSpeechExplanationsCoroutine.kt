/*
 * Clears mutableExplanations to null, fetches the speech explanations and stores their list on
 * success; on failure it clears the value again and rethrows, so observers see null until a load
 * succeeds.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.FetchSpeechExplanationsResult
import com.dorrinia.tantalk.model.LoadStatus

class FetchSpeechExplanationsCoroutine(private val model: SpeechExplanationViewModel) {

    suspend operator fun invoke() {
        model.mutableExplanations.value = null
        runCatching<FetchSpeechExplanationsResult> {
            c_2.s().getSpeechExplanations().data
        }.onSuccess {
            model.mutableExplanations.value = it.list
        }.onFailure {
            model.mutableExplanations.value = null
            // Rethrown so the calling coroutine still sees the failure after the value is cleared.
            throw it
        }
    }
}
