/*
 * Holds the data and actions for the glossary screen. loadGlossary copies the words already held
 * into glossaryBuffer and applies the pronunciation mask to their sentences. When more words
 * exist, it has loadGlossaryPages fetch further pages recursively and append each page to the
 * buffer. fetchGlossary loads a first page of ten words for a vocabulary type, hands it to
 * loadGlossary, posts SHOW and HIDE to progress around the work, and then posts the result to
 * glossaryList. playGlossaryAudio maps the player's callbacks onto two caller lambdas.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.PagingHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class GlossaryViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = PolishService()

    private val glossaryListLiveData = MutableLiveData<FetchGlossaryResult>()
    /**
     * This is the same object as glossaryListLiveData, exposed under the name the activity
     * observes; progress and error below work the same way.
     */
    val glossaryList = glossaryListLiveData
    /**
     * Words collected across pages, cleared and refilled on each loadGlossary call.
     */
    val glossaryBuffer: MutableList<FetchGlossaryResult.Glossary> =
        mutableListOf()

    val appSettingUseCase = AppSettingUseCase()

    val progressLiveData = MutableLiveData<HudProgress>()
    val progress = progressLiveData

    // 語音
    val audioPlayer = PlayAudioUseCase()

    val errorLiveData = MutableLiveData<Throwable>()
    val error = errorLiveData

    /** The follow-up settings the card's options menu opens in the read-along settings dialog. */
    val followUpSetting = MutableLiveData<com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment.FollowUpSettingParams>()

    fun fetchFollowUpSetting() {
        launchInViewModelScope { FollowUpSettingLoader(this@GlossaryViewModel)() }
    }

    internal fun loadGlossary(
        glossaryList: MutableList<FetchGlossaryResult.Glossary>,
        mayHaveNextPage: Boolean
    ) {
        launchInViewModelScope {

            // The buffer is replaced rather than appended to, so a new fetch drops the words of an
            // earlier vocabulary.
            glossaryBuffer.clear()
            glossaryBuffer.addAll(glossaryList)

            // 完成 咪模式設定
            val pronunciationSetting = appSettingUseCase.getPronunciationSetting()
            // Read once per load.
            val maskChinese = pronunciationSetting.autoBlock
            glossaryList.forEach { item ->
                item.sentenceList.forEachIndexed { index, sentence ->
                    sentence.isMaskChinese = maskChinese
                }
            }

            // 需要取的頁碼
            val startNum = glossaryList.size
            // The offset starts at the number of words already held; for example, with 10 words
            // loaded, paging resumes after them.
            val paging: PagingHelper = PagingHelper(
                limit = 10,
                offset = startNum
            )

            // 先判斷有無下一頁
            if (mayHaveNextPage.not()) {
                // When every word is already in hand, only the masking and the buffer refill
                // happen.
                return@launchInViewModelScope
            }

            // 從哪開始取？
            paging.offset = startNum
            // previousPage() is called before the first request because loadGlossaryPages calls
            // nextPage() for every request it makes.
            paging.previousPage()

            // 需要不斷取 單字
            loadGlossaryPages(
                result = object : FlowCollector<FetchGlossaryResult> {
                    override suspend fun emit(value: FetchGlossaryResult) {
                        // Pages only extend glossaryBuffer; nothing here posts to the glossaryList
                        // LiveData.
                        glossaryBuffer.addAll(value.glossaryList)
                    }
                },
                paging = paging
            )
        }
    }

    /**
     * Requests one page per call and then calls itself for the next page, so each level suspends
     * until the deeper calls finish.
     */
    suspend fun loadGlossaryPages(
        result: FlowCollector<FetchGlossaryResult>,
        paging: PagingHelper
    ) {
        this.runCatching {
            // vocabularyTypeId is read from AppSettings on each request rather than taken from the
            // caller.
            val userId = AppSettings.instance.vocabularyTypeId
            com.bumptech.glide.c_2.s().getGlossary(userId, paging.nextPage(), paging.limit).data
        }.apply {
            onFailure {
                // previousPage() comes before the retry because the retry calls nextPage() again
                // for the same page; each failure waits 20 ms and then tries again.
                paging.previousPage()

                // 稍後再試
                delay(20)

                // 重試
                loadGlossaryPages(result, paging)

            }
            onSuccess {
                it.glossaryList.forEach {
                    // Fetched words are flagged isFront, and their sentences are masked only when
                    // the stored pronunciation setting has autoBlock true; a null setting means no
                    // mask.
                    it.isFront = true
                    it.sentenceList.forEach {
                        val needMask =
                            AppSettings.instance.getPronunciationSetting()?.autoBlock == true
                        it.isMaskChinese = needMask
                    }
                }

                // 有資料 就廣播
                result.emit(it)

                // 還需要繼續取
                if (paging.offset < it.wordsNum) {
                    loadGlossaryPages(result, paging)
                }
            }
        }
    }

    fun fetchGlossary(vocabularyTypeId: String, vocabularyId: String) {
        launchInViewModelScope {

            // 通知 流程開始
            progressLiveData.postValue(HudProgress.SHOW)

            // The first page is requested with a null page argument and a limit of 10.
            val data = com.bumptech.glide.c_2.s().getGlossary(
                vocabularyTypeId,
                null,
                10
            ).data

            val newGlossaryList = data.glossaryList
            // loadGlossary launches its own coroutine, so HIDE and the glossaryList post below
            // happen without waiting for later pages.
            loadGlossary(
                newGlossaryList.toMutableList(),
                newGlossaryList.size < data.wordsNum
            )

            // 通知 流程結束
            progressLiveData.postValue(HudProgress.HIDE)
            // 呼叫介面更新
            glossaryListLiveData.postValue(data)
        }
    }

    /**
     * Plays the word in the set accent; onPlaying runs when the clip starts, onEnd when playback
     * ends, stops or fails.
     */
    fun playGlossaryAudio(glossary: FetchGlossaryResult.Glossary, activity: AppCompatActivity, onPlaying: () -> Unit, onEnd: () -> Unit) {
        launchInViewModelScope {
            // A new PlayGlossaryAudioCoroutine is built for each call and invoked at once.
            // Completion, stop, cancel and error all end in onEnd, and onError returns false.
            PlayGlossaryAudioCoroutine(glossary, this@GlossaryViewModel, activity, object : AudioPlayer {
                override fun onPrepared() = onPlaying()
                override fun onCompletion() = onEnd()
                override fun onStop() = onEnd()
                override fun onCancel() = onEnd()
                override fun onError(): Boolean {
                    onEnd()
                    return false
                }
            })()
        }
    }
}
