/*
 * Asks verifyCodeUseCase for a code in the VERIFICATION scene and posts its returned countdown
 * value to countdownEventSource.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import com.dorrinia.tantalk.model.VerifyScene

internal suspend fun VerifyViewModel.sendVerifyCodeCoroutine(phone: String, captcha: String?) {
    countdownEventSource.value = verifyCodeUseCase.sendVerifyCode(
        phone,
        VerifyScene.VERIFICATION,
        captcha
    )
}
