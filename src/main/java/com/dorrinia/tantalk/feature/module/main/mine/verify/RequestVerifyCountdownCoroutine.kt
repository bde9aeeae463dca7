package com.dorrinia.tantalk.feature.module.main.mine.verify

import com.dorrinia.tantalk.model.RegisterVerifyBody

internal suspend fun VerifyViewModel.requestVerifyCountdownCoroutine(phone: String, captcha: String) {
    // The countdown is the number of seconds left, as returned by the server.
    countdownEventMutable.value = authRepository.registerVerify(
        RegisterVerifyBody(
            phone,
            captcha
        )
    ).data.leftCountDownSec
}
