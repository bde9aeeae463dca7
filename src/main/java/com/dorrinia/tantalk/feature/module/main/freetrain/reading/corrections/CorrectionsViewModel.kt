/*
 * Holds the state shared by the corrections pages: page loaders for records and corrected
 * sentences, LiveData for state, errors and results, three playback slots, and audio downloads.
 * Construction starts three loading coroutines in the view-model scope, each with reset or
 * load-next turned off. Each ...View field is the same MutableLiveData object as its source, so
 * readers and writers share one instance.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioFailure
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioLoadSuccess
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioPreparing
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.feature.usecase.download.FileDownloader
import com.dorrinia.tantalk.model.CorrectedSentence
import com.dorrinia.tantalk.model.IdPageLoader
import com.dorrinia.tantalk.model.MorningReadingRecord
import com.dorrinia.tantalk.model.NumberPageLoader
import kotlinx.coroutines.Job
import java.io.File

class CorrectionsViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository: PolishService = PolishService()
    val idPageLoader = IdPageLoader<MorningReadingRecord>()
    val numberPageLoader = NumberPageLoader<CorrectedSentence>()
    val secondNumberPageLoader = NumberPageLoader<CorrectedSentence>()

    val stateLiveData = MutableLiveData<Any>()
    val stateLiveDataView = stateLiveData

    val errorLiveData = MutableLiveData<Any>()
    val errorLiveDataView = errorLiveData

    val resultLiveData = MutableLiveData<Any>()
    val resultLiveDataView = resultLiveData

    /**
     * The three loads are launched as separate coroutines, so they run independently and the order
     * in which they finish is not fixed.
     */
    init {
        BaseUtils.launchInViewModelScope(this) { LoadIdPagesJob(isReset = false, model = this@CorrectionsViewModel)() }
        BaseUtils.launchInViewModelScope(this, block = CorrectedRecordRefreshCoroutine(isLoadNext = false, viewModel = this))
        BaseUtils.launchInViewModelScope(this) { LoadNumberPagesJob(isReset = false, model = this@CorrectionsViewModel)() }
    }


    /**
     * Three separate slots, each starting at position -1, below any valid list index, with status
     * IDLE.
     */
    val exploreState = PlayingItem(position = -1, playStatus = PlaybackState.IDLE)
    val mineState = PlayingItem(position = -1, playStatus = PlaybackState.IDLE)
    val otherState = PlayingItem(position = -1, playStatus = PlaybackState.IDLE)

    private val downloadUseCase = FileDownloader()
    val downloadStatus = MutableLiveData<Any>()
    var loadJob: Job? = null
    /**
     * Sets AudioPreparing before the coroutine starts. The coroutine then sets AudioLoadSuccess or
     * AudioFailure. On failure the error is rethrown after the status is set, so the coroutine
     * still ends with that exception. loadJob holds only the most recently launched job.
     */
    fun downloadAudio(audioFile: File, input: String) {
        downloadStatus.value = AudioPreparing
        loadJob = BaseUtils.launchInViewModelScope(this) {
            kotlin.runCatching {
                downloadUseCase.download(input, audioFile)
            }.onSuccess {
                downloadStatus.value = AudioLoadSuccess(audioFile, input)
            }.onFailure {
                downloadStatus.value = AudioFailure(audioFile)
                throw it
            }
        }
    }


}
