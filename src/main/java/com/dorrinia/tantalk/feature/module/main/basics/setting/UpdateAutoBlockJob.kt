/*
 * Saves the auto-block flag through updatePronunciationEnabled in viewModelScope. Once that
 * returns, it posts UpdateAutoBlock on the default EventBus.
 */
package com.dorrinia.tantalk.feature.module.main.basics.setting

import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal fun ReadAlongSettingViewModel.updateAutoBlock(isAutoBlock: Boolean) {
    viewModelScope.launch {
        appSettingUseCase.updatePronunciationEnabled(isAutoBlock)
        EventBus.getDefault().post(MessageEvent(MessageType.UpdateAutoBlock))
    }
}
