/*
 * Handles DownloadManager events by updating the registry's URI map. After each change, for every
 * registered screen, it checks whether all of that screen's audio URLs have finished downloading.
 * Only then, and only if no preparation job is active, it launches prepareAudioTimeline in the
 * view model's scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.dorrinia.tantalk.core.base.BaseUtils

internal class DownloadStateListener(private val registry: DownloadRegistry) :
    DownloadManager.Listener {

    // 监听下载状态更新, 记录最新的 Download 并通知各页面
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        exception: Exception?
    ) {
        // A newer Download for the same URI replaces the earlier entry.
        registry.downloads.put(download.request.uri, download)

        for (listener in registry.listeners) {
            // Every registered listener must be a CustomReadHearActivity, otherwise this cast
            // throws.
            değiştirDownload(listener as CustomReadHearActivity)
        }
    }

    // 监听下载删除
    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        registry.downloads.remove(download.request.uri)
    }

    private fun değiştirDownload(activity: CustomReadHearActivity) {
        // The collected audio URLs are used directly as download ids.
        val downloadIds = activity.viewModel.collectAudioUrls()
        // With no URLs there is nothing to wait for, so no job starts.
        if (downloadIds.isEmpty()) {
            return
        }

        for (downloadId in downloadIds) {
            // 只有全部下载完成后才继续
            val dbDownload: Download? =
                DownloadHolder.downloadManager.downloadIndex.getDownload(downloadId)
            // Completion is read from the persistent download index, not from the registry map.
            if (dbDownload != null && dbDownload.state == Download.STATE_COMPLETED) {
                continue
            }
            // Any missing or unfinished download stops the check.
            return
        }

        val viewModel: CustomReadHearViewModel = activity.viewModel
        // 已有任务在运行时不重复启动
        val job = viewModel.job
        // Only one preparation job runs at a time.
        if (job != null && job.isActive) {
            return
        }
        viewModel.job = BaseUtils.launchInViewModelScope(viewModel) { viewModel.prepareAudioTimeline() }
    }

}
