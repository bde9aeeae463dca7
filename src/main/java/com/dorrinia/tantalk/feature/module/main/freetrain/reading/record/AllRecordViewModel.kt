package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import android.app.Application
import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingData
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.SentenceRecord
import com.dorrinia.tantalk.model.NumberPageLoader
import kotlinx.coroutines.Job

/**
 * Holds the all-records list and its loading state for one topic at a time.
 */
class AllRecordViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = RecordRepository()
    val pageLoader = NumberPageLoader<SentenceRecord>()

    /** The page load status; AllRecordLoader publishes Loading, Success or Failure here. */
    val recordsData = MutableLiveData<LoadStatus<*>>()

    /** A refreshed record to patch into the list; the observer resets it to null. */
    val thumbsUpState = MutableLiveData<MorningReadRecord?>()

    /** The reading whose records are listed; set by the reading screen before a reload. */
    lateinit var mReadingData: ReadingData

    private var loadJob: Job? = null

    fun reload(sortType: String?, reset: Boolean) {
        // Only one page load runs at a time, so a late response for an older order cannot
        // overwrite a newer list.
        loadJob?.cancel()
        loadJob = launchInViewModelScope {
            AllRecordLoader(reset, this@AllRecordViewModel, sortType).load()
        }
    }

    /**
     * Not tied to loadJob, so a detail refresh is not cancelled by a reload.
     */
    fun loadRecordDetail(recordId: String) {
        launchInViewModelScope {
            thumbsUpState.value = repository.fetchRecord(recordId)
        }
    }

    fun sendThumbsUp(recordId: String, onSuccess: suspend () -> Unit) {
        launchInViewModelScope {
            // The event carries the thumbs-up type, the current sentence id and the record id.
            ServiceLocator.tantalkApi().sendEvents(
                SendEventsBody(MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP, mReadingData.dailySentence.sentenceId, recordId)
            )
            onSuccess()
        }
    }

    fun removeRecord(recordId: String, onSuccess: suspend () -> Unit) {
        launchInViewModelScope { RemoveRecord(this@AllRecordViewModel, recordId, onSuccess).remove() }
    }
}
