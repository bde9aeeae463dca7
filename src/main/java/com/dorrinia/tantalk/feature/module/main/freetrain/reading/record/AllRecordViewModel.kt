package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingState
import com.dorrinia.tantalk.model.NumberPageLoader
import kotlinx.coroutines.Job

/**
 * Holds the all-records list and its loading state for one topic at a time.
 */
class AllRecordViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = RecordRepository()
    private val pageLoader = NumberPageLoader()

    private val recordsData = MutableLiveData<List<ReadingRecordData>>()
    val records: LiveData<List<ReadingRecordData>>
        get() = recordsData

    val loadingState = MutableLiveData<ViewModelLoadingState>()
    private var loadJob: Job? = null

    private var pageState: ReadingState? = null

    fun reload(topicId: String, reset: Boolean) {
        // Only one page load runs at a time, so a late response for an older topic cannot
        // overwrite a newer list.
        loadJob?.cancel()
        loadJob = launchInViewModelScope {

            // Every state is forwarded to loadingState, but the list and pageState change only on
            // Success, so a failure keeps the last good list.
            repository.getRecords(getApplication(), topicId, reset) { state ->
                when (state) {
                    is ViewModelLoadingState.Success -> {
                        pageState = state.pageState
                        recordsData.value = state.data
                    }
                    else -> {}
                }
                loadingState.value = state
            }
        }
    }

    /**
     * Not tied to loadJob, so a detail refresh is not cancelled by a reload, and its result may
     * land on a list that a reload has since replaced.
     */
    fun loadRecordDetail(recordId: String) {
        launchInViewModelScope {
            // If no list has been loaded yet, recordsData stays null and the fetched record is
            // dropped.
            repository.getRecordDetail(getApplication(), recordId) { record ->
                recordsData.value = recordsData.value?.map { item ->
                    if (item.recordId == recordId) record else item
                }
            }
        }
    }
}
