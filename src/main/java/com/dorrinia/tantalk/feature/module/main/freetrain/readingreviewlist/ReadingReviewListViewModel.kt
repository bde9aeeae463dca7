/*
 * Holds the paged DailySentenceRecord loader and the LoadStatus LiveData that the review list
 * observes, and starts a load as soon as it is created.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.model.DailySentenceRecord
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader

class ReadingReviewListViewModel(application: Application) : BaseAndroidViewModel(application) {

    val userSession = PolishService()

    val pageLoader = NumberPageLoader<DailySentenceRecord>()
    val mutableLoadStatus = MutableLiveData<LoadStatus<Unit>>()
    /**
     * loadStatus is the same object as mutableLoadStatus, not a read-only view of it.
     */
    val loadStatus: MutableLiveData<LoadStatus<Unit>> = mutableLoadStatus

    init { loadReviews() }

    fun loadReviews() {
        // Each call hands a LoadNextPageBlock built for this view model to launchInViewModelScope.
        launchInViewModelScope { LoadNextPageBlock(this@ReadingReviewListViewModel) }
    }
}
