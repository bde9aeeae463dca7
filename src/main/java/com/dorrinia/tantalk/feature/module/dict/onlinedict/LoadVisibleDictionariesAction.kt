/*
 * Loads the dictionaries to show online and publishes progress through mutableResults: Loading
 * first, then Success with the list, or the failure passed to b_2.k. When the app setting has
 * dictionary entries, those entries decide visibility and order through DictionaryOrderComparator.
 * Otherwise each dictionary's own visible flag decides, and fetch order is kept.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.feature.module.dict.editdict.DictionaryOrderComparator
import com.dorrinia.tantalk.model.Dictionary
import com.dorrinia.tantalk.model.LoadStatus

internal suspend fun OnlineDictViewModel.loadVisibleDictionaries() {
    runCatching {
        mutableResults.value = LoadStatus.Loading
        val dicts = repository.fetchDictionaries().list
        val dictionarySetting = repository.fetchAppSetting().appSetting.dictionarySetting
        val visibleDicts = mutableListOf<Dictionary>()
        if (!dictionarySetting.isNullOrEmpty()) {
            // A dictionary with no setting entry for its id is hidden here, even if its own flag
            // is visible.
            visibleDicts.addAll(dicts.filter { dict ->
                dictionarySetting.any { setting ->
                    setting.dictionaryId == dict.id && setting.visible
                }
            }.sortedWith(DictionaryOrderComparator(dictionarySetting)))
        } else {
            visibleDicts.addAll(dicts.filter { it.visible })
        }
        visibleDicts
    }.onSuccess {
        mutableResults.value = LoadStatus.Success(it)
    }.onFailure {
        b_2.k(it, mutableResults)
    }
}
