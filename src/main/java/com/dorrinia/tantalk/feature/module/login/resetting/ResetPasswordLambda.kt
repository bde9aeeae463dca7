package com.dorrinia.tantalk.feature.module.login.resetting

import com.dorrinia.tantalk.model.UpdateUserProfileBody
import com.dorrinia.tantalk.ServiceLocator
import app.settings.AppSettings

/**
 * resetPassword — saves the new password using the reset token, then clears the token.
 */
suspend fun ResettingViewModel.resetPassword(token: String, newPwd: String) {
  // The reset token is stored as the session token so the profile update runs under it.
  AppSettings.getInstance().token = token
  ServiceLocator.reset()

  try {
    // Only the password field is set; the other profile fields are null.
    com.bumptech.glide.c_2.s().updateUserProfile(
        UpdateUserProfileBody(null, null, null, newPwd),
    )
  } finally {
    // Runs even if the update throws, so the reset token never stays stored.
    AppSettings.getInstance().token = ""
    ServiceLocator.reset()
  }
  nextEvent.value = true
}
