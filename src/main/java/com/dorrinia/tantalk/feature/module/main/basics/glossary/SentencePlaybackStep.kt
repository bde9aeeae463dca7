/*
 * Tracks audio playback for a single list row and writes the playback state back into the list
 * that owns the row. modeId picks the host. Modes 0 and 1 are sentence adapters whose
 * isPlayingAudio flag is cleared when playback ends. Modes 2 to 4 are record fragments, and all
 * other modes use a voice adapter. For the last two groups, prState goes to LOADING on download
 * start, to START once prepared, and to END when the row is cancelled, completes, stops or errors.
 * Completion, stop and error all reach the end state by calling onCancel.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import app.media.AudioPlayer
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangSentenceAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.AllRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.MyRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.ThumbsUpRecordFragment
import com.dorrinia.tantalk.feature.module.main.voicelist.Voice
import com.dorrinia.tantalk.feature.module.main.voicelist.VoiceAdapter
import com.dorrinia.tantalk.model.SentenceRecord
import app.collections.j0_2

/**
 * index is the row position captured when playback began, and every callback rewrites only that
 * row.
 */
class SentencePlaybackStep(
    val host: Any,
    val index: Int,
    val modeId: Int
) : AudioPlayer {

    /**
     * Sentence modes 0 and 1 only call j0_2.i() here, and their row is not changed until onCancel.
     */
    override fun onDownloadStart() {
        when (modeId) {
            0 -> {
                j0_2.i()
            }
            1 -> {
                j0_2.i()
            }
            2 -> {
                j0_2.i()
                val fragment = host as AllRecordFragment
                val records = fragment.adapter.items
                // getOrNull skips the update when index is past the end of the list, for example
                // after the list has been reloaded with fewer records.
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.LOADING
                    // The stored record is replaced with a modified copy instead of being mutated
                    // in place.
                    fragment.adapter[index] = copy
                }
            }
            3 -> {
                j0_2.i()
                val fragment = host as MyRecordFragment
                val records = fragment.adapter.items
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.LOADING
                    fragment.adapter[index] = copy
                }
            }
            4 -> {
                j0_2.i()
                val fragment = host as ThumbsUpRecordFragment
                val records = fragment.adapter.items
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.LOADING
                    fragment.adapter[index] = copy
                }
            }
            else -> {
                j0_2.i()
                val adapter = host as VoiceAdapter
                val voices = adapter.items
                // Unlike the record modes, the voice list is indexed directly, so an out-of-range
                // index throws.
                adapter.set(index, voices[index].copy(prState = PlayState.LOADING))
            }
        }
    }

    /**
     * Moves the row from LOADING to START in the record and voice modes, using the same
     * copy-and-replace step as onDownloadStart.
     */
    override fun onPrepared() {
        when (modeId) {
            // Sentence lists need no start update because their isPlaying flag is cleared only in
            // onCancel.
            0, 1 -> {
                Unit
            }
            2 -> {
                val fragment = host as AllRecordFragment
                val records = fragment.adapter.items
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.START
                    fragment.adapter[index] = copy
                }
            }
            3 -> {
                val fragment = host as MyRecordFragment
                val records = fragment.adapter.items
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.START
                    fragment.adapter[index] = copy
                }
            }
            4 -> {
                val fragment = host as ThumbsUpRecordFragment
                val records = fragment.adapter.items
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.START
                    fragment.adapter[index] = copy
                }
            }
            else -> {
                val adapter = host as VoiceAdapter
                val voices = adapter.items
                adapter.set(index, voices[index].copy(prState = PlayState.START))
            }
        }
    }

    /**
     * Every mode treats a tick as playback ending and delegates to onCancel.
     */
    override fun onCompletion() {
        when (modeId) {
            0 -> {
                onCancel()
            }
            1 -> {
                onCancel()
            }
            2 -> {
                onCancel()
            }
            3 -> {
                onCancel()
            }
            4 -> {
                onCancel()
            }
            else -> {
                onCancel()
            }
        }
    }

    /**
     * Every ending path goes through this method, so a change to the end-of-playback row update
     * belongs here.
     */
    override fun onCancel() {
        when (modeId) {
            0 -> {
                val adapter = host as GlossarySentenceAdapter
                val sentences = adapter.items
                // Only the flag is cleared, and the copy replaces the sentence at the same
                // position.
                adapter.set(index, sentences[index].copy(isPlayingAudio = false))
            }
            1 -> {
                val adapter = host as SlangSentenceAdapter
                val sentences = adapter.items
                adapter.set(index, sentences[index].copy(isPlayingAudio = false))
            }
            2 -> {
                val fragment = host as AllRecordFragment
                val records = fragment.adapter.items
                // A missing row is skipped, the same as in the loading and start updates.
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.END
                    fragment.adapter[index] = copy
                }
            }
            3 -> {
                val fragment = host as MyRecordFragment
                val records = fragment.adapter.items
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.END
                    fragment.adapter[index] = copy
                }
            }
            4 -> {
                val fragment = host as ThumbsUpRecordFragment
                val records = fragment.adapter.items
                val record = records.getOrNull(index)
                if (record != null) {
                    val copy = record.copy()
                    copy.prState = PlayState.END
                    fragment.adapter[index] = copy
                }
            }
            else -> {
                val adapter = host as VoiceAdapter
                val voices = adapter.items
                // Direct indexing again, so this throws if the voice list has shrunk below index.
                adapter.set(index, voices[index].copy(prState = PlayState.END))
            }
        }
    }

    /**
     * Every mode resets the row and returns false.
     */
    override fun onError(): Boolean = when (modeId) {
        0 -> {
            onCancel()
            false
        }
        1 -> {
            onCancel()
            false
        }
        2 -> {
            onCancel()
            false
        }
        3 -> {
            onCancel()
            false
        }
        4 -> {
            onCancel()
            false
        }
        else -> {
            onCancel()
            false
        }
    }

    /**
     * No row change is made when playback starts, because the start state is already set in
     * onPrepared.
     */
    override fun onStart() {
    }

    /**
     * Treats a stop the same as a cancel, so the row leaves its playing state.
     */
    override fun onStop() {
        when (modeId) {
            0 -> {
                onCancel()
            }
            1 -> {
                onCancel()
            }
            2 -> {
                onCancel()
            }
            3 -> {
                onCancel()
            }
            4 -> {
                onCancel()
            }
            else -> {
                onCancel()
            }
        }
    }

    /**
     * A pause keeps the row's current state, since no mode changes it here.
     */
    override fun onPause() {
    }
}
