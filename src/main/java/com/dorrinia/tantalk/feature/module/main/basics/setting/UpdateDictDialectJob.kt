package com.dorrinia.tantalk.feature.module.main.basics.setting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fire-and-forget in viewModelScope; the save is cancelled if the view model is cleared first, and
 * no event is posted.
 */
internal fun ReadAlongSettingViewModel.updateDictDialect(newDictDialectId: String) {
    viewModelScope.launch {
        appSettingUseCase.updateDialectId(newDictDialectId)
    }
}
