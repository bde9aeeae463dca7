/*
 * Sends the new password through the view model's use case and then posts true to its success
 * data; the class wraps that call as a suspend block that takes a coroutine scope.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setpassword

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SetPasswordViewModel.changePassword(newPassword: String) {
  run {
    // If this call throws, the success value is never set, so the screen stays open.
    changePasswordUseCase.updatePassword(newPassword)
    mutableSuccess.value = true
  }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class ChangePasswordContinuation(
    private val viewModel: SetPasswordViewModel,
    private val newPassword: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used.
        viewModel.changePassword(newPassword)
    }
}
