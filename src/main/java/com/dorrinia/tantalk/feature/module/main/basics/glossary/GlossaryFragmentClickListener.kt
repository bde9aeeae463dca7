/*
 * Handles clicks on a glossary page, with the action chosen by the type given at construction.
 * Types 0 to 2 play the pronunciation through the fragment, and type 0 first swaps the displayed
 * text between the hyphenated form and the plain word. Type 3 stops the shared AudioPlayerManager
 * playback and opens a PhoneticVideoFragment for the checked phonetic. Any other type starts
 * ReadAlongActivity for a result, with the glossary's sentences placed in AppSettings.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import app.media.AudioPlayerManager
import app.media.toJson
import app.settings.AppSettings
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongActivity
import com.dorrinia.tantalk.model.ReadAlongData

internal class GlossaryFragmentClickListener(
    private val fragment: GlossaryFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val glossary = fragment.glossary

                // 在音节划分与单词之间切换.
                if (glossary.hyphenation != null) {
                    // The swap compares the displayed text with the hyphenation. If the
                    // hyphenation is showing, the word replaces it; any other text is replaced by
                    // the hyphenation. The block is skipped when hyphenation is null, so the text
                    // is never set to null.
                    fragment.binding.n.text =
                        if (glossary.hyphenation == fragment.binding.n.text) glossary.word
                        else glossary.hyphenation
                }
                fragment.playPronunciation()
            }
            1 -> fragment.playPronunciation()
            2 -> fragment.playPronunciation()
            3 -> {
                // 停止正在播放的音频, 再弹出选中音标的视频.
                AudioPlayerManager.apply {
                    // Clearing the shared id and the timer before calling onStop and stop leaves
                    // no audio marked as current while the video plays.
                    audioId = null
                    timer?.cancel()
                    timer = null
                    listener?.onStop()
                    player?.stop()
                }
                val chipGroup = fragment.binding.e
                val chip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
                // The checked chip's position among the group's children is used as the index into
                // splitPhonetics, so the chips must be in the same order as that list.
                val index = chipGroup.children.indexOf(chip)
                val phonetic = fragment.splitPhonetics[index]
                PhoneticVideoFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_VIDEO_URL", phonetic.videoUrl)
                        putString("KEY_PHONETIC_URL", phonetic.soundUrl)
                        putString("KEY_SUGGESTIONS", phonetic.suggestion)
                    }
                }.show(fragment.childFragmentManager, null)
            }
            else -> {
                val glossary = fragment.glossary
                val data = ReadAlongData(glossary.id, glossary.sentenceList.toMutableList())
                // The sentences reach ReadAlongActivity as JSON in AppSettings._readAlong, not
                // through the intent. Request code 100 identifies the returned result.
                AppSettings.instance._readAlong = data.toJson()
                val intent = Intent(fragment.context, ReadAlongActivity::class.java)
                fragment.startActivityForResult(intent, 100)
            }
        }
    }
}
