/*
 * Media3 download service that shows a progress notification while downloads run, with id 1001,
 * refreshed every 1000 ms, on channel "download_channel" named by app_name, with no channel
 * description. The DownloadManager and the notification helper live in DownloadHolder and are
 * reached under its lock, so each service call sees the same shared instances.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.app.Notification
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import com.dorrinia.tantalk.R

@OptIn(UnstableApi::class)
class AudioDownloadService : DownloadService(
    1001,
    1000L,
    "download_channel",
    R.string.app_name,
    0
) {
    override fun getDownloadManager(): DownloadManager {
        synchronized(DownloadHolder) {
            DownloadHolder.initDownloadManager(this@AudioDownloadService)
            return DownloadHolder.downloadManager
        }
    }

    override fun getScheduler(): Scheduler {
        // PlatformScheduler with job id 1 lets the system restart the service once download
        // requirements are met.
        return PlatformScheduler(this, 1)
    }

    override fun getForegroundNotification(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification {
        val notificationHelper = synchronized(DownloadHolder) {
            // The helper is created once, on the first notification.
            if (DownloadHolder.notificationHelper == null) {
                DownloadHolder.notificationHelper = DownloadNotificationHelper(this@AudioDownloadService, "download_channel")
            }
            DownloadHolder.notificationHelper!!
        }
        // The notification has no tap intent and no message text.
        return notificationHelper.buildProgressNotification(this, R.drawable.ic_download, null, null, downloads, notMetRequirements)
    }
}
