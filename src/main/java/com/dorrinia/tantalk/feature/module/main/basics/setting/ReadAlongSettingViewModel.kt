/*
 * Activity-scoped view model that holds the settings use case, which the update extension
 * functions call from viewModelScope.
 */
package com.dorrinia.tantalk.feature.module.main.basics.setting

import android.app.Application
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase

class ReadAlongSettingViewModel(application: Application) : BaseAndroidViewModel(application) {
    val appSettingUseCase = AppSettingUseCase()
}
