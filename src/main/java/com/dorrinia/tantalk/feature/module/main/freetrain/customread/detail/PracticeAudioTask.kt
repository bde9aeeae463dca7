/*
 * Plays the practice recording for one sentence from a cache file kept separately for each
 * selected voice. The reading controller receives the cache file and two callbacks. One is
 * FetchSpeechTask, which streams the practice speech for the list and sentence from the service.
 * The other is an onPlay lambda that plays the given file with the caller's PlayParams.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.FetchPracticeSpeechBody
import app.media.PlayParams
import java.io.File

/**
 * @description:
 * 练习音频任务
 *
 * 播放练习语音
 */
class PracticeAudioTask(
    private val model: CustomReadDetailViewModel,
    private val sentenceId: String,
    private val playParams: PlayParams,
    private val listId: String,
    private val activity: AppCompatActivity
) {

    suspend operator fun invoke() {
        val settings = model.appSettingUseCase.getCustomReadSettings()
        val voiceId = settings.selectedVoice.id
        val cacheFileName = "$sentenceId.mp3"
        // The path is cacheDir/practice/<voiceId>, created if it is absent, so the same sentence
        // under two voices gets two files; for example, sentence s1 under voice v2 becomes
        // .../practice/v2/s1.mp3.
        val practiceDir = File("${BaseUtils.getApplicationInstance().cacheDir.absolutePath}${File.separator}practice${File.separator}${voiceId}").also { com.blankj.utilcode.util.FileUtils.createOrExistsDir(it) }
        val cacheFile = practiceDir.resolve(cacheFileName)
        // The play key is playParams.audioId when it is set; otherwise it is the sentence id.
        model.readingController.play(
            playParams.audioId ?: sentenceId,
            cacheFile,
            onDownload = PracticeAudioTask.FetchSpeechTask(
                model,
                listId,
                sentenceId
            )::invoke,
            onPlay = { app.media.AudioPlayerManager.playWithParams(activity, it.absolutePath, playParams) },
            callback = playParams.onPlayListener
        )
    }

    class FetchSpeechTask(
        private val model: CustomReadDetailViewModel,
        private val listId: String,
        private val sentenceId: String
    ) {
        suspend operator fun invoke() =
            com.bumptech.glide.c_2.s().streamPracticeSpeech(
                FetchPracticeSpeechBody(
                    listId, sentenceId
                )
            )
    }

}
