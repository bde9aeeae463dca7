/*
 * Sends the phone and optional captcha as a delete-profile verification request, then posts the
 * response's getLeftCountDownSec() value to countdownEventSource.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.RegisterVerifyBody

internal suspend fun VerifyViewModel.requestVerifyCountdownCoroutine(phone: String, captcha: String?) {
    countdownEventSource.value = c_2.s().sendDeleteProfileVerify(
        RegisterVerifyBody(
            phone,
            captcha
        )
    ).data.getLeftCountDownSec()
}
