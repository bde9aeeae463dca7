/*
 * Holds the thumbs-up list's paging state and exposes it through LiveData. Record loads go through
 * a single cancellable job, so only the newest request keeps running. thumbsUpState publishes a
 * single record fetched by id. mReadingData must be assigned before removeRecord is called.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingData
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.SentenceRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ThumbsUpRecordViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val sentenceStore = RecordRepository()

    lateinit var mReadingData: ReadingData
    val pageLoader = NumberPageLoader<SentenceRecord>()
    private val _records = MutableLiveData<LoadStatus<*>>()
    /**
     * This exposes the same MutableLiveData instance, not a read-only view of it.
     */
    val records = _records
    val thumbsUpState = MutableLiveData<MorningReadRecord?>()

    private var loadJob: Job? = null

    fun loadThumbsUpJob(recordId: String) =
        launchInViewModelScope {
            thumbsUpState.value = sentenceStore.fetchRecord(recordId)
        }


    fun loadRecords(sentenceNum: String?, reset: Boolean) {
        // Cancelling the previous load stops an older request from posting its results after a
        // newer one.
        loadJob?.cancel()
        loadJob = launchInViewModelScope { ThumbsUpRecordLoader(reset, this@ThumbsUpRecordViewModel, sentenceNum).load() }
    }

    fun sendThumbsUp(recordId: String, onSuccess: suspend () -> Unit) {
        // Sends are not tracked, so repeated taps start independent coroutines.
        launchInViewModelScope { SendThumbsUp(this@ThumbsUpRecordViewModel, recordId, onSuccess).send() }
    }

    fun removeRecord(recordId: String, onSuccess: suspend () -> Unit) {
        launchInViewModelScope {
            // Despite its name, the repository call removes the thumbs-up event.
            sentenceStore.sendThumbsUp(mReadingData.dailySentence.sentenceId, recordId)
            // onSuccess runs only if the repository call returns without throwing.
            onSuccess()
        }
    }
}
