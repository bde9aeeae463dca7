package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.Report

/**
 * Starts the first page load as soon as it is created, before any observer is attached; LiveData
 * delivers the latest value when one attaches.
 */
class TalkReviewListViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository = PolishService()
    internal val pageLoader = NumberPageLoader<Report>()
    internal val _reports = MutableLiveData<List<Report>>()
    val reportsLiveData: LiveData<List<Report>> = _reports

    init {
        BaseUtils.launchInViewModelScope(viewModel = this,
            coroutine = LoadNextPageCoroutine(refresh = false, viewModel = this)
        )
    }

    /**
     * Declared after init, so this property is set only after that block runs; the load posts to
     * it asynchronously.
     */
    internal val _status = MutableLiveData<Any?>()
    val statusLiveData: LiveData<Any?> = _status
}

/**
 * Loads one page of reports; refresh set to true restarts from the first page.
 */
class LoadNextPageCoroutine(
    refresh: Boolean = false,
    viewModel: TalkReviewListViewModel
) :
    NumberPageLoader.LoadFlowPageData<Report>(pageLoader = viewModel.pageLoader, refresh = refresh, viewModel = viewModel) {
    override fun onSuccess(
        isRefresh: Boolean,
        loader: NumberPageLoader<Report>,
        data: List<Report>
    ) {
        // On data, the full accumulated list from the loader is published, not just the new page.
        if (data.isNotEmpty()) {
            viewModel.run {
                _reports.postValue(loader.toList().orEmpty())
            }
        } else {
            // An empty page clears the loader's data on the UI thread, which lets the adapter show
            // its empty view.
            doInUIThread { loader.updateData(listOf()) }
        }
    }

    override fun onFailure(isRefresh: Boolean, loader: NumberPageLoader<Report>, e: Throwable) {
        maybe()?.run {
            // On failure, a status value is posted for the activity to react to; its content is
            // not used here.
            _status.postValue("")
        }
    }
}
