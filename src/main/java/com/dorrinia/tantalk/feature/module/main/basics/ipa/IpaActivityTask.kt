/*
 * Builds one of IpaActivity's dependencies on demand, chosen by kind. Kind 0 inflates the view
 * binding, 1 returns the application's AndroidViewModelFactory, 2 wraps the binding's placeHolder,
 * and 3 reads the SpellingHomePageItem from the intent. Any other kind starts the pronunciation
 * fetch and returns Unit.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.ActivityIpaBinding
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.SpellingHomePageItem

class IpaActivityTask(private val activity: IpaActivity, val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        val ipaActivity = activity
        return when (kind) {
            0 -> {
                val result = ActivityIpaBinding.inflate(ipaActivity.layoutInflater)

                result
            }
            1 -> {
                val result = ViewModelProvider.AndroidViewModelFactory.getInstance(ipaActivity.application)

                result
            }
            2 -> {
                // This reads activity.binding, so that binding must be obtainable when this kind
                // is requested.
                val result = PlaceHolder(ipaActivity.binding.placeHolder)

                result
            }
            3 -> {
                // The !! throws if the intent has no "KEY_ITEM" parcelable, so the activity has to
                // be started with that extra.
                val result = IntentCompat.getParcelableExtra(ipaActivity.intent, "KEY_ITEM", SpellingHomePageItem::class.java)!!

                result
            }
            else -> {
                // The fetch runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the activity's.
                BaseUtils.launchInViewModelScope(ipaActivity.viewModel) { ipaActivity.viewModel.fetchPronounceCoroutine() }

                Unit
            }
        }
    }
}
