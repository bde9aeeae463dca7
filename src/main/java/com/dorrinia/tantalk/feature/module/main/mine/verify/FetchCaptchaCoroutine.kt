/*
 * Fetches a captcha and stores its image data in captchaImageData for observers.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import com.bumptech.glide.c_2

internal suspend fun VerifyViewModel.fetchCaptchaCoroutine() {
    val response = c_2.s().getCaptcha()
    captchaImageData.value = response.data.captcha
}
