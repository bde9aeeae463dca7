/*
 * Shows a paged list of corrected sentences, either the user's own or other people's depending on
 * a fragment argument, and plays each sentence's recording from a local audio cache. Paging
 * results arrive through the shared view model's loadState and go either to a full-screen
 * placeholder (first page) or to a trailing load-more row (later pages). Audio runs in stages: an
 * audioState success records the row and asks the view model to download the file, and audioReady
 * then prepares the MediaPlayer, whose prepared listener starts it. The active row's position,
 * state and progress live in the view model's per-tab item, and each change to them is followed by
 * notifyItemChanged on that position so the row redraws.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.core.extension.ClickableText
import com.dorrinia.tantalk.core.extension.addItemDecoration
import com.dorrinia.tantalk.databinding.FragmentCorrectedScentenceBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.PlaybackController
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.PlaceHolder
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import app.collections.o0_2

/**
 * Implements PlaybackController, so stopPlayback can be triggered from outside as well as from
 * this fragment's own lifecycle.
 */
class CorrectedSentenceFragment : Fragment(), PlaybackController {
    private val binding by lazy {
        FragmentCorrectedScentenceBinding.inflate(layoutInflater)
    }

    private val viewModel by activityViewModels<CorrectionsViewModel>()

    private val handler by lazy {
        // Runs on the main looper. Message 0 is sent when playback starts, and all messages are
        // cleared on completion, pause, stop, load and destroy.
        PlaybackHandler(this, Looper.getMainLooper())
    }
    /**
     * Created with the fragment and released only in onDestroy. Each new recording reuses it after
     * a reset.
     */
    private val player = MediaPlayer()

    private val placeHolder by lazy {
        PlaceHolder(binding.placeHolder)
    }

    private val contentAdapter by lazy {
        CorrectedSentenceAdapter().apply {
            playingItem = activeState
            // Both click paths get separate listener objects that hold the fragment and this
            // adapter.
            onItemClickListener = SentenceClickListener(this@CorrectedSentenceFragment, this)
            onSentenceClickListener = SentenceClickListener(this@CorrectedSentenceFragment, this)
        }
    }

    private val loadMoreAdapter by lazy {
        CustomLoadMoreAdapter(
                getString(R.string.label_loading),
                getString(R.string.label_fail_to_load_please_try_again),
                getString(R.string.label_load_corrections_end_tips),
                true
        ).apply {
            // Load-more and retry callbacks are separate listener objects holding the fragment.
            setLoadMoreCallbacks(LoadMoreListener(this@CorrectedSentenceFragment), LoadRetryListener(this@CorrectedSentenceFragment))
        }
    }

