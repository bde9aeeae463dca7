package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.ServiceLocator

/**
 * Deletes the account whose password was just verified and ends its session; loggedOffMutable then
 * sends the screen back to the start. A failed request leaves the account and the session.
 */
suspend fun VerifyPasswordViewModel.logOff() {
    showLoading()
    c_2.s().deleteProfile()
    AppSettings.clearSession()
    ServiceLocator.reset()
    hideLoading()
    loggedOffMutable.value = true
}

/**
 * Launch block for BaseUtils.launchInViewModelScope: runs the function above.
 */
class LogOffTask(
    private val viewModel: VerifyPasswordViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logOff()
    }
}
