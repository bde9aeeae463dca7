/*
 * Holds an editable copy of a scene's conversation settings for the setting screen and saves it.
 * The init block reads the cached scene detail, keeps the saved settings and publishes a deep copy
 * as UiState; add, remove and update calls then change only that copy, so isSettingsChanged can
 * compare it with settings. saveSetting sends the edited list, replaces settings with the server's
 * reply and republishes a fresh copy.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.settings.CacheStore
import app.media.fromJsonOrNull
import app.util2.getInstance
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import com.dorrinia.tantalk.model.scene.CustomConversationSetting
import com.dorrinia.tantalk.model.scene.UpdateSceneBody

class SceneSettingViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val sceneId: String

    var settings: List<CustomConversationSetting>

    private val repository = UpdateSceneRepository()

    val dialogConfigUseCase = SystemConfigRepository()

    val uiState = MutableLiveData<UiState>()

    /**
     * Same LiveData object as uiState under a second name.
     */
    val liveState = uiState

    val eventLiveData3 = MutableLiveData<Any?>()

    var isEditing = false

    init {
        val store: CacheStore = getInstance()
        val json = store.sceneDetail
        var parsed: CustomConversationDetail? = null
        if (json != null && json.isNotEmpty()) {
            parsed = runCatching {
                json.fromJsonOrNull<CustomConversationDetail>()
            }.getOrNull()
        }
        // The cache must hold parsable detail JSON; a missing, empty or unparsable value leaves
        // parsed null and this line throws, so the view model cannot be created.
        val detail = parsed!!
        sceneId = detail.sceneId
        settings = detail.customConversationSettings
        refreshUiState()
    }

    /**
     * Copying each setting and each sub-item keeps UI edits, which change sub-items in place, from
     * reaching settings.
     */
    fun refreshUiState() {
        val deepCopyItems = settings.map { original ->
            original.copy(
                subItems = original.subItems.map { it.copy() }.toMutableList()
            )
        }
        // An ArrayList is used because addSubItem and removeSubItem replace entries by index.
        uiState.value = UiState(ArrayList(deepCopyItems), isEditing)
    }

    /** Adds an empty sub-item, shaped like the row's first one, to a setting of the UI state. */
    fun addSubItem(settingIndex: Int) {
        val currentState = uiState.value ?: return
        val setting = currentState.items[settingIndex]
        // A setting with no sub-items gives no template for max and placeholder, so nothing is
        // added.
        val template = setting.subItems.firstOrNull() ?: return
        currentState.items[settingIndex] = setting.copy(
            subItems = setting.subItems + CustomConversationSetting.SubItem("", template.max, template.placeholder)
        )
        // A new UiState is set so observers run; the items list inside is the same instance.
        uiState.value = UiState(currentState.items, isEditing)
    }

    /** Removes one sub-item from a setting of the UI state. */
    fun removeSubItem(settingIndex: Int, subItemIndex: Int) {
        val currentState = uiState.value ?: return
        val setting = currentState.items[settingIndex]
        currentState.items[settingIndex] = setting.copy(
            subItems = setting.subItems.filterIndexed { index, _ -> index != subItemIndex }.toMutableList()
        )
        uiState.value = UiState(currentState.items, isEditing)
    }

    fun updateSubItemValue(settingIndex: Int, subItemIndex: Int, newValue: String) {
        val currentState = uiState.value ?: return
        val settingItem = currentState.items[settingIndex]
        // The value is changed in place and uiState is not reset, so observers do not run;
        // SettingTextWatcher refreshes the save button itself after calling this.
        settingItem.subItems[subItemIndex].value = newValue
    }

    companion object {
        /**
         * Reports a change when an original id is missing, its sub-item count differs, or an
         * original sub-item has no equal in the new list. Order is not compared: original [a, b]
         * against new [b, a] gives false.
         */
        fun isSettingsChanged(
            newSettings: ArrayList<CustomConversationSetting>,
            originalSettings: List<CustomConversationSetting>
        ): Boolean {
            for (original in originalSettings) {
                val modified = newSettings.find { it.id == original.id }
                if (modified == null || original.subItems.size != modified.subItems.size) {
                    return true
                }
                if (original.subItems.any { originalSub ->
                        !modified.subItems.contains(originalSub)
                    }) {
                    return true
                }
            }
            return false
        }

        suspend fun saveSetting(
            model: SceneSettingViewModel,
            settings: ArrayList<CustomConversationSetting>,
        ) {
            model.showMessage(StringUtils.getString(R.string.label_the_topic_is_being_modified))
            val result = runCatching {
                val bodySettings = settings.map { item ->
                    if (item.isTasksSetting()) {
                        UpdateSceneBody.Setting(
                            id = item.id,
                            value = null,
                            customSubTasks = item.subItems.map { it.value })
                    } else {
                        UpdateSceneBody.Setting(
                            id = item.id,
                            value = item.subItems.first().value,
                            customSubTasks = null
                        )
                    }
                }
                val body = UpdateSceneBody(setting = bodySettings)
                model.repository.updateScene(model.sceneId, body)
            }
            result.onSuccess {
                model.settings = it.setting
                model.isEditing = false
                model.refreshUiState()
                // The success message also goes through showErrorRes.
                model.showErrorRes(R.string.label_conversation_config_has_been_modified)
            }
            result.exceptionOrNull()?.let {
                model.showErrorRes(R.string.label_update_conversation_config_failed_please_retry)
                // The failure message is shown first, then the exception is passed on to the caller,
                // so the hideLoading call below runs only on success.
                throw it
            }
            model.hideLoading()
        }
    }
}
