/*
 * Holds the labs load state. status is the same LiveData as mutableStatus, and init starts
 * loadFunctionalLabs in the view model scope, which writes Loading and then Success or a failure.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker
import com.dorrinia.tantalk.model.FunctionalLabInfo
import com.dorrinia.tantalk.model.LoadStatus

class FunctionalLabsViewModel(application: Application) : BaseAndroidViewModel(application) {

    val dialogConfigUseCase = SystemConfigRepository()

    val mutableStatus = MutableLiveData<LoadStatus<List<FunctionalLabInfo>>>()

    val status: MutableLiveData<LoadStatus<List<FunctionalLabInfo>>> = mutableStatus

    init {
        // Properties initialize in declaration order, so updateUseCase, declared below, is still
        // unset when this launch call runs.
        BaseUtils.launchInViewModelScope(this) { loadFunctionalLabs() }
    }

    val updateUseCase = UpdateChecker()
}
