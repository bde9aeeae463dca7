package com.dorrinia.tantalk.feature.module.dict.onlinedict

import com.dorrinia.tantalk.feature.module.dict.editdict.DictionaryOrderComparator
import com.dorrinia.tantalk.model.Dictionary
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block for BaseUtils.launchInViewModelScope: publishes the visible dictionaries. With
 * saved settings, only dictionaries set visible are kept, in the saved order; otherwise each
 * dictionary's own flag applies.
 */
class LoadVisibleDictionaries(
    private val viewModel: OnlineDictViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dicts = viewModel.repository.fetchDictionaries().list
        val dictionarySetting = viewModel.repository.fetchAppSetting().appSetting.dictionarySetting
        val visibleDicts: List<Dictionary> = if (!dictionarySetting.isNullOrEmpty()) {
            dicts.filter { dict ->
                dictionarySetting.any { setting -> setting.dictionaryId == dict.id && setting.visible }
            }.sortedWith(DictionaryOrderComparator(dictionarySetting))
        } else {
            dicts.filter { it.visible }
        }
        viewModel.mutableResults.value = visibleDicts
    }
}
