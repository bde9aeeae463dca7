package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.ShowType

/**
 * Only the show type is written; null is passed for the other translation setting.
 */
private suspend fun CustomReadHearViewModel.saveShowType(showType: ShowType) {
    appSettingUseCase.updateCustomReadTranslation(
        null,
        showType.value,
    )
}
