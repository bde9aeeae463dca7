/*
 * Plays the slow-speed speech for the current daily sentence. It builds a cache directory from the
 * speech setting's voice and slow-speed ids and names the target file after the sentence id. It
 * wraps the network request in a lambda, and pairs a key with a ChatDetailFileCallback. File,
 * request, callback and player are then passed to scope.play.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailFileCallback
import com.dorrinia.tantalk.model.FetchDailySentenceSpeechBody
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun AmReadingViewModel.playSentenceSpeech(
    onPlayListener: AudioPlayer,
    activity: AppCompatActivity
) {
    // Nothing plays when the current detail, its daily sentence detail or its sentence is null.
    val sentence = currentDetail()?.dailySentenceDetail?.sentence ?: return
    val setting = appSettingUseCase.getDailySentenceSpeechSetting()
    val settingName = setting.voiceNameId
    val settingSpeedId = setting.slowSpeedId
    val sentenceId = sentence.id
    // The layout is cacheDir/dailySentence/<voiceNameId>/<slowSpeedId>, so each voice and speed
    // pair gets its own directory.
    val path =
        BaseUtils.getApplicationInstance().cacheDir.absolutePath + File.separator + "dailySentence" + File.separator + settingName + File.separator + settingSpeedId
    val file = File(path)
    if (!file.exists()) {
        file.mkdirs()
    }
    // Within that directory there is one file per sentence id.
    val destFile = file.resolve(sentenceId)
    // Downloads the slow speech audio when it is not cached yet
    val fetchSpeech: suspend () -> Response<ResponseBody> = {
        com.bumptech.glide.c_2.s().streamDailySentenceSpeech(
            FetchDailySentenceSpeechBody(
                sentence.sentence,
                "slowly"
            )
        )
    }
    // The key is the sentence id with "slowly" appended, so id 42 gives "42slowly". The callback
    // and play both receive this same key.
    val key = sentence.id + "slowly"
    val callback = ChatDetailFileCallback(
        key,
        onPlayListener,
        activity,
        2
    )
    scope.play(key, destFile, fetchSpeech, callback, onPlayListener)
}
