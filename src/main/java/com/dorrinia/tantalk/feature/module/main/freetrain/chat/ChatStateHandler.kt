/*
 * Maps the choice from a ButtonSelection dialog to an action on ChatActivity: 1 finishes the
 * screen, 0 starts ReportLoader in the chat view model's scope, and any other value shows the
 * keyboard only when reloadEnabled is set.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import ui.dialog.ButtonSelection

class ChatStateHandler(
    val activity: ChatActivity,
    val reloadEnabled: Boolean,
) : Function2<Int, ButtonSelection, Unit> {
    override fun invoke(state: Int, dialog: ButtonSelection) {
        when (state) {
            1 -> {
                activity.finish()
            }
            0 -> {
                val viewModel = activity.chatViewModel
                viewModel.launchInViewModelScope(ReportLoader(viewModel))
            }
            else -> {
                if (reloadEnabled) {
                    activity.showKeyboard()
                }
            }
        }
    }
}
