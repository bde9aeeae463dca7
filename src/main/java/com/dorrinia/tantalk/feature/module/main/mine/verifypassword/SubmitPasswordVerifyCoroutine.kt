package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import com.dorrinia.tantalk.ServiceLocator

internal suspend fun VerifyPasswordViewModel.submitPasswordVerifyCoroutine() {
    showMessage(null)
    // The API client is reset only when password confirmation returns without throwing.
    authRepository.confirmVerifyPassword()
    ServiceLocator.reset()
    errorEventMutable.value = true
    showLoading()
}
