/*
 * Shows one tab of corrected recordings as a paged list whose rows play their recordings: the
 * user's own when KEY_IS_MINE is set, or the other list. loadPage asks the shared
 * CorrectionsViewModel for pages, and its live data come back to showLoadStatus, which fills the
 * placeholder or the adapter. The tab's playing row, status and progress live in
 * currentReadingState, which the adapter reads to draw rows. onPlayClick plays a cached file or
 * downloads it first. A Handler then polls progress each second, and pausePlayback and onDone stop
 * it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.databinding.DialogAudioTrackBinding
import com.dorrinia.tantalk.databinding.FragmentCorrectedAmReadingBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectedRecordRefreshCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.LoadNumberPagesJob
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.core.base.BaseUtils
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.CorrectedSentence
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.TextColor
import com.tencent.bugly.crashreport.CrashReport

import app.media.AudioCache
import textspan.decodeLinkSpanData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import intents.IntentFactory
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioFailure
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioLoadSuccess
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioPreparing
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CorrectedAmReadingFragment : Fragment(), CorrectionsListener {

    /**
     * Created once, so onCreateView hands back the same root view on every call.
     */
    val binding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentCorrectedAmReadingBinding.inflate(layoutInflater)
    }

    /**
     * Shared with the activity, so both tabs see one view model; mineState/otherState and the two
     * page loaders keep them apart.
     */
    val viewModel: CorrectionsViewModel by activityViewModels()

    val handler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MyHandler {
            fetchProgress()
        }
    }
    /**
     * One player per fragment, released in onDestroy; every row of this tab plays through it.
     */
    val player = MediaPlayer()
    var playbackJob: Job? = null
    var popupWindow: PopupWindow? = null
    var audioTrackBinding: DialogAudioTrackBinding? = null

    private val placeHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        PlaceHolder(binding.placeHolder)
    }

    /**
     * The adapter gets the PlayingItem chosen by currentReadingState when it is first used, and
     * row callbacks come back to this fragment through CorrectedReadingsContext.
     */
    val adapter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        CorrectedAmReadingsAdapter().apply {
            playingItem = currentReadingState
            itemCallback = CorrectedReadingsContext(this@CorrectedAmReadingFragment, this)
        }
    }

    /**
     * Both a scroll to the end and a retry after a failure ask loadPage(false), which loads the
     * next page and does not reset.
     */
    private val content by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        CustomLoadMoreAdapter(
            getString(R.string.label_loading),
            getString(R.string.label_fail_to_load_please_try_again),
            getString(R.string.label_load_corrections_end_tips),
            true
        ).apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() = loadPage(false)
                override fun onFailRetry() = loadPage(false)
            })
        }
    }

    private val pagingAdapter: QuickAdapterHelper by lazy {
        QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(content).build()
    }

    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    private val isMorning by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        arguments?.getBoolean("KEY_IS_MINE") ?: false
    }

    /**
     * The state is chosen on each call, so every playback method below works on this tab's own
     * row, status and progress.
     */
    val currentReadingState: PlayingItem
        get() = if (isMorning) viewModel.mineState else viewModel.otherState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped before release, so no fetchProgress runs against a released
        // player.
        handler.removeCallbacksAndMessages(null)
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the view model's load job and pauses, so audio does not keep
        // playing in the background.
        cancelPlaybackJob()
        pausePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.apply {
            adapter = pagingAdapter.adapter
            setupRecyclerView(this)
        }

        player.apply {
            // Playback begins when the player reports that it is prepared; prepareAndPlay itself
            // never calls start.
            setOnPreparedListener {
                it.start()
            }
            setOnCompletionListener {
                onDone()
            }
        }

        with(viewModel) {
            // A reported error also halts loading and playback before the load status is shown.
            errorLiveDataView.observe(viewLifecycleOwner) {
                cancelPlaybackJob()
                pausePlayback()
                // the user's own corrections report their load status here
                if (isMorning && it is LoadStatus<*>) showLoadStatus(it, numberPageLoader)
            }
            resultLiveDataView.observe(viewLifecycleOwner) {
                // Only the other list takes this status, judged against its own
                // secondNumberPageLoader.
                if (!isMorning && it is LoadStatus<*>) showLoadStatus(it, secondNumberPageLoader)

            }

            downloadStatus.observe(viewLifecycleOwner) {
                // both tabs share the status; only the page on screen plays
                if (isResumed) onDownloadStatus(it)

            }
        }
    }

    private fun fetchProgress() {
        if (player.isPlaying) {
            // For example, 3000 ms of a 12000 ms track gives 0.25, and the row is then redrawn.
            currentReadingState.playingProgress = player.currentPosition.toFloat() / player.duration.toFloat()
            adapter.notifyItemChanged(currentReadingState.position)
            // Polling keeps going only while the player is playing; once it stops, no further tick
            // is posted and updates end by themselves. One tick a second, as the Explore rows.
            handler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    /**
     * Resets the current row to idle with zero progress, stopping the player and its ticks if it
     * is playing. It runs on completion, on a download failure and before another row starts.
     */
    override fun onDone() {
        cancelPlaybackJob()

        if (player.isPlaying) {
            player.stop()
            handler.removeCallbacksAndMessages(null)
        }

        currentReadingState.playingProgress = 0f
        currentReadingState.playStatus = PlaybackState.IDLE
        // The old row is redrawn before position becomes -1; otherwise the notify would miss it
        // and the row would keep showing its last status.
        adapter.notifyItemChanged(currentReadingState.position)
        currentReadingState.position = -1
    }

    private fun onDownloadStatus(status: Any?) {
        val state = currentReadingState
        when (status) {
            is AudioPreparing -> {
                // While the file downloads, the row shows LOADING, and onPlayClick ignores taps on
                // it in that state.
                state.playStatus = PlaybackState.LOADING
                adapter.notifyItemChanged(state.position)
            }
            is AudioLoadSuccess -> {
                // Passes true, as onPlayClick does for a file that is already cached.
                playbackJob = lifecycleScope.launch { playOrStart(true, status.audioUrl) }
            }
            is AudioFailure -> {
                onDone()
                // The row is reset first, then the file is deleted, so a later tap finds no cached
                // file and downloads it again.
                status.audioFile.delete()
            }
        }
    }

    /** Play button of a row: pauses the playing row, resumes a paused one, or loads another. */
    fun onPlayClick(position: Int) {
        val item = adapter.getItem(position) ?: return
        val state = currentReadingState
        if (state.position == position) {
            // Only a PAUSED row passes false to playOrStart; for example, an IDLE row passes true.
            when (state.playStatus) {
                PlaybackState.STARTED -> pausePlayback()
                PlaybackState.LOADING -> {}
                else -> playbackJob = lifecycleScope.launch { playOrStart(state.playStatus != PlaybackState.PAUSED, item.recordUrl) }
            }
            return
        }
        // Any other row is reset first, so the single shared state follows only the newly tapped
        // row.
        onDone()
        state.position = position
        val file = AudioCache.getRecordFile(item.recordUrl)
        // A cached file plays at once; otherwise the download reports back through downloadStatus
        // into onDownloadStatus.
        if (file.exists()) {
            playbackJob = lifecycleScope.launch { playOrStart(true, item.recordUrl) }
        } else {
            viewModel.downloadAudio(file, item.recordUrl)
        }
    }

    /** A row opens its recording's detail page. */
    fun onItemClick(item: CorrectedSentence) {
        startActivity(IntentFactory.newReadingDetailIntent(requireContext(), item.id))
    }

    /**
     * Cancels the view model's loadJob while it is still active; playbackJob is cancelled
     * separately in pausePlayback.
     */
    fun cancelPlaybackJob() {
        if (viewModel.loadJob?.isActive == true) {
            viewModel.loadJob?.cancel()
        }
    }

    /**
     * Sends a tick with no delay to begin polling; fetchProgress then reschedules itself while the
     * player plays.
     */
    internal fun postTick() {
        handler.sendEmptyMessage(0)
    }

    /**
     * Loads the cached file for audioUrl and prepares it off the main thread.
     */
    internal suspend fun prepareAndPlay(audioUrl: String) {
        val localFile = AudioCache.getRecordFile(audioUrl)
        // reset returns the player to its idle state, the only state in which MediaPlayer accepts
        // setDataSource, whatever it played before.
        player.reset()
        player.setDataSource(localFile.absolutePath)
        runCatching {
            // prepare blocks, so it runs on the IO dispatcher and the main thread stays free.
            withContext(Dispatchers.IO) { player.prepare() }
        }.onFailure {
            // Cancellation of the calling job is passed on, not reported as a playback failure.
            if (it is CancellationException) throw it
            // Either report the failure or print it, then log its stack trace
            if (!AppUtils.isAppDebug()) {
                // A failed prepare is only reported, not rethrown; the row goes back to idle.
                CrashReport.postCatchedException(it)
            } else {
                it.printStackTrace()
            }
            LogUtils.log(6, "Exception", it.stackTraceToString())
            currentReadingState.playStatus = PlaybackState.IDLE
            adapter.notifyItemChanged(currentReadingState.position)
        }
    }

    /**
     * Cancels any pending start, pauses a playing player and its ticks, and marks only a STARTED
     * row as PAUSED; LOADING and IDLE rows keep their status.
     */
    private fun pausePlayback() {
        playbackJob?.cancel()
        if (player.isPlaying) {
            player.pause()
            handler.removeCallbacksAndMessages(null)
        }

        if (currentReadingState.playStatus == PlaybackState.STARTED) {
            currentReadingState.playStatus = PlaybackState.PAUSED
            adapter.notifyItemChanged(currentReadingState.position)
        }
    }

    /** The user's own corrections and those sent to the user load from separate pagers. */
    fun loadPage(isReset: Boolean) {
        if (isMorning) {
            BaseUtils.launchInViewModelScope(viewModel, block = CorrectedRecordRefreshCoroutine(isReset, viewModel))
        } else {
            BaseUtils.launchInViewModelScope(viewModel) { LoadNumberPagesJob(isReset, viewModel)() }
        }
    }

    /**
     * Routes one load result either to the placeholder or to the list, depending on whether it
     * belongs to the first page.
     */
    fun showLoadStatus(status: LoadStatus<*>, pageLoader: NumberPageLoader<CorrectedSentence>) {
        when (status) {
            LoadStatus.Loading -> {
                placeHolder.setLoading(requireContext())
            }

            is LoadStatus.Failure -> {
                // A first-page failure fills the screen with a retry that reloads from the start.
                // A later failure becomes the trailing error row, whose retry asks for the next
                // page.
                if (pageLoader.isFirstPage) {
                    placeHolder.setFailure(requireContext()) {
                        loadPage(true)
                    }
                } else {
                    pagingAdapter.trailingLoadState = LoadState.Error(status.error)
                }
            }

            is LoadStatus.Success -> {
                // An empty adapter is handled like a first page, so its rows are replaced rather
                // than appended.
                if (pageLoader.isFirstPage || adapter.items.isEmpty()) {
                    if (pageLoader.isEmpty()) {
                        val title = if (isMorning) {
                            getString(R.string.label_morning_reading_has_not_been_corrected_tips)
                        } else {
                            getString(R.string.label_it_has_not_been_corrected_tips)
                        }
                        val subtitle = if (isMorning) {
                            getString(R.string.label_correct_tips).decodeLinkSpanData(
                                listOf(
                                    Decorate(getString(R.string.label_correct_tips), false, true, textColor = context?.let {
                                            TextColor.IntColor(ContextCompat.getColor(it, R.color.on_surface_variant))
                                        }, clickListener = {

                                        })
                                )
                            )
                        } else {
                            getString(R.string.label_corrected_tips).decodeLinkSpanData(
                                listOf(
                                    Decorate(getString(R.string.label_corrected_tips), false, true, textColor = context?.let {
                                            TextColor.IntColor(ContextCompat.getColor(it, R.color.on_surface_variant))
                                        }, clickListener = {

                                        })
                                )
                            )
                        }
                        context?.let {
                            placeHolder.setLoadEmpty(
                                context = it,
                                hint = title,
                                secondHint = subtitle
                            )
                        }
                    } else {
                        placeHolder.hide()
                        binding.list.isVisible = true
                        // submitList replaces the rows, and isLastPage tells the trailing row
                        // whether the end of the list has been reached.
                        adapter.submitList(pageLoader.pagingData)
                        pagingAdapter.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)
                    }
                } else {
                    // Later pages go through addAll instead of replacing the list.
                    adapter.addAll(pageLoader.pagingData)
                    pagingAdapter.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)
                }
            }
        }
    }
}
