/*
 * Loads a stored DIY scene detail on construction, keeps its settings, and publishes deep copies
 * of them with an editing flag through LiveData. Edits go into the published copy through
 * updateSubItemValue, and hasChanges compares an edited list with the originals. updateSettings
 * sends the edited values to the repository, then republishes the returned settings.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.scenesetting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.data.repository.mmkv.DiySceneDetailTypeToken
import com.dorrinia.tantalk.core.data.repository.mmkv.DiySceneStorage
import app.media.GsonHolder
import com.dorrinia.tantalk.feature.usecase.dialogconfig.DialogConfigHolder
import com.dorrinia.tantalk.model.scene.DiySceneDetail
import com.dorrinia.tantalk.model.scene.SceneSetting
import com.dorrinia.tantalk.model.scene.UpdateSceneBody
import logging.LogUtils

class SceneSettingViewModel(application: Application) : BaseAndroidViewModel(application) {
    val sceneId: String

    // 数据仓库
    private val repository = SceneRepository()


    private val mState = MutableLiveData<SceneSettingState>()
    val state: MutableLiveData<SceneSettingState> = mState


    var editing = false

    val dialogConfig = DialogConfigHolder()

    val events = MutableLiveData<Any>()

    private var settings: List<SceneSetting>

    /**
     * Settings and sub-items are copied so observers get new instances and edits to the published
     * copy leave settings untouched until a save succeeds.
     */
    fun emitState() {
        // 重新复制数据触发更新
        val newList = settings.map { it.copy(subItems = it.subItems.map { v -> v.copy() }.toMutableList()) }
        mState.value = SceneSettingState(newList, editing)
    }

    init {
        // If the stored JSON is null, empty or fails to parse (logged), the !! throws, so
        // construction needs saved scene detail.
        val detail = synchronized(DiySceneStorage) { DiySceneStorage() }.sceneDetail
            ?.takeIf { it.isNotEmpty() }
            ?.let { json ->
                try {
                    val type = DiySceneDetailTypeToken().type
                    GsonHolder.gson.fromJson<DiySceneDetail>(json, type)
                } catch (e: Throwable) {
                    LogUtils.e(e)
                    null
                }
            }!!

        sceneId = detail.sceneId
        settings = detail.sceneSettings

        emitState()
    }

    fun updateSubItemValue(groupPosition: Int, childPosition: Int, newValue: String) {
        // Writes into the published copy, not settings; it does nothing before any state exists,
        // and an out-of-range position throws.
        val setting = state.value?.settings?.get(groupPosition) ?: return
        setting.subItems[childPosition].value = newValue
    }

    companion object {
        /**
         * Only ids in originList are checked, and sub-items are matched by containment, so order
         * is ignored: origin A{x,y} against new A{y,x} gives false, while a missing id or a
         * different count gives true.
         */
        fun hasChanges(
            newList: ArrayList<SceneSetting>,
            originList: List<SceneSetting>,
        ): Boolean {
            for (setting in originList) {
                val newSetting = newList.firstOrNull { it.id == setting.id } ?: return true
                if (setting.subItems.size != newSetting.subItems.size) {
                    return true
                }
                for (subItem in setting.subItems) {
                    if (!newSetting.subItems.contains(subItem)) {
                        return true
                    }
                }
            }
            return false
        }
    }

    suspend fun updateSettings(
        model: SceneSettingViewModel,
        newList: ArrayList<SceneSetting>,
    ) {
        model.showLoading(StringUtils.getString(R.string.label_the_scene_is_being_modified))
        val data = try {
            // Task settings send every sub-item value; others send only the first, so an empty
            // sub-item list throws here and takes the failure path.
            val newSetting = newList.map { v ->
                if (v.isTasksSetting) UpdateSceneBody.Setting(
                    v.id,
                    null,
                    v.subItems.map { it.value }
                )
                else UpdateSceneBody.Setting(v.id, v.subItems.first().value, null)
            }
            model.repository.updateScene(
                model.sceneId,
                UpdateSceneBody(newSetting)
            )
        } catch (e: Throwable) {
            // The loading indicator is dismissed on failure before the error is reported.
            model.dismissLoading()
            model.showMessage(R.string.label_update_scene_setting_failed_please_retry)
            throw e
        }
        // The server's returned settings replace the local ones, and editing ends.
        model.settings = data.setting
        model.editing = false
        model.emitState()
        model.showMessage(R.string.label_scene_setting_has_been_modified)
        model.dismissLoading()
    }
}
