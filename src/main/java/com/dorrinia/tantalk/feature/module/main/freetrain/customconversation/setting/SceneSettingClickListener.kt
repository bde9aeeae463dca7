/*
 * Handles the taps of the scene settings screen, each listener bound at construction to one action
 * code: 0 leaves the screen, 1 enters editing, 2 leaves editing, and any other value saves. The
 * branches share the view model's edited rows in uiState, its stored settings and its isEditing
 * flag, and compare the first two with isSettingsChanged to tell whether unsaved edits exist; an
 * isEditing change shows on screen only after refreshUiState.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.view.View
import com.dorrinia.tantalk.core.base.BaseUtils
import app.settings.AppSettings
import app.util.MiscUtils
import ca.SignatureHashUtil

class SceneSettingClickListener(
    private val activity: CustomConversationSettingActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view is not read; the branch depends only on the action given at
        // construction.
        when (action) {
            0 -> handleLeftClick(activity)
            1 -> handleRightClick(activity)
            2 -> handleTopBarClick(activity)
            else -> handleDefaultClick(activity)
        }
    }

    private fun handleDefaultClick(activity: CustomConversationSettingActivity) {
        // 清除焦点
        MiscUtils.clearFocusRecursive(activity.binding.root)
        // 校验所有子项的值后保存设置
        val vm = activity.sceneViewModel
        BaseUtils.launchInViewModelScope(vm) {
            vm.uiState.value?.let { state ->
                val allValues = state.items.flatMap { it.subItems }.map { it.value }
                // One invalid value among all sub items stops the save with no message, and
                // editing stays on.
                if (allValues.all { SignatureHashUtil.isValidInput(it) }) {
                    if (SceneSettingViewModel.isSettingsChanged(state.items, vm.settings)) {
                        SceneSettingViewModel.saveSetting(vm, state.items)
                    } else {
                        // With nothing changed, no save is made and the screen only leaves
                        // editing.
                        vm.isEditing = false
                        vm.refreshUiState()
                    }
                }
            }
        }
    }

    private fun handleLeftClick(activity: CustomConversationSettingActivity) {
        val vm = activity.sceneViewModel
        val currentState = vm.settings
        // A null uiState counts as no change, so the screen closes without asking.
        if (vm.uiState.value?.let { SceneSettingViewModel.isSettingsChanged(it.items, currentState) } == true) {
            // 有未保存的设置，弹窗提示
            activity.showExitDialog { activity.finish() }
        } else {
            activity.finish()
        }
    }

    private fun handleRightClick(activity: CustomConversationSettingActivity) {
        val vm = activity.sceneViewModel
        // Only Plus sessions may edit; other users get a limit dialog config posted from a
        // coroutine.
        if (AppSettings.appSession.get().isPlus) {
            // 进入编辑状态
            vm.isEditing = true
            vm.refreshUiState()
        } else {
            // 加载弹窗配置
            BaseUtils.launchInViewModelScope(vm) {
                vm.eventLiveData3.value = vm.dialogConfigUseCase.getFreeUserUpdateSceneLimit2()
            }
        }
    }

    private fun handleTopBarClick(activity: CustomConversationSettingActivity) {
        val vm = activity.sceneViewModel
        val currentState = vm.settings
        if (vm.uiState.value?.let { SceneSettingViewModel.isSettingsChanged(it.items, currentState) } == true) {
            // 有未保存的设置，弹窗提示
            activity.showExitDialog {
                vm.isEditing = false
                vm.refreshUiState()
            }
        } else {
            // 退出编辑状态
            vm.isEditing = false
            vm.refreshUiState()
        }
    }
}
