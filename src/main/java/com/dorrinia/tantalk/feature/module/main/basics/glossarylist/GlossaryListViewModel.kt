/*
 * Holds the paged glossary list for one vocabulary typeId and starts loading it as soon as the
 * view model is created. GlossaryCollectorTask drives loadGlossaryPage, which fetches one page,
 * prepares its items and emits it to the flow collector. It then calls itself for the next page
 * until the offset reaches the server's wordsNum. Load state and results are exposed as LiveData,
 * and mutableStatus starts at Loading.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PagingHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class GlossaryListViewModel @Keep constructor(
    application: Application,
    val typeId: String
) : BaseAndroidViewModel(application) {

    val repository = PolishService()

    /**
     * The public mutable source behind status starts at Loading, so the placeholder shows its
     * loading state before the first page arrives.
     */
    val mutableStatus = MutableLiveData<LoadStatus<*>>(LoadStatus.Loading)
    val status: LiveData<LoadStatus<*>> = mutableStatus

    private val mutableWords = MutableLiveData<FetchGlossaryResult>()
    val words: LiveData<FetchGlossaryResult> = mutableWords

    val cachedWords = arrayListOf<FetchGlossaryResult.Glossary>()

    /**
     * GlossaryStateObserver writes this back to null after it clears the adapter.
     */
    val reloadSignal = MutableLiveData<Any?>()

    /** Set once every page has been loaded. */
    val loadFinished = MutableLiveData<Boolean>()

    init {
        // Collection starts in init, so loading begins as soon as the factory creates the view
        // model.
        launchInViewModelScope { GlossaryCollectorTask(this@GlossaryListViewModel).collect() }
    }

    val audioPlayer = PlayAudioUseCase()

    suspend fun loadGlossaryPage(
        collector: FlowCollector<FetchGlossaryResult>,
        pagingHelper: PagingHelper
    ) {
        // The request, the failure branch and the success branch all end up recursing into this
        // method, and exceptions thrown inside onSuccess or onFailure, such as from emit, are not
        // caught by this runCatching.
        runCatching {
            c_2.s().getGlossary(typeId, pagingHelper.nextPage(), pagingHelper.limit).data
        }.onFailure {
            // Step back a page and retry, unless the first page failed
            pagingHelper.previousPage()
            // An offset of 0 after stepping back marks the first page, and its failure is rethrown
            // to the caller. A later page is retried after 20 ms, with no cap on attempts.
            if (pagingHelper.offset == 0) {
                throw it
            } else {
                delay(20)
                loadGlossaryPage(collector, pagingHelper)
            }
        }.onSuccess {
            // Every card starts on its front side, and each sentence's Chinese masking follows the
            // autoBlock setting, which is false when no setting exists.
            it.glossaryList.forEach { glossary ->
                glossary.isFront = true
                glossary.sentenceList.forEach { sentence ->
                    sentence.isMaskChinese = AppSettings.getInstance().getPronunciationSetting()?.autoBlock == true
                }
            }
            collector.emit(it)

            // Another page is requested only while offset is below wordsNum: with wordsNum 45, an
            // offset of 40 loads another page while 60 ends the chain. Each page is emitted before
            // the next request starts.
            if (pagingHelper.offset < it.wordsNum) {
                loadGlossaryPage(collector, pagingHelper)
            }
        }
    }

}