    private val concatAdapter by lazy {
        // Places the load-more row after the sentence rows. Assigning trailingLoadState later
        // changes only that row.
        QuickAdapterHelper.Builder(contentAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build()
    }

    /**
     * A missing argument counts as false, so the fragment then shows other people's corrections.
     */
    private val isMine by lazy { arguments?.getBoolean("KEY_IS_MINE") ?: false }

    // Mine and others' corrections keep separate playback state in the shared view model
    private val activeState get() = if (isMine) viewModel.myPlayingItem else viewModel.othersPlayingItem

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCorrectedSentence.run {
            adapter = concatAdapter.e
            addItemDecoration()
        }

        // prepare() in playRecord is synchronous, so this runs right after it. Playback restarts
        // from progress 0, and the handler is started.
        player.setOnPreparedListener {
            it.start()
            with(activeState) {
                updateState(PlaybackState.STARTED)
                progress = 0f
                contentAdapter.notifyItemChanged(position)
                handler.sendEmptyMessage(0)
            }
        }
        // On completion the row shows COMPLETED but keeps its position, so the same row stays
        // marked as active.
        player.setOnCompletionListener {
            with(activeState) {
                updateState(PlaybackState.COMPLETED)
                progress = 0f
                contentAdapter.notifyItemChanged(position)
                handler.removeCallbacksAndMessages(null)
            }
        }

        viewModel.run {
            loadState.observe(viewLifecycleOwner) { (loadState, pageLoader) ->
                updateLoadState(loadState, pageLoader)
            }

            // Each event pairs a load status with the row index it refers to.
            audioState.observe(viewLifecycleOwner) { (status, index) ->
                val state = activeState
                when (status) {
                    LoadStatus.Loading -> {
                        state.updateState(PlaybackState.LOADING)
                        handler.removeCallbacksAndMessages(null)
                        contentAdapter.notifyItemChanged(index)
                    }

                    is LoadStatus.Success -> {
                        // A non-negative position means another row was active. For example, with
                        // position 2 and index 5, row 2 is reset to IDLE at progress 0 and
                        // redrawn, and position then becomes 5.
                        if (state.position >= 0) {
                            state.updateState(PlaybackState.IDLE)
                            state.progress = 0f
                            contentAdapter.notifyItemChanged(state.position)
                        }
                        state.position = index
                        // The download is requested only while the fragment is attached to a
                        // context.
                        context?.let {
                            downloadRecord(contentAdapter.items[index].recordUrl)
                        }
                    }

                    is LoadStatus.Failure -> {
                        if (state.position >= 0) {
                            state.updateState(PlaybackState.IDLE)
                            state.progress = 0f
                            contentAdapter.notifyItemChanged(state.position)
                        }
                        // -1 means no row is active. Later stop and pause calls rely on this
                        // value.
                        state.position = -1
                    }

                    else -> {}
                }
            }

            audioReady.observe(viewLifecycleOwner) { recordUrl ->
                val state = activeState
                // The row is marked STARTED before prepare. The prepared listener sets it again
                // and resets the progress.
                state.updateState(PlaybackState.STARTED)
                contentAdapter.notifyItemChanged(state.position)
                playRecord(recordUrl)
            }
        }
    }

    private fun updateLoadState(status: LoadStatus, pageLoader: NumberPageLoader) {
        when (status) {
            LoadStatus.Loading -> {
                placeHolder.setLoading(requireContext())
            }

            is LoadStatus.Failure -> {
                // A first-page failure replaces the list with a retry placeholder. Later failures
                // show an error only on the load-more row, so rows already loaded stay visible.
                if (pageLoader.isFirstPage) {
                    placeHolder.setLoadFailed(requireContext(), ErrorRetryListener(this))
                } else {
                    concatAdapter.trailingLoadState = LoadState.Error(status.error)
                }
            }

            is LoadStatus.Success -> if (pageLoader.isFirstPage || contentAdapter.items.isEmpty()) {
                // An empty result shows a placeholder whose message and underlined clickable text
                // depend on isMine.
                if (pageLoader.isEmpty) {
                    val tips = if (isMine) {
                        getString(R.string.label_morning_reading_has_not_been_corrected_tips)
                    } else {
                        getString(R.string.label_it_has_not_been_corrected_tips)
                    }

                    val clickable = if (isMine) {
                        o0_2.f(getString(R.string.label_correct_tips),
                                ClickableText(getString(R.string.label_correct_tips),
                                        R.color.on_surface_variant, isBold = false,
                                        isUnderline = true, click = CorrectTipsClickListener(this)))
                    } else {
                        o0_2.f(getString(R.string.label_corrected_tips),
                                ClickableText(getString(R.string.label_corrected_tips),
                                        R.color.on_surface_variant, isBold = false,
                                        isUnderline = true, click = CorrectedTipsClickListener(this))
                        )
                    }
                    // Skipped if the fragment has already detached when the result arrives.
                    context?.let { placeHolder.setLoadEmpty(it, tips, clickable) }
                } else {
                    placeHolder.hide()
                    binding.rvCorrectedSentence.visibility = View.VISIBLE
                    contentAdapter.submitList(pageLoader.pagingData)
                    // isLastPage tells the load-more row whether more pages can be requested.
                    concatAdapter.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)
                }
            } else {
                contentAdapter.addAll(pageLoader.pagingData)
                concatAdapter.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)
            }

