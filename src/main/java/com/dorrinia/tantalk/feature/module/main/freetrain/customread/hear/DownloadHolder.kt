/*
 * Lazily builds the shared media3 download pieces once per process: a database provider, a
 * SimpleCache under files/downloads, an HTTP data source factory, a cache-reading factory, and a
 * DownloadManager with its DownloadRegistry. Each getter is synchronized, creates its object on
 * first call and returns the stored one afterwards. initDownloadManager feeds the provider, cache
 * and HTTP factory into the manager, so the manager and playback share them. initDownloadManager
 * must run before downloadManager is read.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Context
import android.os.Build
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.HttpEngineDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import android.net.http.HttpEngine
import android.os.ext.SdkExtensions
import java.io.File
import java.lang.ref.WeakReference
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

@OptIn(UnstableApi::class)
object DownloadHolder {

    /**
     * Reading this before initDownloadManager has run throws UninitializedPropertyAccessException.
     */
    lateinit var downloadManager: DownloadManager
    var registry: DownloadRegistry? = null
    var notificationHelper: DownloadNotificationHelper? = null

    @Synchronized
    @UnstableApi
    fun initDownloadManager(context: Context) {
        // Later calls are no-ops, so the manager and registry are created only once.
        if (!::downloadManager.isInitialized) {
            downloadManager = DownloadManager(
                context,
                getDatabaseProvider(context),
                getCache(context),
                getDataSourceFactory(context),
                Executors.newSingleThreadExecutor()
            )

            // The registry is built right after the manager so that it subscribes to manager
            // events and loads the existing download index.
            registry = DownloadRegistry(WeakReference(context), downloadManager)
        }
    }

    private var databaseProvider: StandaloneDatabaseProvider? = null

    @Synchronized
    fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            // One provider is shared by the cache and the manager, so both use the same database.
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider!!
    }

    private var cacheDir: File? = null
    private var simpleCache: SimpleCache? = null

    @Synchronized
    @UnstableApi
    fun getCache(context: Context): Cache {
        // Only one SimpleCache may use a directory at a time, so the instance is kept and reused.
        if (simpleCache == null) {
            if (cacheDir == null) {
                // The app's internal files directory is used, and NoOpCacheEvictor never evicts,
                // so downloaded media stays until it is removed.
                cacheDir = context.filesDir
            }
            val downloadDir = File(cacheDir, "downloads")
            simpleCache = SimpleCache(downloadDir, NoOpCacheEvictor(), getDatabaseProvider(context))
        }
        return simpleCache!!
    }

    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null

    /** Reads through the download cache first; the cache is only written by the downloader. */
    @Synchronized
    fun getCacheDataSourceFactory(context: Context): DataSource.Factory {
        // Later calls return the stored factory.
        cacheDataSourceFactory?.let { return it }
        val applicationContext = context.applicationContext
        // DefaultDataSource wraps the HTTP factory so that non-HTTP URIs such as local files can
        // also be read on a cache miss.
        val upstreamFactory = DefaultDataSource.Factory(applicationContext, getDataSourceFactory(applicationContext))
        // A null write sink means cache misses are streamed without being written, and
        // FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream when a cache read fails.
        return CacheDataSource.Factory()
            .setCache(getCache(applicationContext))
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .also { cacheDataSourceFactory = it }
    }

    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        if (httpDataSourceFactory != null) {
            return httpDataSourceFactory!!
        }

        // The application context is used so the long-lived factory does not hold an Activity.
        val applicationContext = context.applicationContext
        // Try to use net.HttpEngine if its availability can be guaranteed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) >= 7) {
            httpDataSourceFactory = HttpEngineDataSource.Factory(
                HttpEngine.Builder(applicationContext)
                    .build(), Executors.newSingleThreadExecutor()
            )
            return httpDataSourceFactory!!
        }
        // Cronet is not available here, so the default stack follows.
        val cookieManager = CookieManager()
        // The manager becomes the process-wide default CookieHandler, which affects every
        // HttpURLConnection; it accepts cookies only from the server that was requested.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        CookieHandler.setDefault(cookieManager)
        httpDataSourceFactory = DefaultHttpDataSource.Factory()
        return httpDataSourceFactory!!
    }

}
