/*
 * Supplies the values behind the activity's lazy properties. Each instance is chosen by its type
 * constant and, when first read, builds the view binding, the adapter, the view-model factory, the
 * search keyword or the show-keyboard flag.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.ActivityOnlineDictBinding
import app.settings.AppSettings

class ActivityLazyInitializer(private val activity: OnlineDictActivity, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            TYPE_BINDING -> ActivityOnlineDictBinding.inflate(activity.layoutInflater)
            TYPE_ADAPTER -> OnlineDictAdapter(activity.keyword.value as String)
            TYPE_VIEWMODEL_FACTORY -> ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            // Keyword from the KEY_WORD intent extra, falling back to the stored recent query
            // word.
            TYPE_KEYWORD -> activity.intent.getStringExtra("KEY_WORD") ?: AppSettings.holder.get().recentQueryWord
            // True only when the extra is the string "1"; a missing extra gives false.
            TYPE_SHOW_KEYBOARD -> activity.intent.getStringExtra("showKeyboard") == "1"
            else -> {
                // 加载字典
                val viewModel = activity.viewModelLazy.value
                // Any other type gets the view model, launches LoadVisibleDictionaries in its
                // scope and yields Unit.
                BaseUtils.launchInViewModelScope(
                    viewModel, LoadVisibleDictionaries(viewModel, null)
                )
                Unit
            }
        }

    }

    companion object {
        const val TYPE_ADAPTER = 0
        const val TYPE_BINDING = 1
        const val TYPE_VIEWMODEL_FACTORY = 2
        const val TYPE_KEYWORD = 3
        const val TYPE_SHOW_KEYBOARD = 4
    }
}
