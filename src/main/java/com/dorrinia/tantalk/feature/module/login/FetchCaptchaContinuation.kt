package com.dorrinia.tantalk.feature.module.login

import com.dorrinia.tantalk.model.BaseResponse
import com.dorrinia.tantalk.model.Captcha
import kotlinx.coroutines.CoroutineScope

/**
 * Requests a new captcha and publishes it on the login view model.
 */
class FetchCaptchaContinuation(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A failed request throws here, so progressData is left unchanged.
            val response: BaseResponse<Captcha> = com.bumptech.glide.c_2.s().getCaptcha()
            // Must run on the main thread, since LiveData.value throws on any other thread.
            progressData.value = response.data.captcha
        }
    }
}
