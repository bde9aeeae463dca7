package com.dorrinia.tantalk.feature.module.main.mine.verify

import com.dorrinia.tantalk.model.VerifyScene

/**
 * The finish event is set only when the code check returns without throwing.
 */
internal suspend fun VerifyViewModel.verifyCodeCheckCoroutine(phone: String, verifyCode: String) {
    verifyCodeUseCase.checkVerifyCode(
        phone,
        VerifyScene.VERIFICATION,
        verifyCode
    )
    finishEventMutable.value = true
}
