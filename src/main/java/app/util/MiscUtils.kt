/*
 * Holds process-wide helpers: clearing focus in a view tree, wrapping raw PCM audio in a 44-byte
 * WAV header, clamping a Long to Int, and reading the GL maximum texture size through a
 * short-lived offscreen EGL context. It also installs touch listeners across a view tree and
 * checks device features. The feature checks keep their answers in nullable flags, so only the
 * first call queries the PackageManager and later calls reuse the cached value.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.core.extension.TouchDispatcher
import com.dorrinia.tantalk.model.WaveHeader
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object MiscUtils {
    /**
     * null means not queried yet; these are plain vars with no synchronization.
     */
    var cachedWatchFlag: Boolean? = null
    var cachedGoogleCnFlag: Boolean? = null
    var cachedExtraFlag: Boolean? = null
    var cachedOtherFlag: Boolean? = null


    /**
     * hasFocus is true for the focused view and for all of its ancestors, so a container holding
     * the focus is cleared at its own level. Returns true once focus has been cleared and false
     * when nothing was focused.
     */
    fun clearFocusRecursive(view: View): Boolean {
        if (view.hasFocus()) {
            view.clearFocus()
            KeyboardUtils.hideSoftInput(view)
            return true
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (clearFocusRecursive(view.getChildAt(i)))
                    return true
            }
        }
        return false
    }

    /**
     * Treats the input as headerless 16-bit mono PCM at 16000 Hz, writes a 44-byte header, then
     * copies the samples in 4096-byte chunks.
     */
    fun pcmToWav(pcm2: String, wav2: String) {
        var fisPcm: FileInputStream? = null
        var fosWav: FileOutputStream? = null
        var bisPcm: BufferedInputStream? = null
        var bosWav: BufferedOutputStream? = null
        try {
            //生成头文件
            val pcm = File(pcm2)//pcm数据
            // toInt keeps only the low 32 bits of the file length.
            val datasize: Int = pcm.length().toInt()
            val header = WaveHeader()
            // For a 32000-byte PCM file (one second of audio) this gives 32036, and the finished
            // WAV file is 32044 bytes.
            header.fileLength = datasize + (44 - 8) //不包含前8个字节的WAV文件总长度
            header.fmtHdrLeth = 16
            header.bitsPerSample = 16.toShort() //设置采样深度: 8/16
            header.channels = 1.toShort() //  声道数, 单声道:1, 双声道:2
            header.formatTag = 0x0001.toShort() //编码方式, 一般为0x0001
            header.samplesPerSec = 16000 //采样率（每秒样本数）
            // With one channel and 16 bits this gives 2 bytes per sample frame, so avgBytesPerSec
            // below becomes 2 * 16000 = 32000.
            header.blockAlign = (header.channels * header.bitsPerSample / 8).toShort() //一个样本的字节数, 如果是单声道16位样本, 则为2; 双声道则为4
            header.avgBytesPerSec = (header.blockAlign * header.samplesPerSec) //数据传输速率
            header.dataHdrLeth = datasize
            val headerbt = header.header
            // require throws IllegalArgumentException, which the IOException handler below does
            // not catch.
            require(headerbt.size == 44)

            //生成wav
            val wav = File(wav2)
            if (wav.exists()) wav.delete()

            val buf = ByteArray(4096)
            fosWav = FileOutputStream(wav2)
            bosWav = BufferedOutputStream(fosWav)
            bosWav.write(headerbt, 0, headerbt.size)

            fisPcm = FileInputStream(pcm)
            bisPcm = BufferedInputStream(fisPcm)
            var len1: Int = bisPcm.read(buf)
            while (len1 != -1) {
                bosWav.write(buf, 0, len1)
                len1 = bisPcm.read(buf)
            }
            // The streams are closed here when the copy succeeds; on an IOException they are closed
            // in the finally block and the exception is rethrown.
            bisPcm.close()
            bosWav.close()
        } catch (e: IOException) {
            e.message
            throw e
        } finally {
            // The Elvis falls back to the raw file stream only when its buffered wrapper was never
            // created, because closing the wrapper also closes the stream it wraps.
            bisPcm?.close() ?: fisPcm?.close()
            bosWav?.close() ?: fosWav?.close()
        }
    }

    /**
     * Examples: 3_000_000_000L gives Int.MAX_VALUE, -5L gives -5, and Long.MAX_VALUE gives 0
     * rather than Int.MAX_VALUE.
     */
    fun clampToInt(value: Long): Int =
        // Long.MAX_VALUE maps to 0; other values are clamped to the Int range
        if (value == Long.MAX_VALUE) 0
        else if (value < Int.MIN_VALUE) Int.MIN_VALUE
        else if (value > Int.MAX_VALUE) Int.MAX_VALUE
        else value.toInt()

    /**
     * Binds a temporary GLES 2 context to the calling thread on a 64x64 pbuffer, reads
     * GL_MAX_TEXTURE_SIZE, then unbinds and destroys everything. It returns 0 when no config
     * matches.
     */
    fun queryMaxTextureSize(): Int {
        val dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        EGL14.eglInitialize(dpy, version, 0, version, 1)

        val configAttribs = intArrayOf(
            EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
            EGL14.EGL_LEVEL, 0,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val num = IntArray(1)
        // Asks for at most one matching config; num receives how many were found.
        EGL14.eglChooseConfig(dpy, configAttribs, 0, configs, 0, 1, num, 0)
        // When no config matches, 0 is returned before any surface or context is created, so only
        // the display is terminated.
        if (num[0] == 0) {
            EGL14.eglTerminate(dpy)
            return 0
        }
        val config = configs[0]

        val surfaceAttribs = intArrayOf(
            EGL14.EGL_WIDTH, 64,
            EGL14.EGL_HEIGHT, 64,
            EGL14.EGL_NONE
        )
        val surface: EGLSurface =
            EGL14.eglCreatePbufferSurface(dpy, config, surfaceAttribs, 0)

        val ctxAttribs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )
        val ctx: EGLContext =
            EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT, ctxAttribs, 0)
        // glGetIntegerv needs a current context on this thread to return a real limit.
        EGL14.eglMakeCurrent(dpy, surface, surface, ctx)

        val tmp = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, tmp, 0)

        // Unbinding first lets the surface and context be destroyed while nothing uses them.
        EGL14.eglMakeCurrent(
            dpy,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_CONTEXT
        )
        EGL14.eglDestroySurface(dpy, surface)
        EGL14.eglDestroyContext(dpy, ctx)
        EGL14.eglTerminate(dpy)

        return tmp[0]
    }

    fun installHideKeyboardListener(view: View) {
        // setOnTouchListener replaces any listener the view already had; EditText views keep
        // theirs, while their parent groups are still covered.
        if (view !is EditText) view.setOnTouchListener(TouchDispatcher(view, 0))
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                installHideKeyboardListener(view.getChildAt(i))
            }
        }
    }

    /**
     * The context is used only on the first call, which stores the FEATURE_WATCH answer.
     */
    fun isWatchDevice(context: Context): Boolean {
        val packageManager = context.packageManager
        if (cachedWatchFlag == null) {
            cachedWatchFlag = packageManager.hasSystemFeature(
                PackageManager.FEATURE_WATCH
            )
        }
        return cachedWatchFlag?:false
    }

    fun isChinaGoogleDevice(context: Context): Boolean {
        // Non-watch devices return false without ever querying or caching the "cn.google" feature.
        if (!isWatchDevice(context)) return false
        if (cachedGoogleCnFlag == null) {
            cachedGoogleCnFlag = context.packageManager.hasSystemFeature(
                "cn.google"
            )
        }
        // This is true only when the feature is present and the SDK level is below O (API 26); the
        // flag stays cached even on newer releases.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && cachedGoogleCnFlag?:false
    }
}
