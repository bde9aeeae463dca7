/*
 * Sets captchaLiveData to the captcha returned by getCaptcha(); suspends, so call it from a
 * coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.mine.changephone

import com.bumptech.glide.c_2

internal suspend fun ChangePhoneViewModel.refreshCaptcha() {
    captchaLiveData.value = c_2.s().getCaptcha().data.captcha
}
