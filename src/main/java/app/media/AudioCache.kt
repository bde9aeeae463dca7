/*
 * Builds the app's audio cache locations under the app cache directory and measures how much space
 * they use. The conversation, recordings and audio folders all derive from the same cache root.
 * The file getters create parent folders as needed but never create the files themselves.
 * getTotalCacheSize adds up the three folders through the recursive getDirSize.
 */
package app.media

import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.core.base.BaseUtils
import java.io.File
import java.io.FileFilter

object AudioCache {
    @JvmStatic
    fun getConversationDir(): String =
      BaseUtils.getApplicationInstance().cacheDir.absolutePath + File.separator + "conversation"

    @JvmStatic
    fun getConversationFile(conversationId: String, fileName: String): File =
      File(getConversationDir() + File.separator + conversationId).also(FileUtils::createOrExistsDir).resolve(fileName)

    @JvmStatic
    fun getRecordingsDir(): String =
      BaseUtils.getApplicationInstance().cacheDir.absolutePath + File.separator + "recordings"

    @JvmStatic
    fun getAudioDir(): String =
      BaseUtils.getApplicationInstance().cacheDir.absolutePath + File.separator + "audio"

    @JvmStatic
    fun getRecordFile(recordUrl: String): File {
      val file = File(getAudioDir())
      if (!file.exists()) {
        file.mkdirs()
      }
      val uri = Uri.parse(recordUrl)
      return file.resolve(uri.lastPathSegment!!)
    }

    @JvmStatic
    fun createWavFile(): File {
      val fileName = "RecordAudio" + System.currentTimeMillis() + ".wav"
      return File(getRecordingsDir() + File.separator + "wav").also(FileUtils::createOrExistsDir).resolve(fileName)
    }

    @JvmStatic
    fun getDirSize(path: String): Long {
      val file = File(path)
      return when {
        // A missing path counts as zero, and a plain file counts as its own length.
        !file.exists() -> 0L
        file.isDirectory -> {
          val dir = FileUtils.getFileByPath(file.absolutePath)
          // Lists one level only and recurses into each subfolder itself, so nested folders are
          // summed at every depth.
          FileUtils.listFilesInDirWithFilter(dir, FileFilter { true }, false).sumOf {
            (File(it.absolutePath)).let { childFile ->
              when {
                childFile.isDirectory -> getDirSize(childFile.absolutePath)
                else -> childFile.length()
              }
            }
          }
        }
        else -> file.length()
      }
    }

    /**
     * 獲取緩存大小
     */
    @JvmStatic
    fun getTotalCacheSize(): Long {
      var cacheSize = getDirSize(File(getRecordingsDir()).absolutePath)
      cacheSize += getDirSize(File(getAudioDir()).absolutePath)
      cacheSize += getDirSize(File(getConversationDir()).absolutePath)
      return cacheSize
    }

  }