            else -> {}
        }
    }

    /**
     * The cache file is named after the URL's last path segment: ".../x/a.mp3" maps to
     * cache/audio/a.mp3. URLs ending in the same segment share one file, and a URL with no path
     * segment throws here.
     */
    private fun downloadRecord(recordUrl: String) {
        val audioFileDir = File("${BaseApplication.instance.cacheDir.absolutePath}${File.separator}audio")
        if (!audioFileDir.exists()) audioFileDir.mkdirs()
        viewModel.downloadAudio(audioFileDir.resolve(Uri.parse(recordUrl).lastPathSegment!!), recordUrl)
    }

    /**
     * Must resolve the same path as downloadRecord and hasCachedRecord, or it would play a file
     * that was never written.
     */
    private fun playRecord(recordUrl: String) {
        val audioFileDir = File("${BaseApplication.instance.cacheDir.absolutePath}${File.separator}audio")
        if (!audioFileDir.exists()) audioFileDir.mkdirs()
        val file = audioFileDir.resolve(Uri.parse(recordUrl).lastPathSegment!!)
        o1.a.m(file.absolutePath)
        // reset() clears any earlier data source, because setDataSource cannot be called on a
        // player that already has one.
        player.reset()
        player.setDataSource(file.absolutePath)
        // prepare() runs synchronously here, and the prepared listener then starts playback. A
        // failure is reported or printed and logged rather than thrown, and the row is returned
        // to idle.
        runCatching { player.prepare() }.exceptionOrNull()?.apply {
            // Release builds report the exception to Bugly, and debug builds print the stack
            // trace. Both log it.
            if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) CrashReport.postCatchedException(this) else printStackTrace()
            com.blankj.utilcode.util.LogUtils.log(6, "Exception", stackTraceToString())
            activeState.run {
                progress = 0f
                updateState(PlaybackState.IDLE)
                contentAdapter.notifyItemChanged(position)
                // The old row is redrawn before its position is cleared to -1, so the right row
                // returns to idle.
                position = -1
            }
        }
    }

    /**
     * Cancels any download first, so a finishing download cannot start playback after the stop.
     */
    override fun stopPlayback() {
        cancelPendingJob()
        // stop() is called only while playing. The state is still reset afterwards, which also
        // clears a row that was LOADING or COMPLETED.
        if (player.isPlaying) {
            player.stop()
            handler.removeCallbacksAndMessages(null)
        }
        activeState.run {
            progress = 0f
            updateState(PlaybackState.IDLE)
            contentAdapter.notifyItemChanged(position)
            position = -1
        }
    }

    fun pausePlayback() {
        if (player.isPlaying) {
            player.pause()
            handler.removeCallbacksAndMessages(null)
        }
        // Only a STARTED row becomes PAUSED. A LOADING or COMPLETED row is left as it is.
        if (activeState.state == PlaybackState.STARTED) {
            activeState.updateState(PlaybackState.PAUSED)
            contentAdapter.notifyItemChanged(activeState.position)
        }
    }

    fun cancelPendingJob() {
        // Only an active job is cancelled. A finished or missing job is ignored.
        if (viewModel.downloadJob?.isActive == true) {
            viewModel.downloadJob?.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // The download is cancelled before pausing, so audio does not start while the fragment is
        // in the background.
        cancelPendingJob()
        pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // The player is not usable after release(), which is why it is released only when the
        // fragment itself is destroyed.
        player.release()
    }

    companion object {
        /**
         * Checks the same cache path that downloads write to. Creating the audio directory is a
         * side effect of the check.
         */
        fun hasCachedRecord(recordUrl: String): Boolean {
            val audioFileDir = File("${BaseApplication.instance.cacheDir.absolutePath}${File.separator}audio")
            if (!audioFileDir.exists()) audioFileDir.mkdirs()
            val audioFile = audioFileDir.resolve(Uri.parse(recordUrl).lastPathSegment!!)
            return audioFile.exists()
        }
    }
}
