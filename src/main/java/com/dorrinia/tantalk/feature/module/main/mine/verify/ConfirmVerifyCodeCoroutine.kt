package com.dorrinia.tantalk.feature.module.main.mine.verify

import intent.IntentFactory

internal suspend fun VerifyViewModel.confirmVerifyCodeCoroutine(phone: String, verifyCode: String) {
    showMessage(null)
    // Navigation and the `IntentFactory` reset run only after the server accepts the code.
    authRepository.confirmVerifyCode(
        phone,
        verifyCode
    )
    IntentFactory.reset()
    navigateToWelcomeEventMutable.value = true
    // Loading is shown after navigation is requested and is left for the next screen to clear.
    showLoading()
}
