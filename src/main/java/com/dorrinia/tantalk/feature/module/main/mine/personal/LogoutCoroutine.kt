/*
 * Suspending logout step: shows an exiting message, clears the session, shows loading, and finally
 * sets loggedOut.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(
    private val viewModel: PersonalViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = StringUtils.getString(R.string.label_exitting)
        viewModel.showMessage(message)
        viewModel.profileUseCase.clearSession()
        viewModel.showLoading()
        // This line runs only if clearSession returns without throwing.
        viewModel.loggedOut.value = true
    }
}
