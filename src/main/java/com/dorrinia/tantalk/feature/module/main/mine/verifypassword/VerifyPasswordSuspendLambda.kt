/*
 * Clears the view model's message, sends the password to the repository's verifyPassword, then
 * shows loading and sets verifyEvent to true.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import com.dorrinia.tantalk.model.VerifyPasswordBody

suspend fun verifyPasswordSuspend(
    viewModel: VerifyPasswordViewModel,
    password: String
) {
    viewModel.setMessage(null)
    viewModel.loginRepository.verifyPassword(VerifyPasswordBody(password = password))
    viewModel.showLoading()
    viewModel.verifyEvent.value = true
}
