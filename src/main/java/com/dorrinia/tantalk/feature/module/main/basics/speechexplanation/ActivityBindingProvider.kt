/*
 * Produces the lazily run values SpeechExplanationActivity needs: its view binding, its view model
 * factory, and a reload of the explanation list. The result is cast unchecked to T, so each caller
 * must pair its kind with the matching type parameter, or a ClassCastException appears where the
 * value is used.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.ActivitySpeechExplanationBinding

// Shared producer for the activity: 0 builds the binding, 1 the view model factory, others reload the explanations.
class ActivityBindingProvider<T>(
    private val activity: SpeechExplanationActivity,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when(kind) {
            0 -> {
                // Inflated with no parent and without attaching, so the activity's content view
                // takes the root view later.
                activity.layoutInflater
                    .inflate(R.layout.activity_speech_explanation, null, false)
                    .run {
                        ActivitySpeechExplanationBinding
                            .bind(this)
                    }
            }
            // The shared AndroidViewModelFactory can build SpeechExplanationViewModel because its
            // constructor takes only an Application.
            1 -> ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            else -> {
                val viewModel = activity.viewModel
                BaseUtils.launchInViewModelScope(viewModel) { viewModel.fetchSpeechExplanationsCoroutine() }
                // Unit is returned so this branch still yields a value for the cast.
                Unit
            }
        } as T
    }
}
