/*
 * Handles a failure during recording: the throwable goes to Bugly crash reporting in release
 * builds or is printed in debug builds, and its stack trace is always logged.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.R
import com.tencent.bugly.crashreport.CrashReport

class ReportErrorContinuation(
    private val throwable: Throwable,
    private val model: CustomReadDetailViewModel,
    private val position: Int
) {
    suspend operator fun invoke() {
        if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            CrashReport.postCatchedException(throwable)
        } else {
            throwable.printStackTrace()
        }

        com.blankj.utilcode.util.LogUtils.log(6, "Exception", throwable.stackTraceToString())
        model.chatManager.apply {
            // The listener is cleared before recording is cancelled and stopped, so those calls
            // find no listener to reach.
            listener = null
        }
        model.recordingController.cancel()
        model.chatManager.stopRecording()

        model.failedPosition.value = position
        model.showErrorRes(R.string.label_there_was_an_during_recording)
    }
}
