/*
 * Backs the morning-read record screen for one recordId. It registers itself on the default
 * EventBus when created, and it exposes the upload load state, update results, error messages and
 * completion events as LiveData. It keeps its own PlayingItem, which starts at position -2 and
 * IDLE. The companion posts UpdateRecord messages carrying the record id and update type under
 * KEY_RECORD_ID and KEY_UPDATE_TYPE, which receivers read back.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.dialogconfig.DialogConfigUseCase
import com.dorrinia.tantalk.feature.usecase.download.DownloadUseCase
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.postEvent
import java.io.File
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class MorningReadRecordViewModel @Keep constructor(
    application: Application,
     val recordId: String
) : BaseAndroidViewModel(application) {

    //录音
    private var isRecording  = false
    private val audioRecorder = AudioRecorder()
    private var uploadJob: Job? = null


    //更新事件
    private val updateResult = MutableLiveData<Resource<String>>()
    val updateResultLiveData: LiveData<Resource<String>> = updateResult

    init {
        // Registration runs in a coroutine in the view model scope rather than directly in init.
        launchInViewModelScope {
            //初始化
            EventBus.getDefault().register(this@MorningReadRecordViewModel)
        }
    }

    //播放
    private val playingItem = PlayingItem(-2, PlaybackState.IDLE)
    private val downloadUseCase = DownloadUseCase()

    private val loadState = MutableLiveData<LoadState>()
    val loadStateLiveData: LiveData<LoadState> = loadState
    private val dialogConfigUseCase = DialogConfigUseCase()

    //msg
    val errorMessage = MutableLiveData<Message<ErrorCode>>()
    val completeEvent = MutableLiveData<Event>()

    fun startUpload(audio: File?, input: String) {
        // Set synchronously before launching. LiveData.value must be assigned on the main thread.
        loadState.value = LoadState.UPLOADING
        // The new job replaces any earlier reference in uploadJob.
        uploadJob = launchInViewModelScope {

        }
    }

    companion object {
        /**
         * Builds one UpdateRecord MessageEvent holding the record id and update type, then hands
         * it to postEvent.
         */
        fun postUpdateRecordEvent(model:MorningReadRecordViewModel,recordId: String,type: MessageType.UpdateRecord.UpdateType) {
            postEvent(MessageEvent(MessageType.UpdateRecord).apply {
                put(KEY_RECORD_ID,recordId)
                put(KEY_UPDATE_TYPE,type)
            }
            )
        }
        const val KEY_UPDATE_TYPE = "KEY_UPDATE_TYPE"
        const val KEY_RECORD_ID = "KEY_RECORD_ID"
    }
}
