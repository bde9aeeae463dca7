package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.model.VerifyPasswordBody

internal suspend fun VerifyPasswordViewModel.submitPasswordVerifyCoroutine(password: String) {
    showLoading()
    // The API client is reset only when password confirmation returns without throwing.
    runCatching { c_2.s().verifyPassword(VerifyPasswordBody(password)) }
        .onSuccess {
            ServiceLocator.reset()
            verifyEventMutable.value = true
        }
        .onFailure { errorEventMutable.value = true }
    hideLoading()
}
