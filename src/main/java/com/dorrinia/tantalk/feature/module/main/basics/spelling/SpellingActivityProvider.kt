/*
 * Produces one value for a SpellingActivity each time it is invoked, picked by the integer kind
 * fixed at construction. Kinds 0 to 4 build or read something from the activity, and any other
 * kind starts a spelling fetch instead.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spelling

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.databinding.ActivitySpellingBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.model.PlaceHolder

class SpellingActivityProvider (
    private val target: SpellingActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val activity: SpellingActivity = this.target
        when (this.kind) {
            0 -> {
                return PlaceHolder(activity.binding.placeHolder)
            }

            1 -> {
                return ActivitySpellingBinding.inflate(activity.layoutInflater)
            }

            2 -> {
                return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            }

            3 -> {
                return PagerAdapter(activity)
            }

            4 -> {
                // A missing KEY_TITLE extra gives an empty string, never null.
                return activity.intent.getStringExtra("KEY_TITLE") ?: ""
            }

            else -> {
                // Every kind outside 0 to 4 lands here, reloads through the activity's view model
                // and returns Unit.
                activity.viewModel.fetchSpellings()
                return Unit
            }
        }
    }
}
