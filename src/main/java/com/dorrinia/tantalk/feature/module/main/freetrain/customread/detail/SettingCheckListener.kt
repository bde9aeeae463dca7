/*
 * Applies a checkbox change in the custom-read settings dialog to the in-memory settings at once,
 * then saves it in a coroutine tied to the view model.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.widget.CompoundButton
import com.dorrinia.tantalk.core.base.launchInViewModelScope

/**
 * type 0 toggles hiding English, other types toggle hiding English while reading.
 */
class SettingCheckListener(
    val fragment: CustomReadSettingDialogFragment,
    val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val vm = fragment.viewModel
                vm.customReadSettings.apply {
                    hideEnglish = isChecked
                    // Only this setting also updates hideEnglishLiveData, so observers react
                    // before the save finishes; the reading variant updates no LiveData.
                    vm.hideEnglishLiveData.value = isChecked
                }
                launchInViewModelScope(vm) {
                    vm.saveHideEnglish(isChecked)
                }
            }
            else -> {
                val vm = fragment.viewModel
                vm.customReadSettings.hideEnglishReading = isChecked
                launchInViewModelScope(vm) {
                    vm.saveHideEnglishReading(isChecked)
                }
            }
        }
    }
}
