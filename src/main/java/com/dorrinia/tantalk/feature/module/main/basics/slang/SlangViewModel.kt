/*
 * Keeps the words of the current section and the sentences for the word on screen.
 * fetchInitialSlangs seeds slangCache from the cached list and can start paging, which loads pages
 * one after another and posts each page to slangs. The activity then asks getLoadedSlangList which
 * words to add as pages. fetchSlangDetail saves the current word, plays it, and posts the
 * sentences to show, based on how far the word's scores reach. Throwables that escape collection
 * are posted to errors.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import app.media.toJson
import com.blankj.utilcode.util.ActivityUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.PagingHelper
import com.dorrinia.tantalk.model.Sentence
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.settings.AppSettings

class SlangViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val polishService = PolishService()
    val appSettingUseCase = AppSettingUseCase()

    private val slangsMutable = MutableLiveData<FetchSlangResult>()
    val slangs: LiveData<FetchSlangResult> = slangsMutable
    // 关键：存储已加载的词汇
    val slangCache = mutableListOf<FetchSlangResult.Slang>()
    val audioPlayer = PlayAudioUseCase()

    /**
     * Sentences for the word now shown, read by the activity's observer.
     */
    val sentencesMutable = MutableLiveData<List<Sentence>>()
    val sentences: LiveData<List<Sentence>> = sentencesMutable

    val errorsMutable = MutableLiveData<String>()
    val errors: LiveData<String> = errorsMutable


    fun fetchInitialSlangs(slangList: List<FetchSlangResult.Slang>, continuePaging: Boolean) {
        // The cache is reset inside the coroutine, so paging begins only after the cache holds the
        // given list.
        launchInViewModelScope {
            slangCache.clear()
            slangCache.addAll(slangList)
            if (continuePaging) {
                loadNextPage()
            }
        }
    }

    fun loadNextPage() {
        // A new PagingHelper is created per call, so no paging position is shared with earlier
        // calls.
        val pagingHelper = PagingHelper()
        launchInViewModelScope {
            // Fetch failures are retried inside loadSlangs, so this catch only sees throwables
            // that escape it, and posts their message to errors.
            try {
                flow<FetchSlangResult> {
                    loadSlangs(this, pagingHelper)
                }.collect {
                    slangsMutable.postValue(it)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                errorsMutable.postValue(e.message)
            }
        }
    }

    // Emits every page until all words are loaded; a failed page is retried after a short delay
    suspend fun loadSlangs(
        collector: FlowCollector<FetchSlangResult>, paging: PagingHelper
    ) {
        val result = runCatching {
            com.bumptech.glide.c_2.s().getSlangList(
                AppSettings.instance.vocabularyTypeId, paging.nextPage(), paging.limit
            ).data
        }
        if (result.isFailure) {
            // Steps back the page that nextPage advanced, so the retry asks for the same page
            // again.
            paging.previousPage()
            delay(20)
            loadSlangs(collector, paging)
        } else {
            val data = result.getOrThrow()
            data.slangList.forEach { slang ->
                slang.isFront = true
                slang.sentenceList.forEach { sentence ->
                    sentence.isMaskChinese =
                        AppSettings.instance.getPronunciationSetting()?.autoBlock ?: false
                }
            }
            collector.emit(data)
            // Recurses for the next page while paging.offset is below the section's word count.
            if (paging.offset < data.wordsNum) {
                loadSlangs(collector, paging)
            }
        }
    }


    fun fetchSlangDetail(
        vocabularyTypeId: String, slangId: String
    ) {
        launchInViewModelScope {
            // The section id is saved even when the word is not cached; in that case the detail
            // stops right after.
            AppSettings.instance.updateCurrentSlang(vocabularyTypeId, slangId)
            val slang = slangCache.firstOrNull { it.id == slangId } ?: return@launchInViewModelScope
            audioPlayer.speakSlang(slang)
            maskChineseIfNeeded(slang)
            // A fully scored word, or one with no score yet, starts over from its first sentence.
            val cachedProgress = if (slang.isWritten()) {
                null
            } else {
                slang.getCachedSentenceProgress()
            }
            if (cachedProgress != null) {
                // For 5 sentences with the first 2 scored, the progress is "2/5". Sentences 0 to 2
                // are shown, and sentence 2 is marked as playing and unmasked. These marks are set
                // on the word's own sentence objects.
                val (current, total) = cachedProgress.split("/").map(String::toInt)
                val sentences = slang.sentenceList.mapIndexed { index, sentence ->
                    sentence.apply {
                        isPlayingAudio = current == index
                    }
                }.subList(0, current + 1)
                sentences.last().apply {
                    isMaskChinese = false
                }
                sentencesMutable.postValue(sentences)
            } else {
                // The empty list is posted first. A word without sentences ends with that empty
                // list; otherwise a list holding only the first sentence follows, marked as
                // playing.
                sentencesMutable.postValue(listOf())
                slang.sentenceList.firstOrNull()?.let {
                    it.isPlayingAudio = true
                    sentencesMutable.postValue(listOf(it))
                }
            }

        }
    }

    /** Saves the section and the word now shown; a word not yet cached keeps the saved one. */
    private fun AppSettings.updateCurrentSlang(vocabularyTypeId: String, slangId: String) {
        this.vocabularyTypeId = vocabularyTypeId
        slangCache.firstOrNull { it.id == slangId }?.let { _selectedSlangItem = it.toJson() }
    }

    /** Plays the word in the set accent on the screen in front. */
    private suspend fun PlayAudioUseCase.speakSlang(slang: FetchSlangResult.Slang) {
        // Nothing plays when the top activity is not an AppCompatActivity.
        val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return
        // The use case is built and invoked at once, with an AudioPlayer that overrides nothing.
        PlaySlangAudio(slang, this@SlangViewModel, activity, object : AudioPlayer {})()
    }

    /**
     * Each sentence's mask flag follows autoBlock, and is false when no setting is stored.
     */
    private fun maskChineseIfNeeded(slang: FetchSlangResult.Slang) {
        slang.sentenceList.forEach { sentence ->
            sentence.isMaskChinese = AppSettings.instance.getPronunciationSetting()?.autoBlock ?: false
        }
    }


    fun getLoadedSlangList(
        newData: FetchSlangResult, fullList: List<FetchSlangResult.Slang>
    ): List<FetchSlangResult.Slang>? {
        // Needs a non-empty cache, since it reads the last cached word. Words of fullList after
        // that word are appended to the cache, and then the part of the cache beyond the new
        // page's size is returned. A 12-word cache and a 5-word page give words 5 to 11, while a
        // cache no larger than the page gives null.
        val end = fullList.indexOfFirst { it.id == slangCache[slangCache.size - 1].id }
        if (end != -1) {
            slangCache.addAll(fullList.subList(end + 1, fullList.size))
        }
        return if (slangCache.size > newData.slangList.size) {
            slangCache.subList(newData.slangList.size, slangCache.size)
        } else {
            null
        }
    }


}

/** A word is written once every sentence has a score. */
internal fun FetchSlangResult.Slang.isWritten(): Boolean =
    sentenceList.isNotEmpty() && sentenceList.all { it.scoreInfo != null }

/** Progress "current/total", current being the first sentence without a score; null before any score. */
internal fun FetchSlangResult.Slang.getCachedSentenceProgress(): String? {
    val current = sentenceList.indexOfFirst { it.scoreInfo == null }
    // An unscored first sentence gives 0 and a fully scored word gives -1, and both return null; 4
    // sentences with 3 scored give "3/4".
    return if (current <= 0) null else "$current/${sentenceList.size}"
}
