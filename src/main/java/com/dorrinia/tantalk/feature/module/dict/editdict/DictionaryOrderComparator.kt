package com.dorrinia.tantalk.feature.module.dict.editdict

import com.dorrinia.tantalk.model.Dictionary
import com.dorrinia.tantalk.model.DictionarySettingItem

/**
 * Dictionaries without a setting compare as null, which compareValues puts before any order.
 */
class DictionaryOrderComparator(
    private val settings: List<DictionarySettingItem>,
) : Comparator<Dictionary> {

    // Orders by the saved setting order; dictionaries without a setting come first
    override fun compare(o1: Dictionary, o2: Dictionary): Int =
        compareValues(
            settings.firstOrNull { it.dictionaryId == o1.id }?.order,
            settings.firstOrNull { it.dictionaryId == o2.id }?.order,
        )
}
