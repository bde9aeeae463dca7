/*
 * Serves as the factory lambda for SpokenListActivity's lazies and for the retry action. Type 0
 * builds the placeholder, 1 the adapter with its click listener, 2 the inflated binding and 3 the
 * view model factory. Any other value starts a practice-type reload and returns that call's Unit
 * result.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import androidx.lifecycle.ViewModelProvider
import app.aicall.SwitchListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.model.VocabularyType
import com.dorrinia.tantalk.databinding.ActivitySpokenListBinding
import com.dorrinia.tantalk.model.PlaceHolder

class SpokenListProvider(val activity: SpokenListActivity, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            SpokenListActivity.DEFAULT_FLAG -> {
                // This reads activity.binding, so it triggers inflation of the binding if that has
                // not happened yet.
                PlaceHolder(activity.binding.placeHolder)
            }

            1 -> {
                SpokenListAdapter().apply {
                    // SwitchListener kind 23: a locked type asks for the limit dialog, an open one
                    // opens its sentences with its tags.
                    @Suppress("UNCHECKED_CAST")
                    setOnItemClickListener(SwitchListener(this, activity, 23) as BaseQuickAdapter.OnItemClickListener<VocabularyType>)
                }
            }

            2 -> {
                ActivitySpokenListBinding.inflate(activity.layoutInflater)
            }

            3 -> {
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            }

            else -> {
                activity.viewModel.loadPracticeTypes()
            }
        }
    }

}
