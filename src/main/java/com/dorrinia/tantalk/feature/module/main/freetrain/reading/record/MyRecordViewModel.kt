package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingData
import com.dorrinia.tantalk.feature.usecase.eventtracking.EventTracker
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.SentenceRecord
import com.dorrinia.tantalk.model.NumberPageLoader
import kotlinx.coroutines.Job

/**
 * Holds the user's own records for one topic; logic matches AllRecordViewModel.
 */
class MyRecordViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = RecordRepository()
    private val eventTracker = EventTracker()
    val pageLoader = NumberPageLoader<SentenceRecord>()

    /** The page load status; ResetAndLoadPages publishes Loading, Success or Failure here. */
    val recordsData = MutableLiveData<LoadStatus<*>>()

    /** A refreshed record to merge into the list; the observer resets it to null. */
    val loadingState = MutableLiveData<MorningReadRecord?>()

    /** The reading whose records are listed; set by the reading screen before a reload. */
    lateinit var mReadingData: ReadingData

    private var loadJob: Job? = null

    fun reload(sortType: String?, reset: Boolean) {
        // Cancelling the previous job keeps an older order's response from replacing the current
        // list.
        loadJob?.cancel()
        loadJob = launchInViewModelScope {
            ResetAndLoadPages(reset, this@MyRecordViewModel, sortType).invoke()
        }
    }

    /**
     * Runs independently of loadJob, so it is not cancelled by reload.
     */
    fun loadRecordDetail(recordId: String) {
        launchInViewModelScope {
            LoadRecordData(this@MyRecordViewModel, recordId).invoke()
        }
    }
}
