/*
 * Keeps an in-memory map from request URI to the latest Download known to a DownloadManager. On
 * construction it subscribes a DownloadStateListener, which keeps the map current and notifies the
 * registered listeners, and then loads every download already stored in the index.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

/** Tracks the downloads in an [DownloadManager]. */

class DownloadRegistry(
    activity: WeakReference<*>,
    downloadManager: DownloadManager
) {
    /**
     * The listener iterates this set and casts each entry to CustomReadHearActivity; copy-on-write
     * lets entries be added or removed while it iterates.
     */
    val listeners: CopyOnWriteArraySet<Any> = CopyOnWriteArraySet()
    val downloads: HashMap<Uri, Download> = HashMap()
    val downloadIndex: DownloadIndex = downloadManager.getDownloadIndex()

    init {
        downloadManager.addListener(DownloadStateListener(this))
        // Load the downloads already in the index
        try {
            // use closes the cursor even if reading fails.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download: Download = loadedDownloads.getDownload()
                    downloads.put(download.request.uri, download)
                }
            }
        } catch (ignored: IOException) {
        }
    }

}
