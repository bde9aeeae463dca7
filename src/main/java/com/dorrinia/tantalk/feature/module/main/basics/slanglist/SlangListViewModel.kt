/*
 * Holds the slang list state for one typeId and exposes loading status, paging and error LiveData
 * to the activity. Construction launches a refresh coroutine in the view-model scope.
 * loadSlangPages fetches one page per call through PagingHelper, prepares each result, emits it to
 * a flow collector and calls itself again until the helper's offset reaches the reported word
 * count. It also owns the service and audio use case instances.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.settings.AppSettings
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.FetchSlangResult.Slang
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PagingHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SlangListViewModel @Keep constructor(
    application: Application,
    val typeId: String,
) : BaseAndroidViewModel(application) {
    val repository = PolishService()

    /**
     * Starts as Loading so the first observer sees a loading state before any result.
     */
    val loadStatus = MutableLiveData<LoadStatus<*>>(LoadStatus.Loading)
    val loadStatusLive = loadStatus

    /** Set to true once every page has been loaded. */
    val pagingLive = MutableLiveData<Boolean>()
    val pagingStateLive = pagingLive

    val slangList = mutableListOf<Slang>()

    /** Set to true when a reload starts from an empty list; reset to null once handled. */
    val errorLive = MutableLiveData<Boolean?>()

    init {
        // Initialisers and init blocks run in declaration order, so audioPlayer below is not yet
        // assigned when this launch is made.
        BaseUtils.launchInViewModelScope(this, SlangListRefreshCoroutine(this, null))
    }

    val audioPlayer = PlayAudioUseCase()


    suspend fun loadSlangPages(
        collector: FlowCollector<FetchSlangResult>,
        pagingHelper: PagingHelper
    ) {
        // Requests the page given by nextPage with the helper's limit; any failure is captured
        // here rather than thrown.
        val result = runCatching {
            com.bumptech.glide.c_2.s().getSlangList(
                typeId,
                pagingHelper.nextPage(),
                pagingHelper.limit
            ).data
        }

        if (result.isFailure) {
            result.exceptionOrNull()?.let {
                // On failure the helper steps back a page; if its offset is then 0 the error is
                // rethrown, otherwise it waits 20 ms and retries, and return stops the failed
                // result from being unwrapped below.
                pagingHelper.previousPage()
                if (pagingHelper.offset == 0) {
                    throw it
                } else {
                    delay(20)
                    loadSlangPages(collector, pagingHelper)
                    return
                }
            }
        }

        // Before emitting, every entry is reset to its front face and each sentence's
        // isMaskChinese follows the pronunciation autoBlock setting, false when no setting exists.
        result.getOrThrow().apply {
            slangList.forEach {
                it.isFront = true
                it.sentenceList.forEach { sentence ->
                    sentence.isMaskChinese =
                        AppSettings.holder.get().getPronunciationSetting()?.autoBlock ?: false
                }
            }
        }.also {
            collector.emit(it)
            // Keeps loading while offset is below wordsNum; for example with offset 20 and
            // wordsNum 45 another page is fetched, and each further page adds one level of
            // recursion.
            if (pagingHelper.offset < it.wordsNum) {
                loadSlangPages(collector, pagingHelper)
            }
        }
    }

}
