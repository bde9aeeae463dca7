/*
 * Handles a failure during recording by reporting or printing the error and then logging it. The
 * recorder's listener is cleared before the view model's scope (when it is not null) is cancelled
 * and the recorder is stopped. Finally, dismissEvent is set and an error string is shown through
 * showErrorRes.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

import kotlinx.coroutines.cancel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.tencent.bugly.crashreport.CrashReport

internal fun handleRecordingError(e: Throwable, viewModel: RecordingViewModel) {
    // Reports to Bugly only when AppUtils.isAppDebug() is false; otherwise the stack trace is just printed.
    if (!AppUtils.isAppDebug()) {
        CrashReport.postCatchedException(e)
    } else {
        e.printStackTrace()
    }
    LogUtils.log(6, "Exception", c_2.x(e))

    with(viewModel.recorder) {
        listener = null
    }
    viewModel.scope?.cancel()
    viewModel.recorder.stopRecording()
    viewModel.dismissEvent.value = true

    viewModel.showErrorRes(R.string.label_there_was_an_during_recording)
}
