/*
 * A screen that lists scene settings from SceneSettingViewModel and lets them be edited.
 * initParams attaches the adapter, passes each row's add and remove sub-item requests to the view
 * model, sets click listeners and observes three LiveData streams. Pressing back checks the
 * current uiState items against the view model's settings through isSettingsChanged and shows an
 * unsaved-changes dialog before finishing if they differ. In edit mode the save button is enabled
 * only while no sub-item value is blank.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.ActivityCallback
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityCustomConversationSettingBinding
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder

class CustomConversationSettingActivity : BaseVBActivity<ActivityCustomConversationSettingBinding>() {
    /**
     * Scoped to this activity's ViewModelStore, so the same instance survives configuration
     * changes.
     */
    val sceneViewModel by ViewModelLazy(SceneSettingViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    val adapter: CustomConversationConfigAdapter by lazy {
        CustomConversationSettingAction(this, 1).invoke() as CustomConversationConfigAdapter
    }
    /**
     * Lazy, so createBinding and every later view access share one inflated layout.
     */
    val binding: ActivityCustomConversationSettingBinding by lazy {
        ActivityCustomConversationSettingBinding.inflate(layoutInflater)
    }
    companion object {
        const val defaultMode = 0
    }

    override fun createBinding(): ViewBinding = binding

    override fun getViewModel(): ViewModel = sceneViewModel

    override fun initParams(savedInstanceState: Bundle?) {
        binding.rvSetting.adapter = adapter
        // Positions arrive from the rows unchanged and go straight to the view model, which holds
        // the setting data.
        adapter.listener = object : CustomConversationConfigAdapter.SubItemListener {
            override fun onAddSubItem(settingPosition: Int) = sceneViewModel.addSubItem(settingPosition)
            override fun onRemoveSubItem(settingPosition: Int, subItemPosition: Int) =
                sceneViewModel.removeSubItem(settingPosition, subItemPosition)
        }
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(this, app.aicall.ListenerAdapter(this, 27))
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val settings = sceneViewModel.settings
                // If uiState has no value yet, the check gives null rather than true, so back
                // finishes without a dialog.
                if (sceneViewModel.uiState.value?.let { state ->
                        SceneSettingViewModel.isSettingsChanged(state.items, settings)
                    } == true) {
                    showExitDialog { finish() }
                } else {
                    finish()
                }
            }
        })
        // All four buttons share one listener class, told apart by index: 0 back, 1 reset, 2 help,
        // 3 save.
        binding.ivBack.setOnClickListener(SceneSettingClickListener(this, 0))
        binding.tvReset.setOnClickListener(SceneSettingClickListener(this, 1))
        binding.tvHelp.setOnClickListener(SceneSettingClickListener(this, 2))
        binding.tvSave.setOnClickListener(SceneSettingClickListener(this, 3))

        // Every liveState emission re-checks whether saving is allowed.
        sceneViewModel.liveState.observe(this, FunctionObserverAdapter(::updateSaveButton, 17))
        // Shows the rows and the edit/cancel/save buttons of each state.
        sceneViewModel.uiState.observe(this) { CustomConversationStateAction(this, 0).invoke(it) }
        sceneViewModel.eventLiveData3.observe(this, FunctionObserverAdapter(SettingObserverCallback(this, 1), 17))
    }

    /**
     * Cancel only closes the dialog; onConfirm is passed only to the exit button, which is drawn
     * in the delete color.
     */
    fun showExitDialog(onConfirm: () -> Unit) {
        AlertDialogBuilder(this).apply {
            setTitle(getString(R.string.label_config_is_not_saved))
            setMessage(getString(R.string.label_config_not_saved_tips))
            setNegativeButton(R.string.label_cancel)
            setPositiveButton(
                R.string.label_exit,
                TextColor.Resource(R.color.delete),
                app.dispatch.InvokeCallback(1, onConfirm)
            )
        }.create().show()
    }

    fun updateSaveButton(state: UiState) {
        // Outside edit mode the save button keeps whatever enabled state it already had.
        if (state.isEditMode) {
            // With two items where one sub-item's value is "  ", isBlank is true for that value,
            // so save is disabled.
            binding.tvSave.isEnabled = !state.items.any {
                it.subItems.any {
                    it.value.isBlank()
                }
            }
        }
    }
}
