/*
 * Shows a paged list of reading records under a tips header, plays a record's audio from a local
 * cache, and keeps the playing row's state in sync. The header, the record rows and a load-more
 * footer are combined in one concat adapter, and paging runs through LoadIdPagesJob on the shared
 * view model. Playback state (row position, progress, status) lives in viewModel.exploreState, and
 * each change to it here is followed by notifyItemChanged on that row. Audio files sit in the
 * app's audio directory, named by the URL's last path segment, and one MediaPlayer plays them
 * while a main-looper handler drives progress ticks.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import app.ui.adapter.ConcatLoadMoreHelper
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreCompletionListener
import com.dorrinia.tantalk.databinding.FragmentExploreMrrsBinding
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.MorningReadingRecord
import com.dorrinia.tantalk.model.PlaceHolder
import com.tencent.bugly.crashreport.CrashReport
import pathutil.PathValidator
import app.aicall.TaggedHandler
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.LoadIdPagesJob
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExploreMrrsFragment : Fragment(), CorrectionsListener {
        /**
         * Inflated on first use with the fragment's layoutInflater; onCreateView is the first
         * caller, and the same binding object is kept for the fragment's life rather than rebuilt
         * for each view.
         */
        private val bindingLazy = lazy { FragmentExploreMrrsBinding.inflate(layoutInflater) }
        val binding: FragmentExploreMrrsBinding
                get() = bindingLazy.value

        /**
         * Scoped to the activity, so its exploreState, loadJob and LiveData are shared with
         * anything else that uses the same activity view model, and they outlive this fragment's
         * view.
         */
        val viewModel: CorrectionsViewModel by activityViewModels()
        val placeHolderLazy = lazy { PlaceHolder(binding.placeHolder) }
        private val contentAdapterLazy = lazy {
                ExploreMrrsAdapter()
                        .apply {
                                // The adapter is handed viewModel.exploreState, which is the state
                                // this fragment changes before each notifyItemChanged.
                                playingItem = viewModel.exploreState
                                primaryListener = AdapterListener(this, this@ExploreMrrsFragment)
                                secondaryListener = AdapterListener(this@ExploreMrrsFragment, this)
                        }
        }
        val contentAdapter: ExploreMrrsAdapter
                get() = contentAdapterLazy.value
        /** The list's adapter, as the status handler names it. */
        val adapter: ExploreMrrsAdapter
                get() = contentAdapter

        val loadMoreAdapterLazy = lazy {
                // Footer with the loading, failure and end texts; a retry goes to
                // LoadMoreRetryListener and the end case goes to LoadMoreEndListener, and both
                // hold this fragment.
                CustomLoadMoreAdapter(
                                getString(R.string.label_loading),
                                getString(R.string.label_fail_to_load_please_try_again),
                                getString(R.string.label_load_corrections_end_tips),
                                true
                        )
                        .apply {
                                setOnRetryListener(
                                        LoadMoreRetryListener(this@ExploreMrrsFragment),
                                        LoadMoreEndListener(this@ExploreMrrsFragment)
                                )
                        }
        }
        val concatAdapterLazy: Lazy<ConcatLoadMoreHelper> =
                lazy {
                        // First read in onViewCreated; the tips header is added in the same apply,
                        // so it exists before the RecyclerView gets its adapter.
                        ConcatLoadMoreHelper(
                                contentAdapter,
                                loadMoreAdapterLazy.value,
                                ConcatAdapter.Config.DEFAULT
                        )
                                .apply { addHeader(ExploreMrrsTipsAdapter()) }
                }
        val concatAdapter: ConcatLoadMoreHelper
                get() = concatAdapterLazy.value
        /**
         * One player serves the fragment's whole life: it is created with the instance, reused for
         * each record through reset in playRecord, and released only in onDestroy.
         */
        val mediaPlayer = MediaPlayer()

        /** The coroutine that plays a downloaded record. */
        var coroutineJob: kotlinx.coroutines.Job? = null

        /**
         * Main-looper handler for progress ticks, created lazily; stopProgressUpdates and
         * onDestroy both empty it.
         */
        val handlerLazy = lazy { TaggedHandler(this, Looper.getMainLooper(), 3) }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
                // Registered here and unregistered in onDestroyView, so each view creation is
                // paired with one removal; EventBus throws if the same subscriber is registered
                // twice.
                EventBus.getDefault().register(this)

                return binding.root
        }

        override fun onDestroy() {
                super.onDestroy()
                // Pending ticks are dropped before the player is released, so no queued message
                // runs after release.
                handlerLazy.value.removeCallbacksAndMessages(null)
                mediaPlayer.release()
        }

        override fun onDestroyView() {
                super.onDestroyView()
                EventBus.getDefault().unregister(this)
        }

        /**
         * Delivered on the main thread, because the adapter and the playback state are changed
         * directly here.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(event: MessageEvent) {
                when (event.type) {
                        is MessageType.UpdateRecord -> {
                                val recordId = event.getString("KEY_RECORD_ID")
                                val updateType =
                                        BundleCompat.getSerializable(
                                                event.bundle,
                                                "KEY_UPDATE_TYPE",
                                                MessageType.UpdateRecord.UpdateType::class.java
                                        )

                                when (updateType) {
                                        MessageType.UpdateRecord.UpdateType.SUBMIT_CORRECTION -> {
                                                // Matches on the record id and casts every item to
                                                // MorningReadingRecord; an id that is not in the
                                                // list gives idx -1.
                                                val idx =
                                                        contentAdapter.items.indexOfFirst { item ->
                                                                (item as MorningReadingRecord).id ==
                                                                        recordId
                                                        }

                                                val item =
                                                        contentAdapter.getItem(idx)
                                                                as MorningReadingRecord?
                                                if (item != null) {
                                                        // Example: with the player on row 3, removing row 3
                                                        // resets the state to position -1, removing row 1
                                                        // moves it to row 2 below, and removing row 5 leaves
                                                        // it at 3.
                                                        if (idx == viewModel.exploreState.position) {
                                                                val playingItem = viewModel.exploreState
                                                                playingItem.position = -1
                                                                playingItem.playingProgress = 0f
                                                                playingItem.playStatus = PlaybackState.IDLE
                                                        }

                                                        // Removal shifts the later rows up; a playing
                                                        // position that points past the removed row moves
                                                        // up by one.
                                                        if (idx < viewModel.exploreState.position) {
                                                                viewModel.exploreState.position -= 1
                                                        }
                                                        contentAdapter.remove(item)
                                                }
                                        }
                                        else -> {}
                                }
                        }
                        else -> {}
                }
        }

        override fun onPause() {
                super.onPause()

                // Leaving the screen cancels the view model's active job and then pauses, so the
                // row ends up PAUSED rather than IDLE.
                cancelPendingPlayJob()
                pausePlayback()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                with(binding) {
                        with(rvExploreMrrs) {
                                // The tips header is added once, when the concat adapter is
                                // created, so it sits above the records from the first layout.
                                // The RecyclerView gets mainAdapter, which holds the header,
                                // content and load-more adapters.
                                adapter = concatAdapter.adapter
                                setupRecyclerView(this)
                        }
                }

                mediaPlayer.apply {
                        // Listeners are set each time a view is created; the player outlives the
                        // view, so a new view replaces the old listeners with ones bound to the
                        // same fragment.
                        setOnPreparedListener(ExplorePreparedListener(this@ExploreMrrsFragment, 0))
                        setOnCompletionListener(ExploreCompletionListener(this@ExploreMrrsFragment, 0))
                }

                // Both LiveData feed ExploreStatusHandler, with 1 for the view state and 0 for the
                // download status, and both stop with the view's lifecycle.
                viewModel.stateLiveDataView.observe(
                        viewLifecycleOwner,
                        FunctionObserverAdapter(ExploreStatusHandler(this, 1), 22)
                )
                viewModel.downloadStatus.observe(
                        viewLifecycleOwner,
                        FunctionObserverAdapter(ExploreStatusHandler(this, 0), 22)
                )
        }

        fun cancelPendingPlayJob() {
                // Cancels viewModel.loadJob only while it is active; a null or finished job is
                // left alone.
                if (viewModel.loadJob != null && viewModel.loadJob?.isActive == true) {
                        viewModel.loadJob?.cancel()
                }
        }

        fun pausePlayback() {
                // Ticks stop only if audio was actually playing. The status then moves from
                // STARTED to PAUSED and the row redraws, and any other status stays unchanged.
                if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        stopProgressUpdates()
                }

                if (viewModel.exploreState.playStatus == PlaybackState.STARTED) {
                        viewModel.exploreState.playStatus = PlaybackState.PAUSED
                        contentAdapter.notifyItemChanged(viewModel.exploreState.position)
                }
        }

        override fun onDone() {
                // Unlike pausePlayback, this stops the player and resets the state to IDLE with
                // zero progress.
                cancelPendingPlayJob()

                if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                        stopProgressUpdates()
                }

                val playingItem = viewModel.exploreState
                playingItem.playingProgress = 0f
                playingItem.playStatus = PlaybackState.IDLE
                // The old row is redrawn before position is set to -1; swapping those steps would
                // notify position -1 and leave the old row drawn in its previous state.
                contentAdapter.notifyItemChanged(viewModel.exploreState.position)

                playingItem.position = -1
        }

        /**
         * Makes sure the audio directory exists, then asks the view model to download into the
         * checked file. A URL whose name resolves outside that directory, or to the directory
         * itself, starts no download.
         */
        fun requestRecordDownload(recordUrl: String) {
                val model = viewModel
                val dirFilePath =
                        BaseApplication.instance.filesDir.path + File.separator + "audio"
                val dirFile = File(dirFilePath)
                if (dirFile.exists().not()) {
                        dirFile.mkdirs()
                }

                val targetFile = resolveRecordFile(dirFile, recordUrl) ?: return
                model.downloadAudio(targetFile, recordUrl)
        }

        fun playRecord(recordUrl: String) {
                val dirFilePath =
                        BaseApplication.instance.filesDir.path + File.separator + "audio"
                val dirFile = File(dirFilePath)
                if (dirFile.exists().not()) {
                        dirFile.mkdirs()
                }

                // A URL without a path segment makes !! throw here.
                val mrrsRecord = Uri.parse(recordUrl).lastPathSegment!!
                val targetFile = dirFile.resolve(mrrsRecord)
                PathValidator.validate(targetFile.absolutePath)

                // reset puts the player back in its idle state, so a new data source can be set
                // even after an earlier record was prepared or played.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(targetFile.absolutePath)
                // prepare runs synchronously on the calling thread. A failure is reported and
                // logged but not rethrown, so the caller carries on with an unprepared player.
                runCatching { mediaPlayer.prepare() }
                        .onFailure { e ->
                                // Release builds report to Bugly, debug builds print the trace
                                if (!AppUtils.isAppDebug()) {
                                        CrashReport.postCatchedException(e)
                                } else {
                                        e.printStackTrace()
                                }
                                LogUtils.log(6, "Exception", e.stackTraceToString())
                        }
        }

        fun stopProgressUpdates() {
                // Clears every pending message and callback of the handler, including a tick
                // queued by startProgressUpdates that has not run yet.
                handlerLazy.value.removeCallbacksAndMessages(null)
        }

        /** The next page of the explore list (load more and its retry). */
        fun loadNextPage() {
                BaseUtils.launchInViewModelScope(viewModel) { LoadIdPagesJob(false, viewModel)() }
        }

        /** Progress ticks of the playing row, once a second. */
        fun startProgressUpdates() {
                handlerLazy.value.sendEmptyMessage(0)
        }

        companion object {
                // Cached records live in the app's "audio" directory, named after the URL's last path segment
                @JvmStatic
                fun isRecordCached(recordUrl: String): Boolean {
                        val dirFilePath =
                                BaseApplication.instance.filesDir.path +
                                        File.separator +
                                        "audio"
                        val dirFile = File(dirFilePath)
                        if (dirFile.exists().not()) {
                                dirFile.mkdirs()
                        }

                        val targetFile = resolveRecordFile(dirFile, recordUrl) ?: return false

                        return targetFile.exists()
                }

                /**
                 * Both paths are canonicalised, so '..' and symlinks are resolved before the
                 * comparison, and Path.startsWith compares whole name elements, so a sibling such
                 * as audio2 does not count as inside audio. Example: a URL ending in /rec1.mp3
                 * gives audio/rec1.mp3, which is returned. A last segment of '..' canonicalises to
                 * filesDir, outside audio, and '.' equals audio itself, so both give null.
                 */
                private fun resolveRecordFile(dirFile: File, recordUrl: String): File? {
                        val mrrsRecord = Uri.parse(recordUrl).lastPathSegment!!
                        val targetFile = dirFile.resolve(mrrsRecord)
                        val basePath = dirFile.canonicalFile.toPath()
                        val targetPath = targetFile.canonicalFile.toPath()
                        return if (targetPath != basePath && targetPath.startsWith(basePath)) targetFile else null
                }
        }
}
