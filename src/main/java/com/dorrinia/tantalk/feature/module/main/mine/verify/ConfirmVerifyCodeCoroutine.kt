package com.dorrinia.tantalk.feature.module.main.mine.verify

import com.dorrinia.tantalk.ServiceLocator

internal suspend fun VerifyViewModel.confirmVerifyCodeCoroutine(phone: String, verifyCode: String) {
    showMessage(null)
    // Navigation and the API client reset run only after the server accepts the code.
    authRepository.confirmVerifyCode(
        phone,
        verifyCode
    )
    ServiceLocator.reset()
    navigateToWelcomeEventMutable.value = true
    // Loading is hidden after navigation is requested.
    hideLoading()
}
