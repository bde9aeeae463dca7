/*
 * Holds the state shared by the conversation list screen and the settings sheet. Conversations
 * load in pages through NumberPageLoader and the remote source. Every load reports through
 * mutableStatus as a LoadStatus, and a failure also sends its error to toastEvent. On creation,
 * the view model starts the first page load and the settings fetch in separate coroutines.
 * Settings are fetched once into saveEnabled, and updateSubItemValue then edits them in place.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.scene.CustomConversation
import com.dorrinia.tantalk.model.scene.CustomConversationSetting
import kotlinx.coroutines.Job

class CustomConversationListViewModel(application: Application) : BaseAndroidViewModel(application) {
    var settingList: List<CustomConversationSetting>? = null

    var loadJob: Job? = null

    val repository = CustomConversationRemoteSource()
    /**
     * Keeps the page counter between calls; only a refresh resets it.
     */
    val pageLoader = NumberPageLoader<CustomConversation>()

    val mutableSettings = MutableLiveData<List<CustomConversationSetting>>()
    val settings: MutableLiveData<List<CustomConversationSetting>> = mutableSettings

    private val mutableSubItems = MutableLiveData<List<CustomConversationSetting.SubItem>>()
    val subItems: MutableLiveData<List<CustomConversationSetting.SubItem>> = mutableSubItems

    init {
        loadConversationList(false)
        launchInViewModelScope { fetchSettings() }
    }

    private val useCase = SystemConfigRepository()
    val mutableStatus: MutableLiveData<Any> = MutableLiveData()

    // Toast 事件
    private val mutableToastEvent = LiveEvent<Any>()
    val toastEvent: LiveEvent<Any> = mutableToastEvent

    private val mutableSaveEnabled = MutableLiveData<List<CustomConversationSetting>>()
    val saveEnabled: MutableLiveData<List<CustomConversationSetting>> = mutableSaveEnabled

    fun loadConversationList(isRefresh: Boolean) {
        launchInViewModelScope { fetchConversationList(isRefresh) }
    }

    /**
     * Called by the activity when the API reports the free-user create limit.
     */
    fun onCreateLimitReached() {
        launchInViewModelScope { useCase.refreshSystemConfig() }
    }

    /**
     * With isRefresh false, the loader goes on from wherever its page counter stands; with true,
     * it starts again from the first page. A failure sets Failure and also posts the error itself,
     * which the activity shows through its toString.
     */
    private suspend fun fetchConversationList(isRefresh: Boolean) {
        if (isRefresh) {
            pageLoader.reset()
        }
        // The page status (loading, success, failure) goes to mutableStatus while the loader
        // still knows whether this is the first page.
        pageLoader.loadNextPage(
            { mutableStatus.value = LoadStatus.Loading },
            { page, pageSize -> repository.fetchScenes(page, pageSize).list },
            { result ->
                result.onSuccess { mutableStatus.value = LoadStatus.Success(Unit) }
                    .onFailure { error -> mutableStatus.value = LoadStatus.Failure(error); mutableToastEvent.value = error }
            }
        )
    }

    suspend fun fetchSettings() {
        // Kept for refreshSettingList and handed to saveEnabled, which the sheet observes.
        settingList = repository.fetchSettings().settingList
        // Settings are fetched only from init, so later saveEnabled changes come only from
        // in-place edits.
        mutableSaveEnabled.value = settingList
    }

    fun updateSubItemValue(settingIndex: Int, subItemIndex: Int, newValue: String) {
        // Example: updateSubItemValue(0, 1, "x") sets the second sub-item of the first setting. If
        // saveEnabled has no value yet, the edit is dropped. An index out of range throws, because
        // get on a non-null list is not null-safe. Observers are not notified, but
        // updateSaveButtonState and checkUnsavedChanges read the new value later.
        mutableSaveEnabled.value?.get(settingIndex)?.subItems?.get(subItemIndex)?.value = newValue
    }
}
