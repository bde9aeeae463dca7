/*
 * Holds one listening sentence with its translation, audio URLs per voice, optional score, display
 * flag, media item and audio timeline.
 */
package com.dorrinia.tantalk.model

import androidx.media3.common.MediaItem

data class HearSentenceUiModel(
    val sentenceId: String,
    val listId: String,
    val sentence: String,
    var translation: String,
    var aiAudioUrl: List<AiAudioUrl>,
    val scoreInfo: ScoreInfo? = null,
    var isShowing: Boolean = false,
    var mediaItem: MediaItem? = null,
    var timeLine: AudioTimeLine = AudioTimeLine()
) {
    /**
     * Returns the URL of the first entry whose voice name matches exactly, or null when none
     * matches.
     */
    fun getAiAudioUrlByVoice(voiceName: String): String? {
        return aiAudioUrl.find { it.voiceName == voiceName }?.url
    }
}
