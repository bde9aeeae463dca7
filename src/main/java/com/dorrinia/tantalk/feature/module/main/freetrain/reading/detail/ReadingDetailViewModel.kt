/*
 * Loads one reading record and its question when created, and publishes them together as a UI
 * model through recordResult. While loading it raises loadingEvent, and afterwards it signals
 * updateUiEvent. downloadRecord runs a DownloadUseCase in the view model's coroutine scope and
 * hands the boolean result back through withMainContext.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.download.DownloadUseCase
import com.dorrinia.tantalk.model.FetchDailySentenceRecordResult
import java.io.File

class ReadingDetailViewModel @Keep constructor(application: Application, val recordId: String) : BaseAndroidViewModel(application) {

    var isInitialized = false

    val recordStore = ReadingRecordStore()

    private val _recordResult = MutableLiveData<FetchDailySentenceRecordResult>()
    val recordResult: LiveData<FetchDailySentenceRecordResult> = _recordResult

    /**
     * The detail is fetched by recordId first, because the question lookup needs that record's own
     * id. Loading stops and the UI events fire only after both fetches succeed.
     */
    init {
        launchInViewModelScope {
            withMainContext {
                loadingEvent.startLoading()
            }
            val record = recordStore.detail(recordId)
            val questionResult = recordStore.question(record.id)
            withMainContext {
                loadingEvent.stopLoading()
                updateUiEvent.value = null
                // The value is set to null first, so the place_holder id always arrives as a new
                // value.
                updateUiEvent.value = R.id.place_holder

                // The published model combines the record with the question's input.
                _recordResult.value = record.toUI(questionResult.input)
            }
        }
    }

    val downloadUseCase = DownloadUseCase()

    // Downloads the recording at input into file and reports the result on the main thread
    fun downloadRecord(input: String, file: File, onResult: (Boolean) -> Unit) {
        // onResult is called exactly once per call, on the main context, with the use case's
        // success flag.
        launchInViewModelScope {
            val isSuccess = downloadUseCase.downloadFile(input, file)
            withMainContext {
                onResult(isSuccess)
            }
        }
    }


}
