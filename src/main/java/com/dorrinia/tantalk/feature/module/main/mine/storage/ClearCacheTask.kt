/*
 * Deletes the recording, audio and conversation folders that AudioCache resolves, then refreshes
 * the storage screen's size labels. ClearCacheTask.invoke calls clearCacheTask, which passes
 * clearCacheRefreshTask to BaseUtils.runWithLoading; that body deletes on Dispatchers.IO and calls
 * refreshCacheSize only after withContext returns, so sizes are read once every delete has
 * finished.
 */
package com.dorrinia.tantalk.feature.module.main.mine.storage

import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.core.base.BaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.media.AudioCache
import java.io.File

// 清除缓存
internal suspend fun StorageActivity.clearCacheTask() {
    BaseUtils.runWithLoading(this@clearCacheTask) { clearCacheRefreshTask() }
}

private suspend fun StorageActivity.clearCacheRefreshTask() {
    // 音频缓存
    withContext(Dispatchers.IO) {
        clearAppCacheFiles()
    }

    refreshCacheSize()
}

/**
 * 清除应用缓存文件：录音文件、音频文件、会话文件
 */
fun clearAppCacheFiles() {
    FileUtils.delete(File(AudioCache.getRecordingsDir()))
    FileUtils.delete(File(AudioCache.getAudioDir()))
    FileUtils.delete(File(AudioCache.getConversationDir()))
}

/**
 * Launch block for StorageClearCallback: runs the clear above.
 */
class ClearCacheTask(
    private val activity: StorageActivity,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the clear runs in whichever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.clearCacheTask()
    }
}
