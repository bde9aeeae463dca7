/*
 * Saves the learn settings while loading is shown: saveLearnSetting finds the Identity,
 * Proficiency and Goal items, builds an UpdateAppSettingBody from their three selected values,
 * sends it with updateAppSetting and then sets mutableSaved to true. SaveLearnSettingContinuation
 * is a suspend block taking a CoroutineScope that calls saveLearnSetting on its view model.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.model.LearnSettingItem
import com.dorrinia.tantalk.model.UpdateAppSettingBody

suspend fun LearnSettingViewModel.saveLearnSetting() {
    // Loading is shown before the checks and hidden in the finally block below on every path.
    showLoading()
    try {
    // The chain yields null if the list is null, any of the three kinds is absent, or any of them
    // has no selection; then nothing is sent and mutableSaved keeps its value. find takes the
    // first item of each kind, so later duplicates are ignored.
    items.value
        ?.let { items ->
            items.find { it is LearnSettingItem.Identity }
                ?.let { identity ->
                    identity.selectedOptionValue
                        ?.let { identityOption ->
                            items.find { it is LearnSettingItem.Proficiency }
                                ?.let { proficiency ->
                                    proficiency.selectedOptionValue
                                        ?.let { proficiencyOption ->
                                            items.find { it is LearnSettingItem.Goal }
                                                ?.let { goal ->
                                                    goal.selectedOptionValue
                                                        ?.let { goalOption ->
                                                            UpdateAppSettingBody(
                                                                UpdateAppSettingBody.AppSetting(
                                                                    UpdateAppSettingBody.AppSetting.LearnSetting(
                                                                        identityOption,
                                                                        proficiencyOption,
                                                                        goalOption,
                                                                    )
                                                                )
                                                            )
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        ?.also {
            // If this call throws, mutableSaved stays unchanged and the finally block hides loading.
            com.bumptech.glide.c_2.s().updateAppSetting(it)
            mutableSaved.value = true
        }
    } finally {
        hideLoading()
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SaveLearnSettingContinuation(
    private val viewModel: LearnSettingViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Exceptions from the update call propagate out of here after the finally block has hidden
     * loading.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveLearnSetting()
    }
}
