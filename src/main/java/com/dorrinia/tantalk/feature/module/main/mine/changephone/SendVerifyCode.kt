/*
 * Sends a VERIFICATION-scene code for the phone with the optional captcha and publishes the result
 * as countdownEventSource's value.
 */
package com.dorrinia.tantalk.feature.module.main.mine.changephone

import com.dorrinia.tantalk.model.VerifyScene

internal suspend fun ChangePhoneViewModel.sendVerifyCode(phone: String, captcha: String?) {
    countdownEventSource.value = verifyCodeUseCase.sendVerifyCode(
        phone,
        VerifyScene.VERIFICATION,
        captcha
    )
}
