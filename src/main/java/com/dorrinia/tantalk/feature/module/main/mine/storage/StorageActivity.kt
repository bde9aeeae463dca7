/*
 * Shows how much space the audio and image caches use and lets the user clear each one. Clicks on
 * d, e and the back arrow go to StorageClickListener with codes 1, 2 and 0. refreshCacheSize reads
 * both sizes at start and is called again by the clear tasks once their deletes finish.
 */
package com.dorrinia.tantalk.feature.module.main.mine.storage

import android.os.Bundle
import android.text.format.Formatter
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityStorageBinding
import kotlinx.coroutines.launch
import app.media.AudioCache
import java.io.File
import java.io.FileFilter

class StorageActivity : BaseVBActivity<ActivityStorageBinding>() {

    /**
     * Inflated once on first use; createBinding returns this same instance, so the views given
     * listeners here are the ones the base class receives.
     */
    private val binding by lazy { ActivityStorageBinding.inflate(layoutInflater) }

    override fun initParams(intent: Bundle?) {
        refreshCacheSize()

        // 清除缓存 / 清理图片缓存: each asks first (StorageClickListener -> StorageClearCallback).
        binding.d.setOnClickListener(StorageClickListener(this, 1))

        binding.e.setOnClickListener(StorageClickListener(this, 2))
    }

    override fun initViews() {
        binding.f.ivBack.setOnClickListener(StorageClickListener(this, 0))

        binding.f.tvTitle.setText(getString(R.string.label_storage_space_management))
    }

    /**
     * Each label shows a formatted byte count, and its row (b or c) is enabled only when the size
     * is above zero, so an already empty cache cannot be picked again.
     */
    fun refreshCacheSize() {
        val audioCacheSize = AudioCache.getTotalCacheSize()
        binding.g.text = Formatter.formatFileSize(this, audioCacheSize)
        binding.b.isEnabled = audioCacheSize > 0  // 没有缓存禁止用户点击

        val imageCacheSize = imageCacheSize
        binding.h.text = Formatter.formatFileSize(this, imageCacheSize)
        binding.c.isEnabled = imageCacheSize > 0

    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        val imageCacheSize: Long
            get() {
                val imageCacheDir = File(
                    BaseApplication.instance.cacheDir
                        .getAbsolutePath() + File.separator + "image_manager_disk_cache"
                )
                // A missing folder counts as empty, so 0 is returned without listing anything.
                if (!imageCacheDir.exists()) {
                    return 0
                }

                var cacheSize: Long = 0
                // Lists only the folder's direct entries, not recursively, and the filter accepts
                // every entry; their lengths are summed, e.g. files of 100 and 250 bytes give 350.
                val arrayList: List<File> = FileUtils.listFilesInDirWithFilter(
                    FileUtils.getFileByPath(
                        imageCacheDir.getAbsolutePath()
                    ), FileFilter { true }, false
                )
                for (i in arrayList.indices) {
                    val f: File = arrayList.get(i)
                    val file = File(f.getAbsolutePath())
                    val fileSize: Long = file.length()
                    cacheSize += fileSize
                }
                return cacheSize
            }
    }

    override fun createBinding(): ViewBinding {
        return binding
    }
}
