/*
 * Shows one reading record's detail screen: the view model supplies the record, the audio is
 * downloaded into the app cache, and the file is played through a single MediaPlayer with a slider
 * counted in whole seconds. uploadRecording drives playback: it locks the controls, waits for the
 * download callback on the main thread, then calls preparePlayback, which strips LIST chunks from
 * WAV files before preparing the player. recordResult must be assigned before uploadRecording or
 * getCacheAudioFile run. The player is paused in onPause and released in onDestroy.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.utils.PlaybackCompletionListener
import com.dorrinia.tantalk.databinding.ActivityReadingDetailBinding
import com.dorrinia.tantalk.model.FetchDailySentenceRecordResult
import com.dorrinia.tantalk.model.PlaceHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.ceil

class ReadingDetailActivity : BaseVBActivity<ActivityReadingDetailBinding>() {

    companion object {

        /**
         * Returns true only when bytes 0–3 read "RIFF" and bytes 8–11 read "WAVE". It gives false
         * for a file shorter than 12 bytes, or when the single read returns fewer bytes. A missing
         * file throws FileNotFoundException, an IOException that preparePlayback catches.
         */
        fun isWavFile(filePath: String): Boolean {
            val file = File(filePath)
            FileInputStream(file).use { inputStream ->
                val header = ByteArray(12) // WAV 文件头 12 字节
                val bytesRead = inputStream.read(header)
                if (bytesRead != 12) {
                    return false
                }
                val riff = String(header, 0, 4) // "RIFF"
                val wave = String(header, 8, 4) // "WAVE"
                return riff == "RIFF" && wave == "WAVE"
            }
        }
    }

    val binding by lazy {
        ActivityReadingDetailBinding.inflate(layoutInflater)
    }

    /**
     * The factory receives the application and recordId, the intent's KEY_RECORD_ID extra, read on
     * first access.
     */
    val viewModel: ReadingDetailViewModel by viewModels {
        BaseViewModelFactory(application, recordId)
    }

    val recordId by lazy {
        intent.getStringExtra("KEY_RECORD_ID")
    }

    val placeHolder: PlaceHolder by lazy {
        PlaceHolder(binding.placeHolder)
    }

    /**
     * Spins the loading icon around its own centre once every 999 ms and repeats until the
     * download callback calls clearAnimation.
     */
    val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 999
            repeatCount = Animation.INFINITE
        }
    }

    val scoreFormat = DecimalFormat("0.00")

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * getCacheAudioFile and uploadRecording depend on it being set first.
     */
    lateinit var recordResult: FetchDailySentenceRecordResult

    /**
     * Cleared whenever a download finishes and set back to true only after a successful playback
     * setup, so a failed download leaves it false.
     */
    var isReady: Boolean = true


    /**
     * Created on first access, with the prepared and completion listeners attached once here.
     */
    val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener(PlaybackPreparedListener(this))
            setOnCompletionListener(PlaybackCompletionListener(this@ReadingDetailActivity, 1))
        }
    }

    /**
     * Runs on the main looper; pausePlayback removes every callback and message queued on it.
     */
    val progressHandler: MainLooperHandler by lazy {
        MainLooperHandler(this, Looper.getMainLooper())
    }



    override fun getViewBinding(): ViewBinding = binding

    override fun provideViewModel(): ViewModel = viewModel


    override fun initListeners(savedInstanceState: Bundle?) = binding.run {
        slider.E(ScoreSliderListener(this@ReadingDetailActivity))

        ivPlay.setOnClickListener(ClickListener(this@ReadingDetailActivity, 1))

        btThumbsUp.setOnClickListener(ClickListener(this@ReadingDetailActivity, 2))


        // LiveData delivers record updates only while this activity is at least started.
        viewModel.recordResult.observe(this@ReadingDetailActivity, FunctionObserverAdapter(RecordResultObserver(this@ReadingDetailActivity), 12))
    }


    override fun setupToolbar() = binding.toolbar.run {
        ivBack.setOnClickListener(ClickListener(this@ReadingDetailActivity, 0))

        tvTitle.text = getString(R.string.label_morning_reading_detail)
    }

    /**
     * Rewrites the cached file in place without its LIST chunks when it is a WAV, then prepares
     * mediaPlayer on that path. An IOException during the rewrite is only printed, and preparation
     * still goes ahead on whatever file is present.
     */
    fun preparePlayback() {
        val cacheAudioFile = getCacheAudioFile()
        // 删除badwave
        val path = cacheAudioFile.absolutePath
        try {
            //删除LIST
            val file = File(path)
            val isWavFile = isWavFile(path)
            if (!isWavFile) {
                println("The file is not a valid WAV file.")
            } else {
                // The stripped copy is written beside the original and renamed over it at the end.
                val tempFile = File("$path.tmp")
                var isDeleteChunk = false
                FileInputStream(file).use { inputStream ->
                    FileOutputStream(tempFile).use { outputStream ->
                        val wavHeader = ByteArray(12) // RIFF header
                        // The RIFF header is copied unchanged; its size field is patched later if
                        // a chunk is dropped.
                        inputStream.read(wavHeader)
                        outputStream.write(wavHeader)

                        while (true) {
                            val chunkHeader = ByteArray(8) // Chunk ID (4 bytes) + Size (4 bytes)
                            val chunkHeaderSize = inputStream.read(chunkHeader)
                            // End of stream ends the chunk walk.
                            if (chunkHeaderSize == -1) break

                            val chunkTypeId = String(chunkHeader, 0, 4)
                            // Example: size bytes 24 00 00 00 give chunkSize 36.
                            val sizeBytes = chunkHeader.copyOfRange(4, 8)
                            // Little-endian 32-bit chunk size
                            val chunkSize = (sizeBytes[3].toInt() shl 24) or
                                ((sizeBytes[2].toInt() and 0xFF) shl 16) or
                                ((sizeBytes[1].toInt() and 0xFF) shl 8) or
                                (sizeBytes[0].toInt() and 0xFF)

                            // Neither the header nor the body of a LIST chunk is written, so the
                            // output shrinks by chunkSize + 8 bytes.
                            if (chunkTypeId == "LIST") {
                                inputStream.skip(chunkSize.toLong())
                                isDeleteChunk = true
                            } else {
                                // The 8-byte chunk header is written, then the chunk body is
                                // copied so the next pass starts at the next chunk header.
                                outputStream.write(chunkHeader)
                                val chunkBody = ByteArray(chunkSize)
                                var copied = 0
                                // A single read may return fewer bytes than asked for, so this
                                // loops until the body is complete; at end of stream it stops and
                                // writes only what was copied.
                                while (copied < chunkSize) {
                                    val n = inputStream.read(chunkBody, copied, chunkSize - copied)
                                    if (n == -1) break
                                    copied += n
                                }
                                outputStream.write(chunkBody, 0, copied)
                            }
                        }
                    }
                }

                // The RIFF size is the file length minus the 8 bytes of "RIFF" and the size field,
                // written little-endian. For example, a 1,000,044-byte file stores 1,000,036 as 64
                // 42 0F 00.
                if (isDeleteChunk) {
                    // Update RIFF chunk size
                    RandomAccessFile(tempFile, "rw").use { raf ->
                        val fileSize = raf.length().toInt() - 8
                        raf.seek(4) // Position of the RIFF chunk size field
                        raf.write(byteArrayOf(
                            (fileSize and 0xFF).toByte(),
                            (fileSize shr 8 and 0xFF).toByte(),
                            (fileSize shr 16 and 0xFF).toByte(),
                            (fileSize shr 24 and 0xFF).toByte()
                        ))
                    }
                }

                // 重命名临时文件为原文件名
                tempFile.renameTo(file)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // reset returns the player to idle so the data source can be set again after a repeat
        // download. prepare blocks the calling thread, which is the main thread when called from
        // the download callback.
        mediaPlayer.run {
            reset()
            setDataSource(
                cacheAudioFile.absolutePath
            )
            prepare()
        }
    }

    /**
     * Disables the slider and play button and spins a loading icon while the view model downloads
     * record.input into the cache file. On success, the callback prepares and starts playback and
     * sets up the slider. On failure, it shows a toast and leaves the controls enabled with the
     * play icon.
     */
    fun uploadRecording() {
        val cacheAudioFile = getCacheAudioFile()

        binding.slider.isEnabled = false
        binding.ivPlay.run {
            isEnabled = false
            setImageDrawable(ContextCompat.getDrawable(this@ReadingDetailActivity, R.drawable.ic_load_record))
            startAnimation(rotateAnimation)
        }
        viewModel.downloadRecord(recordResult.record.input, cacheAudioFile) { isSuccess ->
            isReady = false
            binding.run {
                slider.isEnabled = true
                ivPlay.run {
                    isEnabled = true
                    clearAnimation()
                    setImageDrawable(ContextCompat.getDrawable(this@ReadingDetailActivity, R.drawable.ic_play_record))
                }
            }
            if (isSuccess) {
                preparePlayback()
                mediaPlayer.start()
                showPauseIcon()

                // Duration in milliseconds, which is valid only after preparePlayback has prepared
                // the player.
                val duration = mediaPlayer.duration

                binding.slider.run {
                    // The slider works in whole seconds: a 65,400 ms clip gives valueTo 66 with
                    // step 1.
                    valueTo = ceil(duration / 1000f)
                    stepSize = 1F
                    value = 0F
                }
                binding.slider.isEnabled = true

                isReady = true
            } else {
                showToast(getString(R.string.error_load_failed))
            }
        }
    }

    /**
     * Does nothing unless the player is playing; it switches back to the play icon and clears the
     * progress handler's queue.
     */
    fun pausePlayback() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            showPlayIcon()
            progressHandler.removeCallbacksAndMessages(null)
        }
    }

    fun showPlayIcon() {
        binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this@ReadingDetailActivity, R.drawable.ic_play_record))
    }

    fun showPauseIcon() {
        binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this@ReadingDetailActivity, R.drawable.ic_pause_record))
    }

    /**
     * Builds cacheDir/audio, creating it if missing, and names the file after the last path
     * segment of record.input. For example, an input ending in /rec/abc.wav maps to audio/abc.wav,
     * so the same input always overwrites the same file. The !! throws when the URI has no path
     * segment.
     */
    fun getCacheAudioFile(): File {
        val record = recordResult.record
        val filePath = File(BaseUtils.getApplicationInstance().cacheDir.absolutePath + File.separator + "audio")
        if (!filePath.exists()) {
            filePath.mkdirs()
        }
        return filePath.resolve(record.input.toUri().lastPathSegment!!)
    }

    /**
     * A count of 0 shows the label text, and counts below 10,000 are shown as they are. Counts
     * from 10,000 up are divided by 10,000, rounded down to one decimal and given a "w" suffix:
     * 12,345 becomes 1.2w and 19,999 becomes 1.9w.
     */
    fun updateThumbsUp(recordResult: FetchDailySentenceRecordResult) {
        val color = if (recordResult.isThumbsUp) {
            ContextCompat.getColor(this, R.color.primary)
        } else {
            ContextCompat.getColor(this, R.color.on_surface_main)
        }
        binding.btThumbsUp.run {
            iconTint = ColorStateList.valueOf(color)
            setTextColor(color)
        }
        val thumbsUpText = if (recordResult.thumbsUpNum == 0) {
            getString(R.string.label_thumbs_up)
        } else {
            val thumbsUpNum = recordResult.thumbsUpNum
            if (thumbsUpNum.toDouble() >= 10000.0) {
                val df = DecimalFormat("0.0")
                df.roundingMode = RoundingMode.DOWN
                df.format(thumbsUpNum / 10000.0) + "w"
            } else {
                thumbsUpNum.toString()
            }
        }
        binding.btThumbsUp.text = thumbsUpText
    }

    override fun onPause() {
        super.onPause()
        // Stops audio and progress updates whenever the screen leaves the foreground.
        pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again.
        mediaPlayer.release()

    }

}
