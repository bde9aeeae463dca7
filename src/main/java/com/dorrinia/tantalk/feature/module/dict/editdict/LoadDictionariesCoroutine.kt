/*
 * Fetches the dictionary list and the saved dictionary settings, copies saved visibility onto
 * matching dictionaries, sorts by saved order, and publishes the list as a load status.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import com.dorrinia.tantalk.model.Dictionary
import com.dorrinia.tantalk.model.LoadStatus
import androidx.media3.common.util.b_2

internal suspend fun EditDictViewModel.loadDictionaries() {
    runCatching {
        mutableResult.value = LoadStatus.Loading
        val dictionaries = repository.fetchDictionaryList().list
        val dictionarySettings = repository.fetchDictionaries().appSetting.dictionarySetting
        val sortedList = mutableListOf<Dictionary>()
        // Without settings the API order is kept; with them, dictionaries that have no setting
        // keep their own visibility and sort first, because a null order compares lowest.
        dictionarySettings?.let { settings ->
            dictionaries.forEach { dictionary ->
                settings.find { it.dictionaryId == dictionary.id }?.let { setting ->
                    dictionary.visible = setting.visible
                }
            }
            sortedList.addAll(dictionaries.sortedWith(DictionaryOrderComparator(settings)))
        } ?: sortedList.addAll(dictionaries)
        sortedList
    }.onSuccess { list ->
        originalDictionaries.clear()
        // Keeps per-item copies as the unedited baseline, separate from the list being published.
        originalDictionaries.addAll(list.map { it.copy() })
        mutableResult.value = LoadStatus.Success(list)
    }.onFailure {
        b_2.k(it, mutableResult)
    }
}
