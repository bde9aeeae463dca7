/*
 * Waits 1.5 seconds, then dismisses the fragment's tips popup and clears the field.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import kotlinx.coroutines.delay

suspend fun RemediationFragment.hidePopup() {
    delay(1500)
    tipsPopup?.dismiss()
    tipsPopup = null
    return
}
