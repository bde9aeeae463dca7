/*
 * Names three verification scenes: plain verification, password reset and registration.
 */
package com.dorrinia.tantalk.model

enum class VerifyScene {
  VERIFICATION,
  RESET_PASSWORD,
  REGISTER
}
