/*
 * Stores the given dictionaries' order and visibility in the app settings, and wraps that save as
 * a block that can be launched for a view model.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.model.Dictionary
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.DictionarySettingItem
import com.dorrinia.tantalk.model.UpdateAppSettingBody

internal suspend fun EditDictViewModel.saveDictionaryOrder(dictionaries: List<Dictionary>) {
    // The list position becomes the stored order. For example, [C, A, B] sends C=0, A=1, B=2, so
    // the next load sorts them the same way.
    c_2.s().updateAppSetting(
        UpdateAppSettingBody(
            UpdateAppSettingBody.AppSetting(
                    dictionarySetting = dictionaries.mapIndexed { index, dictionary ->
                        DictionarySettingItem(
                            dictionaryId = dictionary.id,
                            order = index,
                            visible = dictionary.visible
                        )
                    }
            )
        )
    )
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SaveDictionaryOrderCoroutine(
    private val dictionaries: List<Dictionary>,
    private val viewModel: EditDictViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the list exactly as it was given at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveDictionaryOrder(dictionaries)
    }
}
