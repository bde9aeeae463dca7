/*
 * Holds the load state of one custom scene's detail, fetched through DetailRepository by the scene
 * id passed in at construction, and exposes it as read-only LiveData for the screen to observe.
 * Loading begins in init, and loadDetail can be called again to refresh. The view model also owns
 * an audio player and builds deferred speech requests.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AudioPlayer
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import com.dorrinia.tantalk.model.MessageBody
import okhttp3.ResponseBody
import retrofit2.Response

class CustomConversationDetailViewModel @Keep constructor(application: Application, private val sceneId: String) :
    BaseAndroidViewModel(application) {
    class CustomConversationDetailViewModelFactory(
        val app: Application,
        val sceneId: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes in the scene id, which a default factory would have no way to supply.
            return CustomConversationDetailViewModel(app, sceneId) as T
        }
    }
    private val repository = DetailRepository()
    private val detailState = MutableLiveData<LoadStatus<CustomConversationDetail>>()
    val detail: LiveData<LoadStatus<CustomConversationDetail>> = detailState
    init {
        launchInViewModelScope {
            loadDetail()
        }
    }
    /**
     * Publishes with postValue, so it can be called from a background coroutine.
     */
    suspend fun loadDetail() {
        detailState.postValue(LoadStatus.Loading)
        // Any exception from the fetch becomes a Failure state instead of reaching the caller.
        runCatching { repository.fetchDetail(sceneId) }
            .onSuccess { detailState.postValue(LoadStatus.Success(it)) }
            .onFailure { detailState.postValue(LoadStatus.Failure(it)) }
    }
    /**
     * Given this view model's coroutine scope rather than a screen's.
     */
    val sessionHolder = AudioPlayer(this.viewModelScope)

    // Request that streams the speech of the given LLM record
    fun fetchLlmRecord(llmRecordId: String): suspend () -> Response<ResponseBody> = {
        repository.streamSpeech(MessageBody(null, null, llmRecordId))
    }
}
