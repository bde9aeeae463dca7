/*
 * Backs the rename-title dialog with a two-argument callback. Type 0 dismisses the dialog and
 * launches the title update on the view model with the entered text. Any other type enables the
 * confirm button only for a non-empty text that differs from the current title in `titleLiveData`.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.app.Dialog
import android.widget.Button
import com.dorrinia.tantalk.core.base.launchInViewModelScope

/**
 * Callbacks of the rename-title dialog; [type] 0 confirms the input, any other value
 * updates the confirm button.
 */
class ReviewInputHandler(val activity: TalkReviewActivity, val type: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val dialog = first as Dialog?
                val text = second as String
                // A null dialog skips the dismiss, but the title update still launches.
                dialog?.dismiss()
                val viewModel = activity.reportViewModel
                viewModel.launchInViewModelScope { viewModel.UpdateRecordTitleJob(text) }
            }

            else -> {
                val btSure = first as Button
                val text = second as String
                // Example: with current title "Trip", "Trip" and "" disable the button and "Trip
                // 2" enables it. With a null title, any non-empty text enables it.
                btSure.isEnabled = text.isNotEmpty() && text != activity.reportViewModel.titleLiveData.value?.toString()
            }
        }
    }
}
