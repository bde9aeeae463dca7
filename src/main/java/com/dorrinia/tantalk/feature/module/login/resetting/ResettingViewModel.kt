package com.dorrinia.tantalk.feature.module.login.resetting

import android.app.Application
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.feature.module.login.PolishService

/**
 * Holds the password reset state; [events] fires once the new password is saved.
 */
class ResettingViewModel(application: Application) : BaseAndroidViewModel(application) {

  val repository = PolishService()

  /**
   * It is set only after the reset request returns.
   */
  val nextEvent = LiveEvent<Boolean>()

  /**
   * The same instance as nextEvent, exposed under another name for observers.
   */
  val events: LiveEvent<Boolean> = nextEvent
}
