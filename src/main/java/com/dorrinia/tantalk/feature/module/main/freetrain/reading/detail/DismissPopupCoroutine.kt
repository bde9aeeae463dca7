/*
 * Waits 1.5 seconds, then dismisses and clears tipsPopup.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import kotlinx.coroutines.delay

suspend fun AskQuestionsFragment.dismissPopup() {
    delay(1500)
    tipsPopup?.dismiss()
    tipsPopup = null
}
