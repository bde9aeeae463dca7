/*
 * Plays audio through one shared MediaPlayer held by this object, so starting a clip interrupts
 * the previous one. playSound is the core that playFile, playWithParams, playAsset and
 * playFileWithAudioId wrap. It stops the current clip and treats a repeated audio id as a stop
 * toggle. Otherwise it resets or creates the player, applies the caller's data source and prepares
 * asynchronously, with prepared, completion and error listeners attached. player, audioId,
 * listener and timer are shared state that playSound, stop and the completion listener keep in
 * step, beside helpers for microphone permission, launching another app, version codes and a
 * persisted install id.
 */
package app.media

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThrowableUtils
import android.app.Activity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import media.ActivityUiRunnable
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.util.UUID
import ui.dialog.AlertDialogBuilder

/**
 * MediaPlayer管理类
 *
 * 应用中音频播放采用全局单例播放的模式，即现在播放的音频会中断正在播放的音频，只维护一个MediaPlayer对象。
 *
 */
object AudioPlayerManager {

    var player: MediaPlayer? = null
    /**
     * Id of the clip last started; the next request is compared with it to decide whether to stop
     * instead of play, and it is cleared when a clip ends, fails or is stopped.
     */
    var audioId: String? = null
    var listener: AudioPlayer? = null
    /**
     * Cancelled and set to null on every new play, stop and completion.
     */
    var timer: CountDownTimer? = null
    /**
     * Cache for getInstallationId, filled on its first call.
     */
    var installationId: String? = null

