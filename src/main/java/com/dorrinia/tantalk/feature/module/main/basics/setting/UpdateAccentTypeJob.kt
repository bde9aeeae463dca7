package com.dorrinia.tantalk.feature.module.main.basics.setting

import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.model.AccentType
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal fun ReadAlongSettingViewModel.updateAccentType(newAccentType: AccentType) {
    viewModelScope.launch {
        appSettingUseCase.updatePronunciationAccent(newAccentType)
        // Posted only after the accent is saved, so subscribers reading settings see the new
        // value.
        EventBus.getDefault().post(MessageEvent(MessageType.UpdatePronounceType))
    }
}
