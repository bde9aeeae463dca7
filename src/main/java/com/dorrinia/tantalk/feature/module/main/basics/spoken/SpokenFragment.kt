/*
 * Shows a paged list of spoken-practice scenes, each as a header row followed by its sentence
 * rows, and puts recording scores into those rows. onViewCreated registers this fragment's tag in
 * the activity-scoped SpokenViewModel and starts the first load, then connects view-model LiveData
 * to the list. Scene lists are flattened and submitted to spokenAdapter. Scores replace the
 * matching sentence row, and upload progress and failures are handled by SpokenFragmentCallback.
 * Leaving the screen stops the shared audio player and cancels the view model's playback job.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.media.AudioPlayer
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.FragmentSpokenBinding
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.SpokenScene
import com.dorrinia.tantalk.model.UploadRecordingResult
import app.ui.adapter.ConcatLoadMoreHelper
import app.paging.LoadCompleteState
import app.paging.LoadStateError
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.PlaceHolder

class SpokenFragment : Fragment() {
    // The binding, placeholder, adapter, list and tag come from SpokenLazyInitializer (0, 2, 3, 5, 6).
    val binding by lazy {
        SpokenLazyInitializer(this, 0)() as FragmentSpokenBinding
    }

    /**
     * Scoped to the activity, so SpokenSettingDialogFragment, which also uses activityViewModels,
     * gets this same instance and its per-tag maps.
     */
    val viewModel: SpokenViewModel by activityViewModels()

    val loadingIndicatorLazy = lazy {
        SpokenLazyInitializer(this, 2)() as PlaceHolder
    }

    /**
     * Stops the sound now playing and cancels the job started by playSentence, so that job cannot
     * start more audio after the fragment pauses.
     */
    fun stopPlayback() {
        AudioPlayerManager.stop()
        viewModel.stopPlayback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }



    companion object {
        /** Header and sentence rows of the scenes, in order (SpokenFragmentCallback fills the list with them). */
        @JvmName("flattenSceneRows") // the private extension below has the same JVM signature
        fun flattenScenes(scenes: List<SpokenScene>): List<SpokenItem> = scenes.flattenScenes().filterIsInstance<SpokenItem>()

        @Suppress("UNCHECKED_CAST")
        private fun List<SpokenScene>.flattenScenes(): List<Any> {
            // A header is added for every scene, even one with no sentences. For example, scene A
            // with two sentences and scene B with none give Header(A, 2), Sentence, Sentence,
            // Header(B, 0).
            val result = mutableListOf<Any>()
            this.forEach { scene ->
                result.add(HeaderItem(scene.vocabulary, scene.spokenSentenceList.size))
                if (scene.spokenSentenceList.isNotEmpty()) {
                    val sentences = scene.spokenSentenceList.map {
                        // Writes the scene id into the sentence objects themselves, not into
                        // copies, so the scenes held in the view model carry it as well.
                        it.vocabularyId = scene.vocabularyId
                        SentenceItem(it)
                    } as List<Any>
                    result.addAll(sentences)
                }
            }
            return result
        }
    }

    val spokenAdapter by lazy { SpokenLazyInitializer(this, 3)() as SpokenAdapter }
    val adapterHolder by lazy {
        listOf(
            spokenAdapter,
        )
    }
    val spokenTag by lazy {
        SpokenLazyInitializer(this, 6)() as String
    }

    val recyclerHolder by lazy {
        // Reads the page loader when first used, which is in onViewCreated after setupPage, so the
        // lookup finds an entry.
        // The footer loads the next page of this tag (AdapterCallback kind 13).
        SpokenLazyInitializer(this, 5)() as ConcatLoadMoreHelper
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status entry must exist before the observer below is attached, or the ?. lookup
        // attaches nothing. Both maps must hold the tag before loading starts.
        viewModel.setupStatus(spokenTag)
        viewModel.setupPage(spokenTag)
        viewModel.loadSpokenPages(spokenTag, false)
        binding.rvScene.layoutManager = LinearLayoutManager(requireContext())
        // This is the first read of recyclerHolder, which is why it comes after setupPage.
        binding.rvScene.adapter = recyclerHolder.adapter
        // Loading, first-page failure with retry, and each page's rows (SpokenFragmentCallback kind 0).
        viewModel.statusByTag[spokenTag]?.observe(viewLifecycleOwner, SpokenFragmentCallback(this, 0)::invoke)
        // Each emission replaces the whole adapter list, with the same rows that flattenScenes(it)
        // returns.
        viewModel.sceneLiveData.observe(viewLifecycleOwner) {
            spokenAdapter.submitList(it.flattenScenes().filterIsInstance<SpokenItem>())
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner, SpokenFragmentCallback(this, 3)::invoke)
        // Always passes false, so scores arriving here only rewrite the row and never start
        // playback.
        viewModel.scoreLiveData.observe(viewLifecycleOwner) {
            updateSentenceScore(it, false)
        }
        // The uploaded sentence waits for its score; a failed upload clears the wait (kinds 1 and 2).
        viewModel.uploadingSentenceId.observe(viewLifecycleOwner, SpokenFragmentCallback(this, 1)::invoke)
        viewModel.failedSentenceId.observe(viewLifecycleOwner, SpokenFragmentCallback(this, 2)::invoke)
    }

    /**
     * Assigning the current status back to its LiveData sends it again to the active observers. If
     * the tag has no entry, nothing happens.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (viewModel.statusByTag[spokenTag] as? MutableLiveData<LoadStatus<Unit>>)?.value =
            viewModel.statusByTag[spokenTag]?.value
    }

    /**
     * Finds the sentence row by id and returns if there is none. If that row is focused and
     * showDialog is true, it plays result.input with SpokenResultCallback. Otherwise it swaps the
     * row for a copy that carries the score and clears the playing and loading flags. For example,
     * a result for focused row 3 with showDialog true plays, and the same result with false only
     * updates row 3.
     */
    fun updateSentenceScore(
        result: UploadRecordingResult,
        showDialog: Boolean,
    ) {
        val item = spokenAdapter.findSentenceById(result.sentenceId) ?: return
        val position = spokenAdapter.items.indexOf(item)
        if (position == spokenAdapter.focusedPosition && showDialog) {
            // If the host is not an AppCompatActivity, the method returns here, so the row is
            // neither played nor updated.
            val activity = activity as? AppCompatActivity ?: return
            viewModel.playSentence(
                activity,
                result.input,
                result.input,
                // The score shows while the recording plays; the evaluation sound follows.
                SpokenResultCallback(this, result, position)
            )
        } else {
            spokenAdapter.findSentenceById(result.sentenceId)?.let {
                // The copy keeps every other field of the sentence, and set replaces only the row
                // at this position.
                spokenAdapter.set(position,
                    SentenceItem.create(
                        it.spokenSentence.copy(
                            scoreInfo = result.scoreInfo,
                            isPlayingAudio = false,
                            isLoadingScore = false
                        )
                    )
                )
            }
        }
    }
}
