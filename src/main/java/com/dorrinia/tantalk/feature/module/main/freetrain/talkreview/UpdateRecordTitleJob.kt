package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.UpdateReportBody

/**
 * Shows loading, renames the report, and on success broadcasts the new title and updates
 * titleText.
 */
suspend fun ReportViewModel.UpdateRecordTitleJob(title: String) {
    showLoading()
    runCatching {
        com.bumptech.glide.c_2.s().updateReport(
            reportId = reportId,
            updateReportBody = UpdateReportBody.create(title = title)
        )
    }.onSuccess {
        showMessage(
            StringUtils.getString(R.string.label_the_modify_was_successful)
        )
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(
                MessageEvent(MessageType.UpdateRecordTitle).apply {
                    put("KEY_RECORD_ID", reportId)
                    put("KEY_RECORD_TITLE", title)
                }
            )
        _titleText.value = title
    }.onFailure { throwable ->
        showMessage(
            StringUtils.getString(R.string.label_modify_failed_tips)
        )
        // Rethrown after the failure message is shown. Because of this, the also block does not
        // run on failure, so the loading is hidden here first.
        hideLoading()
        throw throwable
    }.also {
        hideLoading()
    }
}
