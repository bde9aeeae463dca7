/*
 * Plays speech audio for the daily sentence currently shown and returns silently when the detail,
 * sentence detail or sentence is missing. The audio is cached under dailySentence, then the voice
 * id, then normal, with the sentence id as file name. The stream request sends the sentence text
 * with the mode "normal".
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.FetchDailySentenceSpeechBody
import app.media.AudioPlayer
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailFileCallback
import java.io.File

internal suspend fun AmReadingViewModel.playSentenceAudio(
    onPlayListener: AudioPlayer,
    activity: AppCompatActivity
) {
    val detail = currentDetail() ?: return
    val sentenceDetail = detail.dailySentenceDetail ?: return
    val sentence = sentenceDetail.sentence ?: return
    val voiceNameId = appSettingUseCase.getDailySentenceSpeechSetting().voiceNameId
    val name = sentence.id
    // Putting voiceNameId in the path keeps each voice's audio separate, so changing the voice
    // never reuses another voice's file.
    val targetPath = "${BaseUtils.getApplicationInstance().cacheDir.absolutePath}${File.separator}dailySentence${File.separator}${voiceNameId}${File.separator}normal"
    val audioFile = File(targetPath)
    if (!audioFile.exists()) {
        audioFile.mkdirs()
    }

    val file = File(audioFile, name)
    // The sentence id is used both as the play key and as the callback's tag.
    scope.play(name, file, {
        com.bumptech.glide.c_2.s().streamDailySentenceSpeech(FetchDailySentenceSpeechBody(sentence.sentence, "normal"))
    }, ChatDetailFileCallback(name, onPlayListener, activity, 2), onPlayListener)
}