    @JvmStatic
    fun playSound(activity: AppCompatActivity, dataSource: MediaPlayer.() -> Unit, params: PlayParams) {
        player?.stop()
        listener?.onStop()
        timer?.cancel()
        timer = null
        // Toggle: a request for the id already playing only stops it, calls onStop then onCancel
        // and drops the listener. A null id never matches, so clips without an id always restart.
        if (audioId != null && audioId == params.audioId) {
            audioId = null
            listener?.onCancel()
            listener = null
            return
        }
        // A reused player must be reset to the idle state before it accepts a new data source.
        if (player != null) {
            player?.reset()
        } else {
            val audioAttributes = AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
              .build()
            player = MediaPlayer().apply {
                setAudioAttributes(audioAttributes)
            }
        }
        audioId = params.audioId
        listener = params.onPlayListener
        listener?.onStart()
        // Each call registers its own observer; when that activity is destroyed, the observer
        // unregisters and stops whatever the shared player is playing at that moment.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.lifecycle.removeObserver(this)
                player?.stop()
            }
        })
        player?.apply {
            // The data source must be set after reset and before prepareAsync, or preparing fails
            // with an illegal state.
            // A failure to set the source or start preparing is reported to the listener and
            // logged, and the listeners below are still attached.
            runCatching {
                dataSource()
                prepareAsync()
            }.onFailure { e ->
                audioId = null
                listener?.onError()
                if (!AppUtils.isAppDebug()) {
                    CrashReport.postCatchedException(e)
                } else {
                    e.printStackTrace()
                }
                LogUtils.log(6, "Exception", ThrowableUtils.getFullStackTrace(e))
            }
            setOnPreparedListener(AudioPreparedListener(this, params, activity))
            // On completion the clip's id and timer are cleared before the UI step runs.
            setOnCompletionListener {
                audioId = null
                timer?.cancel()
                timer = null
                activity.runOnUiThread(ActivityUiRunnable(activity, 0))
            }
            setOnErrorListener(AudioErrorListener(activity))
        }
    }

    /** Stops the current clip the way the screens do: id and timer cleared, listener told. */
    @JvmStatic
    fun stop() {
        // The listener is told but kept, so the next playSound calls its onStop again.
        audioId = null
        timer?.cancel()
        timer = null
        listener?.onStop()
        player?.stop()
    }

    /** Plays a short asset sound (score feedback, reward) once, beside the shared player. */
    @JvmStatic
    fun play(descriptor: AssetFileDescriptor) {
        // A new single-stream pool is built per call; PlayOnLoadListener starts playback once
        // loading finishes, since a sample cannot play before it has loaded.
        val soundPool = SoundPool.Builder().setMaxStreams(1).build()
        soundPool.setOnLoadCompleteListener(PlayOnLoadListener())
        soundPool.load(descriptor, 1)
    }

    @JvmStatic
    fun playFile(
      activity: AppCompatActivity,
      filePath: String,
      playBackSpeed: Double = 1.0,
      audioId: String? = null,
      onPlayListener: AudioPlayer? = null
    ) {
        // Defaults play at normal speed with no id, so the call never toggles off.
        playSound(
          activity,
          {
              setDataSource(filePath)
          },
          PlayParams(
            playBackSpeed = playBackSpeed,
            audioId = audioId,
            onPlayListener = onPlayListener
          )
        )
    }

    @JvmStatic
    fun playWithParams(
      activity: AppCompatActivity,
      filePath: String?,
      params: PlayParams
    ) {
        playSound(
          activity,
          {
              setDataSource(filePath)
          },
          params
        )
    }

    /**
     * 播放本地音频文件
     */
    @JvmStatic
    fun playAsset(
      activity: AppCompatActivity,
      descriptor: AssetFileDescriptor,
      onPlayListener: AudioPlayer? = null
    ) {
        // No audio id is passed, so repeating this call restarts the asset rather than stopping
        // it.
        playSound(
          activity,
          {
              setDataSource(descriptor)
          },
          PlayParams(
            onPlayListener = onPlayListener
          )
        )
    }

    @JvmStatic
    fun playFileWithAudioId(
      activity: AppCompatActivity,
      filePath: String,
      audioId: String?,
      onPlayListener: AudioPlayer? = null
    ) {
        playFile(
          activity,
          filePath,
          1.0,
          audioId,
          onPlayListener
        )
    }


    // 获取录音权限
    @JvmStatic
    fun requestRecordPermission(
      context: Context,
      message: String?
    ): Boolean {
        // Returns true at once when already granted; otherwise shows a dialog and returns false
        // without waiting, so the caller must check again after the user answers.
        val allGranted = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        if (allGranted) return true
        val builder = AlertDialogBuilder(context)
        builder.setTitle(R.string.label_request_microphone_permissions)
        builder.setMessage(message)
        // Cancel just closes the dialog.
        builder.setNegativeButton(R.string.label_cancel, onClick = { Unit })
        builder.setPositiveButton(R.string.label_ok, onClick = {
            // Asks for the microphone permission again
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).request()
        })
        builder.create().show()
        return false
    }

    @JvmStatic
    fun openExternalApp(activity: Activity, uri: Uri, packageName: String): Boolean {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage(packageName)
            intent.data = uri
            // The view intent is limited to the given package, so if that app is absent the start
            // throws and the catch returns false; 100 is the request code passed back to
            // onActivityResult.
            activity.startActivityForResult(intent, 100)
            return true
        } catch (e: Throwable) {
            // Release builds report the caught error to the crash service and debug builds print
            // it; both log the full trace at error level.
            if (!AppUtils.isAppDebug()) {
                CrashReport.postCatchedException(e)
            } else {
                e.printStackTrace()
            }
            LogUtils.log(6, "Exception", ThrowableUtils.getFullStackTrace(e))
        }
        return false
    }


    @JvmStatic
    fun getAppVersionCode(activity: Activity, packageName: String): Long {
        try {
            val pi = activity.packageManager
              .getPackageInfo(packageName, PackageManager.GET_META_DATA)
            if (pi != null) {
                return when {
                    // longVersionCode exists from Android P onward; older releases only have the
                    // int versionCode.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> pi.longVersionCode
                    else -> pi.versionCode.toLong()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            if (!AppUtils.isAppDebug()) {
                CrashReport.postCatchedException(e)
            } else {
                e.printStackTrace()
            }
            LogUtils.log(6, "Exception", ThrowableUtils.getFullStackTrace(e))
        }
        // -1 when the package is not found.
        return -1
    }

    // 获取设备唯一编号
    @Synchronized
    fun getInstallationId(context: BaseApplication): String {
        // Synchronized so that concurrent first calls create the file once and see the same id.
        if (installationId != null) return installationId!!
        val installation = File(context.filesDir, "installation")
        var sID = ""
        // First launch writes a random UUID; afterwards the file is read back, so the id stays the
        // same across launches until app data is cleared.
        if (!installation.exists()) {
            sID = UUID.randomUUID().toString()
            installation.outputStream().use { fos -> fos.write(sID.toByteArray()) }
        }
        sID = installation.reader().use { reader -> reader.readText() }
        installationId = sID
        return sID
    }



}
