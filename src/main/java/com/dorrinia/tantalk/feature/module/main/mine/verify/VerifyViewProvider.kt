/*
 * Runs no-argument actions for VerifyActivity: type 1 reloads the captcha image for the dialog's
 * refresh, and any other type, such as 2 from the back arrow, closes the screen.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

internal class VerifyViewProvider(val type: Int, private val activity: VerifyActivity) : () -> Unit {
  override fun invoke() {
    val b = activity
    when (type) {
      1 -> {
        b.viewModel.fetchCaptcha()
      }
      else -> {
        b.finish()
      }
    }
  }
}
