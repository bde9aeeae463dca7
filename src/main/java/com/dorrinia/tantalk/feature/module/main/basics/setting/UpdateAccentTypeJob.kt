/*
 * Saves a new pronunciation accent inside a view model coroutine, then posts an EventBus message
 * so that subscribers can react. A suspend-lambda class runs the same update.
 */
package com.dorrinia.tantalk.feature.module.main.basics.setting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.model.AccentType
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal fun ReadAlongSettingViewModel.updateAccentType(newAccentType: AccentType) {
    // The call returns at once. Inside the coroutine, the event is posted only after
    // updatePronunciationAccent returns.
    viewModelScope.launch {
        appSettingUseCase.updatePronunciationAccent(newAccentType)
        EventBus.getDefault().post(MessageEvent(MessageType.UpdatePronounceType))
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class UpdateAccentTypeJob(
    private val viewModel: ReadAlongSettingViewModel,
    private val newAccentType: AccentType,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This starts a separate coroutine in viewModelScope and returns before the accent is
        // saved.
        viewModel.updateAccentType(newAccentType)
    }
}
