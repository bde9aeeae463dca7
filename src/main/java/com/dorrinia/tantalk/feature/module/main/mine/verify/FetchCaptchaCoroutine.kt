package com.dorrinia.tantalk.feature.module.main.mine.verify

internal suspend fun VerifyViewModel.fetchCaptchaCoroutine() {
    val response = authRepository.getCaptcha()
    // The image field is replaced on every fetch, so each request yields a fresh captcha.
    captchaImageData.value = response.data.captcha
}
