package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import intent.IntentFactory

internal suspend fun VerifyPasswordViewModel.submitPasswordVerifyCoroutine() {
    showMessage(null)
    // `IntentFactory` is reset only when password confirmation returns without throwing.
    authRepository.confirmVerifyPassword()
    IntentFactory.reset()
    errorEventMutable.value = true
    showLoading()
}
