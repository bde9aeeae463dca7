/*
 * Submits the phone and entered code for the VERIFICATION scene; finishEventSource becomes true
 * only after the check call returns without throwing.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.CheckVerificationCode
import com.dorrinia.tantalk.model.VerifyScene

internal suspend fun VerifyViewModel.verifyCodeCheckCoroutine(phone: String, verifyCode: String) {
    c_2.s().checkVerificationCode(CheckVerificationCode(
        phone,
        VerifyScene.VERIFICATION,
        verifyCode
    ))
    finishEventSource.value = true
}
