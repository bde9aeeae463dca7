package com.dorrinia.tantalk.feature.module.main.mine.changephone

/**
 * Overwrites the previous captcha each call, so an earlier image cannot be submitted after a
 * refresh.
 */
private suspend fun ChangePhoneViewModel.refreshCaptcha() {
    captchaLiveData.value = verificationRepository.captcha().data.captcha
}
