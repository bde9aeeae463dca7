/*
 * Holds the paged report state for the review list and starts loading the first page as soon as it
 * is constructed. It exposes reportsData and statusData read-only to the activity, which observes
 * both.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.Report

class TalkReviewListViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository = PolishService()
    internal val pageLoader = NumberPageLoader<Report>()
    internal val reportsData = MutableLiveData<LoadStatus<Unit>>()
    val reportsLiveData: LiveData<LoadStatus<Unit>> = reportsData

    init {
        BaseUtils.launchInViewModelScope(this,
            LoadNextPageCoroutine(refresh = false, viewModel = this)
        )
    }

    /**
     * Kotlin runs initializers in textual order, so this field is still unassigned while the init
     * block above runs.
     */
    internal val statusData = MutableLiveData<Any?>()
    val statusLiveData: LiveData<Any?> = statusData
}
