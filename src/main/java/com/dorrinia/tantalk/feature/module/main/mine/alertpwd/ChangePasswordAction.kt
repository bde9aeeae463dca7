/*
 * Changes the password through the use case and then sets the flag that closes the screen.
 * ChangePasswordAction wraps this as a suspending launch block.
 */
package com.dorrinia.tantalk.feature.module.main.mine.alertpwd

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AlertPwdViewModel.changePassword(newPassword: String)  {


  userUseCase.updatePassword(newPassword)
  // This is reached only after updatePassword returns, so a thrown error leaves the flag unset.
  // setValue must run on the main thread.
  this._passwordChanged.value = true
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class ChangePasswordAction(
    private val viewModel: AlertPwdViewModel,
    private val newPassword: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.changePassword(newPassword)
    }
}
