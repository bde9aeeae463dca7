package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.databinding.ActivitySpokenListBinding
import com.dorrinia.tantalk.model.PlaceHolder

class SpokenListProvider(val activity: SpokenListActivity, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Type codes: 0 placeholder, 1 adapter, 2 binding, 3 factory, anything else reloads and
        // returns Unit.
        return when (type) {
            SpokenListActivity.DEFAULT_FLAG -> {
                // Reads activity.binding, so the placeholder must be built after the binding lazy
                // can resolve.
                PlaceHolder(activity.binding.placeHolder)
            }

            1 -> {
                SpokenListAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        val item = getItem(position) ?: return@setOnItemClickListener
                        if (item.isLock) {
                            activity.viewModel.loadDialogConfig()
                        }
                    }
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
