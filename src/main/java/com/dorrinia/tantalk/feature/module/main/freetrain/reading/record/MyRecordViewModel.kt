package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingState
import com.dorrinia.tantalk.feature.usecase.eventtracking.EventTracker
import com.dorrinia.tantalk.model.NumberPageLoader
import kotlinx.coroutines.Job

/**
 * Holds the user's own records for one topic; logic matches AllRecordViewModel.
 */
class MyRecordViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = RecordRepository()
    private val pageLoader = NumberPageLoader()

    private val recordsData = MutableLiveData<List<ReadingRecordData>>()
    val records: LiveData<List<ReadingRecordData>>
        get() = recordsData

    private val eventTracker = EventTracker()

    val loadingState = MutableLiveData<ViewModelLoadingState>()
    private var loadJob: Job? = null

    private var pageState: ReadingState? = null

    fun reload(topicId: String, reset: Boolean) {
        // Cancelling the previous job keeps an older topic's response from replacing the current
        // list.
        loadJob?.cancel()
        loadJob = launchInViewModelScope {

            // Failure or loading states reach loadingState only; the list is replaced solely on
            // Success.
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
     * Runs independently of loadJob, so it is not cancelled by reload.
     */
    fun loadRecordDetail(recordId: String) {
        launchInViewModelScope {
            // With no list loaded yet the map yields null and the record is discarded; ids not
            // present leave the list unchanged.
            repository.getRecordDetail(getApplication(), recordId) { record ->
                recordsData.value = recordsData.value?.map { item ->
                    if (item.recordId == recordId) record else item
                }
            }
        }
    }
}
