/*
 * Loads one DIY scene's detail from SceneDetailRepository for a fixed scene id and publishes the
 * progress through status. Construction starts the first load, and fetchDetail can be called again
 * later. Each call emits Loading, then Success with the detail, or the failure.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.scenedetail

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.scene.DiySceneDetail
import kotlinx.coroutines.h0_2

class SceneDetailViewModel @Keep constructor(
    application: Application,
    private val sceneId: String
) : BaseAndroidViewModel(application) {

    private val repository = SceneDetailRepository()

    private var loadJob: h0_2? = null
    private var cachedTopic: String? = null

    private val mutableStatus = MutableLiveData<LoadStatus>()
    val status = mutableStatus as LiveData<LoadStatus>

    init {
        // Runs once per view model instance, so a configuration change that keeps the instance
        // does not reload.
        launchInViewModelScope { fetchDetail() }
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread; on failure the status is
     * published first and the error is then rethrown to the caller.
     */
    suspend fun fetchDetail() {
        mutableStatus.value = LoadStatus.Loading
        runCatching {
            repository.requestDetail(sceneId)
        }.onSuccess {
            mutableStatus.value = LoadStatus.Success<DiySceneDetail>(it)
        }.onFailure {
            // Publish the failure, then propagate it to the caller
            reportFailure(it, mutableStatus)
            throw it
        }
    }
}
