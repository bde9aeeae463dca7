/*
 * Holds the free-training home screen's state as LiveData and loads it. Construction calls
 * restoreCachedSentence, which starts FreeTrainLoader in the view model scope, puts any cached
 * FetchDailySentenceResult from the session into sections, and sets loading to whether no cache
 * was found. loadSceneData fetches chat data and then read data from the repository, drops one
 * chat section by title, saves the result to the session and returns it. buildSections turns such
 * data into one chat section and one read section, each capped at three scenes.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker
import com.dorrinia.tantalk.feature.usecase.user.UserUseCase
import com.dorrinia.tantalk.model.ChatSection
import com.dorrinia.tantalk.model.FetchDailySentenceResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NotificationNum
import com.dorrinia.tantalk.model.ReadSection
import com.dorrinia.tantalk.model.SceneData
import com.dorrinia.tantalk.model.SectionType
import app.media.GsonHolder
import app.collections.o0_2
import app.settings.AppSettings

class FreeTrainViewModel(
    app: Application
) : BaseAndroidViewModel(app) {

    val repository = FreeTrainRepository()

    val mutableSections = MutableLiveData<LoadStatus<FetchDailySentenceResult>>()
    val sections: LiveData<LoadStatus<FetchDailySentenceResult>> = mutableSections
    // The home sections as FreeTrainLoader loads them (cached first, then fresh).
    val loadStatus = MutableLiveData<LoadStatus<List<SectionType>>>()
    val updateUseCase = UpdateChecker()
    val dialogConfigUseCase = SystemConfigRepository()

    /**
     * Per-section scene cap, read through value by both halves of buildSections.
     */
    private val sceneLimitProvider = lazy { 3 }

    /**
     * Property initializers and init blocks run top to bottom, so while this runs only the
     * properties declared above it are set.
     */
    init {
        restoreCachedSentence()
    }

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    val mutableError = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = mutableError
    val mutableNotificationNum = MutableLiveData<NotificationNum>()
    val notificationNum: LiveData<NotificationNum> = mutableNotificationNum
    val dailySentence = MutableLiveData<List<SectionType>>()
    val userUseCase = UserUseCase()

    /**
     * Flattens scenes across all chat sections and keeps the first three, so sections of 2 and 4
     * scenes give both of the first and one of the second; read scenes work the same way, and the
     * list always has two entries, chat first, even if both are empty.
     */
    fun buildSections(
        data: SceneData
    ): ArrayList<SectionType> {
        val sections = ArrayList<SectionType>()

        val chatScenes = data.chatSections.flatMap {
            it.chatScenes
        }
        val chatSection = ChatSection(
            title = StringUtils.getString(
                R.string.label_conversation_practice
            ),
            chatScenes = chatScenes.take(sceneLimitProvider.value)
        )
        sections.add(SectionType.ChatSectionType(chatSection))

        val readScenes = data.readSections.flatMap {
            it.readScenes
        }
        val readSection = ReadSection(
            tag = StringUtils.getString(
                R.string.label_read_practice
            ),
            readScenes = readScenes.take(sceneLimitProvider.value)
        )
        sections.add(SectionType.ReadSectionType(readSection))
        return sections
    }

    /**
     * The two fetches run one after the other, and an exception from either propagates before
     * anything is saved to the session.
     */
    suspend fun loadSceneData(): SceneData {
        val chatData = repository.fetchStudyStats()
        val conversationSections =
            chatData.chatSections.filterNot {
                // Only chat sections whose title equals this literal are dropped; read sections
                // are kept as fetched.
                it.title == "自由对话"
            }
        val readData = repository.fetchPlanInfo()
        val readSections =
            readData.readSections
        val sceneData = SceneData(
            chatSections = conversationSections,
            readSections = readSections
        )
        // Saved before the return, so the session holds the new value even if the caller then
        // fails.
        AppSettings.appSession.getInstance()._sceneData = o0_2.q(sceneData)
        return sceneData
    }

    fun restoreCachedSentence() {
        launchInViewModelScope {
            FreeTrainLoader(this@FreeTrainViewModel).load()
        }

        val json = AppSettings.appSession.getInstance().fetchDailySentenceResult
        // An empty string and JSON that Gson cannot parse both give null, because runCatching
        // turns the parse exception into null.
        val cached: FetchDailySentenceResult? = if (json.isNotEmpty()) {
            runCatching {
                GsonHolder.gson.fromJson<FetchDailySentenceResult>(
                    json,
                    object : TypeToken<FetchDailySentenceResult>() {}.type
                )
            }.getOrNull()
        } else {
            null
        }

        val hasCachedValue = cached?.let {
            // Set at once with value, so observers attached later get the cached result first.
            mutableSections.value = LoadStatus.Success(it)
            true
        } ?: false

        // Loading is true only when there was no usable cache, and it is set inside a launched
        // block rather than straight away.
        val showLoading = !hasCachedValue
        launchInViewModelScope {
            mutableLoading.value = showLoading
        }
    }

}
