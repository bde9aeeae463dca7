/*
 * Deletes the current report on ReportViewModel's scope behind a loading indicator, broadcasts a
 * DeleteRecord event, then sets the deleted flag that the activity observes to close itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import org.greenrobot.eventbus.EventBus

fun ReportViewModel.deleteReport() {
    launchInViewModelScope {
        showLoading()

        // 调用接口删除对话
        com.bumptech.glide.c_2.s().deleteReport(reportId)

        // 删除成功后通知事件总线
        EventBus.getDefault().post(MessageEvent(MessageType.DeleteRecord))
        _deletedFlag.value = true
        hideLoading()
    }
}
