/*
 * Drives the playing indicator of one sentence row in either the glossary or the slang sentence
 * list. Each AudioPlayer callback copies the item at position with isPlayingAudio changed and sets
 * the copy back into the adapter. On completion, a sentence with recorded score input has its
 * listener cleared, and a second playback of that input is launched in the fragment's view model
 * scope with a SentencePlaybackStep for the same row. Without score input, the row is simply
 * reset.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.media.AudioPlayer
import app.media.AudioPlayerManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.basics.slang.PlayAudioUrl
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangFragment
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangSentenceAdapter
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangViewModel
import com.dorrinia.tantalk.model.Sentence
import app.collections.j0_2

/**
 * Reacts to audio playback events for one sentence row by flipping that row's isPlayingAudio flag; mode 0
 * expects a GlossarySentenceAdapter and GlossaryFragment, any other value a SlangSentenceAdapter
 * and SlangFragment, and a mismatch fails with a cast exception.
 */
class SentenceActionHandler(
    val adapter: BaseQuickAdapter<*, *>,
    val position: Int,
    val sentence: Sentence,
    val fragment: Fragment,
    val mode: Int
) : AudioPlayer {

    companion object {
        // 释义模式；其他取值均为俚语模式
        private const val SENTENCE_MODE = 0
    }

    /**
     * Both modes reset the row through onCancel, and false is what this handler hands back to the
     * player.
     */
    override fun onError(): Boolean {
        when (mode) {
            SENTENCE_MODE -> {
                // 释义模式
                onCancel()
            }
            else -> {
                // 俚语模式
                onCancel()
            }
        }
        return false
    }

    override fun onCompletion() {
        when (mode) {
            SENTENCE_MODE -> {
                // 释义模式
                val glossaryAdapter = adapter as GlossarySentenceAdapter
                // Only a sentence whose scoreInfo and input are both non-null chains into a second
                // playback. That path leaves the row's flag as it was and passes the adapter and
                // position on to SentencePlaybackStep.
                if (sentence.scoreInfo != null && sentence.scoreInfo!!.input != null) {
                    AudioPlayerManager.listener = null
                    // If the fragment is no longer attached to an AppCompatActivity, the method
                    // returns early and the row keeps isPlayingAudio true.
                    val glossarySentenceFragment = fragment as GlossaryFragment
                    // 创建协程任务，作为 ViewModelScope 的子协程
                    val activity = glossarySentenceFragment.activity as? AppCompatActivity ?: return
                    // Glossary mode launches PlayAudioUrlCoroutine and gives SentencePlaybackStep
                    // the value 0. The slang branch launches PlayAudioUrl and gives it 1.
                    BaseUtils.launchInViewModelScope(glossarySentenceFragment.viewModel) { PlayAudioUrlCoroutine(glossarySentenceFragment.viewModel,
                        activity, sentence.scoreInfo!!.input!!, sentence.sentence, SentencePlaybackStep(glossaryAdapter, position, 0))() }
                } else {
                    // With no score input, playback ends here. For example, with position 3 the
                    // fourth item is replaced by a copy whose isPlayingAudio is false.
                    val data = glossaryAdapter.items[position]
                    glossaryAdapter.set(position, data.copy(isPlayingAudio = false))
                }
            }
            else -> {
                // 俚语模式
                val slangSentenceAdapter = adapter as SlangSentenceAdapter
                if (sentence.scoreInfo != null && sentence.scoreInfo!!.input != null) {
                    AudioPlayerManager.listener = null
                    val slangSentenceFragment = fragment as SlangFragment
                    // 创建协程任务，作为 ViewModelScope 的子协程
                    val activity = slangSentenceFragment.activity as? AppCompatActivity ?: return
                    BaseUtils.launchInViewModelScope(slangSentenceFragment.viewModel) { PlayAudioUrl(slangSentenceFragment.viewModel,
                        activity, sentence.scoreInfo!!.input!!, sentence.sentence, SentencePlaybackStep(slangSentenceAdapter, position, 1))() }
                } else {
                    val data = slangSentenceAdapter.items[position]
                    slangSentenceAdapter.set(position, data.copy(isPlayingAudio = false))
                }
            }
        }
    }

    /**
     * Marks the row as playing once the player reports it is prepared. position must still index
     * the same item in adapter.items; otherwise a different row is changed, or the lookup fails
     * when the index is out of range.
     */
    override fun onPrepared() {
        when (mode) {
            SENTENCE_MODE -> {
                // 释义模式
                val glossaryAdapter = adapter as GlossarySentenceAdapter
                val data = glossaryAdapter.items[position]
                glossaryAdapter.set(position, data.copy(isPlayingAudio = true))
            }
            else -> {
                // 俚语模式
                val slangSentenceAdapter = adapter as SlangSentenceAdapter
                val data = slangSentenceAdapter.items[position]
                slangSentenceAdapter.set(position, data.copy(isPlayingAudio = true))
            }
        }
    }

    /**
     * 重置当前句子的播放状态
     */
    override fun onCancel() {
        // The item is replaced with a copy rather than changed in place, so that adapter.set
        // receives a new item for that single row.
        when (mode) {
            SENTENCE_MODE -> {
                // 释义模式
                val glossaryAdapter = adapter as GlossarySentenceAdapter
                val data = glossaryAdapter.items[position]
                glossaryAdapter.set(position, data.copy(isPlayingAudio = false))
            }
            else -> {
                // 俚语模式
                val slangSentenceAdapter = adapter as SlangSentenceAdapter
                val data = slangSentenceAdapter.items[position]
                slangSentenceAdapter.set(position, data.copy(isPlayingAudio = false))
            }
        }
    }

    /**
     * Resuming marks the row as playing again, like onPrepared, after the j0_2.i() call.
     */
    override fun onResume() {
        when (mode) {
            SENTENCE_MODE -> {
                // 释义模式
                j0_2.i()
                val glossaryAdapter = adapter as GlossarySentenceAdapter
                val data = glossaryAdapter.items[position]
                glossaryAdapter.set(position, data.copy(isPlayingAudio = true))
            }
            else -> {
                // 俚语模式
                j0_2.i()
                val slangSentenceAdapter = adapter as SlangSentenceAdapter
                val data = slangSentenceAdapter.items[position]
                slangSentenceAdapter.set(position, data.copy(isPlayingAudio = true))
            }
        }
    }

    /**
     * Download start and start change nothing. The row only turns to playing in onPrepared or
     * onResume.
     */
    override fun onDownloadStart() {
    }

    override fun onStart() {
    }

    /**
     * Stopping is handled the same as cancelling in both modes and clears the row's flag.
     */
    override fun onStop() {
        when (mode) {
            SENTENCE_MODE -> {
                // 释义模式
                onCancel()
            }
            else -> {
                // 俚语模式
                onCancel()
            }
        }
    }

}
