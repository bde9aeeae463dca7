/*
 * Empties the image_manager_disk_cache folder under the app cache directory, then refreshes the
 * storage screen. ClearImageCacheTask.invoke calls clearImageCacheTask, which wraps the refresh
 * task in BaseUtils.runWithLoading, deletes on Dispatchers.IO and refreshes sizes only after the
 * delete completes.
 */
package com.dorrinia.tantalk.feature.module.main.mine.storage

import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.core.base.BaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File

// 清空图片缓存
internal suspend fun StorageActivity.clearImageCacheTask() {
    BaseUtils.runWithLoading(this@clearImageCacheTask) { clearImageCacheRefreshTask() }
}

private suspend fun StorageActivity.clearImageCacheRefreshTask() {
    withContext(Dispatchers.IO) {
        deleteImageCacheDir()
    }

    refreshCacheSize()
}

/**
 * Builds the same path that StorageActivity.imageCacheSize measures, so after a successful delete
 * that getter finds no folder and reports 0; FileUtils.delete removes the folder with its contents
 * and returns whether it succeeded.
 */
private fun deleteImageCacheDir():Boolean{
    val imageCacheDir =
        File(BaseApplication.instance.cacheDir.getAbsolutePath() + File.separator + "image_manager_disk_cache")
    return FileUtils.delete(imageCacheDir)
}

/**
 * Launch block for StorageClearCallback: runs the clear above.
 */
class ClearImageCacheTask(
    private val activity: StorageActivity,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.clearImageCacheTask()
    }
}
