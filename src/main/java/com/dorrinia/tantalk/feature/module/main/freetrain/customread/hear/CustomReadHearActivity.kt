/*
 * Plays a custom reading list sentence by sentence through a MediaController connected to
 * CustomReadHearService, and keeps the slider, the time label and the sentence list in step with
 * playback. initParams wires the views and the ViewModel observers, starts the download service
 * and builds the controller asynchronously. bindController attaches playerListener once the
 * controller connects. From then on, player events funnel into onPlaybackStateUpdated, which
 * starts or stops progressRunnable on the main-thread handler and moves currentIndex and the list
 * to the playing item. finishWithResult stops playback and returns the practice id to the caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.common.util.concurrent.ListenableFuture
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.google.android.material.shape.TriangleEdgeTreatment
import org.slf4j.helpers.f_2
import com.dorrinia.tantalk.databinding.ActivityCustomReadHearBinding
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import app.util3.DurationFormat
import app.aicall.ListenerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadDetailActivity

/**
 * Registers itself in downloadRegistry's listeners as a HearMarker for its lifetime: it is added
 * in initParams and removed in onDestroy.
 */
@UnstableApi
class CustomReadHearActivity : BaseVBActivity<ActivityCustomReadHearBinding>(), HearMarker {

    /**
     * Lazy, so initParams and onDestroy reach the same registry instance and the removal matches
     * the earlier add.
     */
    val downloadRegistry by lazy { HearActivityProvider(this, 0)() as DownloadRegistry }
    val binding by lazy { ActivityCustomReadHearBinding.inflate(layoutInflater) }
    /**
     * The JVM name keeps this property's getter from clashing with the getViewModel() override
     * further down, which returns this same instance.
     */
    @get:JvmName("viewModel")
    val viewModel by viewModels<CustomReadHearViewModel> { HearActivityProvider(this, 2)() as ViewModelProvider.Factory }
    /**
     * Set in initParams from binding.p before any loadStatus observer is registered, so the
     * observers always find it initialised.
     */
    lateinit var placeHolder: PlaceHolder
    /**
     * True while the list is dragging or settling; onPlaybackStateUpdated skips its automatic
     * scroll while this holds.
     */
    var isScrolling = false
    /** When the list was last scrolled by hand. */
    private var lastScrollTime = 0L
    /**
     * Created in initParams before the controller builder at its end, which needs it.
     */
    private lateinit var sessionToken: SessionToken
    /**
     * Kept so onDestroy can release the connection even if it never completed; null means no
     * connection has been requested yet.
     */
    private var mediaControllerFuture: ListenableFuture<MediaController>? = null
    var mediaController: MediaController? = null
    /**
     * Gates progressRunnable: clearing it stops the tick loop at its next run even when the
     * pending post is not removed.
     */
    var isProgressRunning: Boolean = false

    val adapter by lazy { CustomReadHearAdapter(viewModel) }
    // An OK result (the detail's back) reloads the voice selection (ListenerAdapter's other code).
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ListenerAdapter(this, 29).onActivityResult(it) }
    /**
     * Each callback reduces to onPlaybackStateUpdated(state, playing), reading the missing value
     * from the controller and treating a null controller as STATE_IDLE and not playing.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            onPlaybackStateUpdated(playbackState, mediaController?.isPlaying == true)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            onPlaybackStateUpdated(mediaController?.playbackState ?: Player.STATE_IDLE, isPlaying)
        }

        override fun onPlayerError(error: PlaybackException) {}

        // Re-runs the update on each item change so that currentIndex and the list follow the new
        // sentence even when neither the state nor the playing flag changed.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val isPlaying = mediaController?.isPlaying == true
            onPlaybackStateUpdated(mediaController?.playbackState ?: Player.STATE_IDLE, isPlaying)
        }
    }

    val handler = Handler(Looper.getMainLooper())
    /**
     * Refreshes the progress UI every 50 ms, about 20 times a second, for as long as
     * isProgressRunning stays true.
     */
    val progressRunnable = object : Runnable {
        override fun run() {
            if (!isProgressRunning) return

            updateProgressUi()

            // Reposts this same object, so a single handler.removeCallbacks(progressRunnable)
            // cancels whichever tick is pending.
            handler.postDelayed(this, 50)
        }
    }


    override fun createBinding() = binding
    override fun initParams(bundle: Bundle?) {

        downloadRegistry.listeners.add(this)
        sessionToken = SessionToken(this, ComponentName(this, CustomReadHearService::class.java))
        binding.c.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setBottomEdge(
                // An arrow spacing_10 wide and spacing_5 high.
                TriangleEdgeTreatment(resources.getDimension(R.dimen.spacing_5), false)
            )
            .setAllCorners(CornerFamily.ROUNDED, resources.getDimension(R.dimen.spacing_8))
            .build()

        // Narrow the slider's track side padding, which has no public setter.
        binding.t.javaClass.superclass.getDeclaredField("trackSidePadding").apply {
            // getDeclaredField looks only at the direct superclass of binding.t's runtime class,
            // so the field must be declared there, and the private field needs isAccessible before
            // set.
            this.isAccessible = true
            this.set(
                binding.t,
                resources.getDimensionPixelSize(R.dimen.spacing_5)
            )
        }


        placeHolder = PlaceHolder(binding.p)
        setupRecyclerView(binding.s)
        binding.s.adapter = adapter
        // Scrolls only when there are at least two sentences, and assumes currentIndex already
        // holds a value.
        binding.n.setOnClickListener {
            if (viewModel.sentenceCount >= 2) binding.s.smoothScrollToPosition(viewModel.currentIndex.value!!)
        }

        // The keyboard is hidden even for a null item. The WebLinkIntent is destroyed in finally,
        // so it is released even if launching throws.
        adapter.translationListener = listener@{ item: TranslationData? ->
            hideKeyboard()
            val data = item ?: return@listener
            val webLinkIntentFormat = WebLinkIntent(
                this@CustomReadHearActivity,
                Language.ENGLISH,
                data.english
            )
            try {
                webLinkIntentFormat.launchIntent(
                    link = data.translateUrl
                )
            } finally {
                webLinkIntentFormat.destroy()
            }
        }
        // Routes Back through finishWithResult, so the caller gets RESULT_OK with the practice id
        // instead of a bare finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })

        // Runs the same ReadSaveBlock that onRestart launches.
        binding.g.setOnClickListener {
            BaseUtils.launchInViewModelScope(viewModel, ReadSaveBlock(viewModel))
        }

        // Stamps lastScrollTime when a scroll starts; onPlaybackStateUpdated waits 500 ms after
        // that stamp before it auto-scrolls again.
        binding.s.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (isScrolling) lastScrollTime = System.currentTimeMillis()
            }
        })

        // Rebuilds the absolute position from the current item's start plus the offset inside it.
        // For example, startMs 4000 with the controller at 1500 gives 5500 on the slider and
        // label, and seekTo(1500) stays at the same spot in the same item.
        binding.i.setOnClickListener {
            if (!isReadyToProceed()) return@setOnClickListener
            val resultList = viewModel.sentenceList()
            // The controller's item index picks the matching sentence, 0 when there is no
            // controller; sentenceList must not be empty here.
            val timeLine = resultList[mediaController?.currentMediaItemIndex ?: 0].timeLine
            val newPosition = timeLine.startMs + (mediaController?.currentPosition ?: 0L)

            binding.t.setValue(
                newPosition.toFloat().coerceIn(
                    binding.t.valueFrom, binding.t.valueTo
                )
            )
            mediaController?.seekTo(newPosition - timeLine.startMs)
            binding.u.text = DurationFormat.formatDuration(newPosition)
        }


        binding.t.addOnChangeListener { _, value, fromUser ->
            if (!fromUser || value == binding.t.valueTo) return@addOnChangeListener
            // A move by the user shows the play icon and pauses, so moving the slider never leaves
            // audio running from the old spot; the progress ticks' own moves do not.
            binding.l.setImageResource(R.drawable.ic_play_36)
            if (mediaController?.isPlaying == true) mediaController?.pause()
        }

        // Touch start and stop on the slider are handled by CustomReadHearSliderListener.
        binding.t.addOnSliderTouchListener(CustomReadHearSliderListener(this))

        // Only toggles the player; the icon is updated later when onIsPlayingChanged reaches
        // onPlaybackStateUpdated.
        binding.l.setOnClickListener {
            if (!isReadyToProceed()) return@setOnClickListener
            if (mediaController?.isPlaying == true) {
                mediaController?.pause()
                return@setOnClickListener
            } else {
                mediaController?.play()
            }
        }

        binding.x.setOnClickListener {
            if (!isReadyToProceed()) return@setOnClickListener
            // Show type (CustomReadHearClickListener kind 5): pause and choose how rows show.
            pausePlayback()
            ShowTypeDialogFragment().show(supportFragmentManager, null)
        }

        // Speed (CustomReadHearClickListener kind 7): the chosen speed is saved and applied.
        binding.y.setOnClickListener { CustomReadSpeedListFragment().show(supportFragmentManager, null) }

        binding.w.setOnClickListener {
            if (!isReadyToProceed()) return@setOnClickListener
            // Follow-read (CustomReadHearClickListener kind 6): pause and open this list's detail.
            pausePlayback()
            // The literal key equals EXTRA_ARGUMENT_PRACTICE_ID, so the detail screen gets this
            // screen's practice id.
            resultLauncher.launch(Intent(this, CustomReadDetailActivity::class.java).putExtra("KEY_PRACTICE_ID", practiceId))
        }

        // A chosen sentence seeks to its start, pauses, cancels the pending tick and redraws as
        // not playing. Passing false shows the play icon without waiting for onIsPlayingChanged.
        binding.r.setOnClickListener {
            if (!isReadyToProceed()) return@setOnClickListener
            resultLauncher.launch(
                ShowList.newInstance(viewModel.customReadHearUiModel).apply {
                    setSelectionListener {
                        seekToSentence(it)
                        pausePlayback()
                        handler.removeCallbacks(progressRunnable)
                        mediaController?.playbackState?.let { onPlaybackStateUpdated(it, false) }
                    }
                }.getIntent(this)
            )
        }

        // The flag is flipped after the add or remove call, so it always names the state that was
        // just applied.
        binding.o.setOnClickListener {
            if (!viewModel.isBookmarked) {
                viewModel.addBookmark()
            } else {
                viewModel.removeBookmark()
            }
            viewModel.isBookmarked = !viewModel.isBookmarked
        }

        // Both branches close the panel with Empty; only the add or remove call differs.
        binding.m.setOnClickListener {
            if (!viewModel.isReminderSet) {
                viewModel.addReminder()
                viewModel.setPanelState(Empty)
            } else {
                viewModel.removeReminder()
                viewModel.setPanelState(Empty)
            }
            viewModel.isReminderSet = !viewModel.isReminderSet
        }

        // Sets playWhenReady and then calls finishWithResult, which stops the controller and
        // clears its items.
        binding.k.setOnClickListener {
            if (!isReadyToProceed()) return@setOnClickListener
            mediaController?.playWhenReady = true
            finishWithResult()
        }

        // A string resource is shown; the voice reload's Unit, when its audio never came, is an
        // audio load failure (HearStateObserver kind 0).
        viewModel.messageEvent.observe(this, { if (it is Int) f_2.p(this, it) else HearStateObserver(this, 0)(it) })
        viewModel.titleEvent.observe(this, { title ->
            binding.z.text = title
        })
        // The r and v views are shown only on Success; Loading, Failure and null hide them.
        viewModel.loadStatus.observe(this, {
            when (it) {
                LoadStatus.Loading -> placeHolder?.setLoading(this)
                is LoadStatus.Failure -> placeHolder?.setFailure(this) { viewModel.load() }
                is LoadStatus.Success<*> -> placeHolder?.hide()
                null -> {}
            }
            binding.r.visibility = if (it is LoadStatus.Success<*>) View.VISIBLE else View.GONE
            binding.v.visibility = if (it is LoadStatus.Success<*>) View.VISIBLE else View.GONE
        })
        // Resets the slider to a range of 0 up to sentenceIds' value (1 when null), then hands the
        // sentences to the player. updateProgressUi later clamps its millisecond positions into
        // this range.
        viewModel.sentenceIds.observe(this, {
            binding.t.stepSize = 1.0F
            binding.t.valueFrom = 0.0F
            binding.t.valueTo = viewModel.sentenceIds.value?.toFloat() ?: 1.0F
            binding.t.setValue(0F)

            setMediaItems()

            if (viewModel.isBookmarked) binding.o.setImageResource(R.drawable.ic_bookmark_filled_24)
            else binding.o.setImageResource(R.drawable.ic_bookmark_empty_24)
            // Scrolling is skipped when currentIndex has no value yet.
            binding.s.smoothScrollToPosition(viewModel.currentIndex.value ?: return@observe)
        })
        // q stays visible for Loading and for a null status, and is hidden once the load succeeds
        // or fails.
        viewModel.loadStatus.observe(this, {
            when {
                it is LoadStatus.Success<*> -> binding.q.visibility = View.INVISIBLE
                it is LoadStatus.Failure -> binding.q.visibility = View.INVISIBLE
                else -> binding.q.visibility = View.VISIBLE
            }
        })
        // The loading card, the play button and the slider follow the load (HearStateObserver kind 3).
        viewModel.loadStatus.observe(this, { HearStateObserver(this, 3)(it) })
        viewModel.hearSentences.observe(this, {
            adapter.submitList(it)
        })
        // Only content that has not yet been handled pauses playback and opens the Translate
        // panel, so a replayed event does not reopen it.
        viewModel.translateEvent.observe(this, { event ->
            event.getContentIfNotHandled()?.let { phrase ->
                pausePlayback()
                viewModel.setPanelState(Translate(phrase))
            }
        })
        // These four observers feed each LiveData's new value back into the matching update method
        // on the view model.
        viewModel.practice.observe(this, {
            viewModel.updatePractice(it)
        })
        viewModel.bookmark.observe(this, {
            viewModel.updateBookmark(it)
        })
        viewModel.practiceFrequency.observe(this, {
            viewModel.updatePracticeFrequency(it)
        })
        viewModel.practiceRecord.observe(this, {
            viewModel.updatePracticeRecord(it)
        })
        // Audio to fetch, the total length, the player's items and speed, the loop and the show
        // type; the first settings start the load, which needs the voice they name.
        viewModel.downloadRequired.observe(this, { HearStateObserver(this, 5)(it) })
        viewModel.sentenceIds.observe(this, { HearStateObserver(this, 4)(it) })
        viewModel.completed.observe(this, { HearStateObserver(this, 10)(it) })
        viewModel.loopSingle.observe(this, { HearStateObserver(this, 2)(it) })
        viewModel.translationSettings.observe(this, { HearStateObserver(this, 7)(it) })
        // Only the first settings value starts a load, because load() runs only while loadStatus
        // is still null.
        viewModel.settings.observe(this, {
            HearStateObserver(this, 8)(true)
            if (viewModel.loadStatus.value == null) viewModel.load()
        })

        // DownloadService.start throws IllegalStateException where the platform refuses a plain
        // service start.
        try {
            DownloadService
                .start(this, AudioDownloadService::class.java)
        } catch (e: IllegalStateException) {
            // Fall back to a foreground start when a plain start is not allowed.
            DownloadService
                .startForeground(this, AudioDownloadService::class.java)
        }

        // A new future is built when no controller is bound and the last future is absent or still
        // pending.
        if (mediaController == null && (mediaControllerFuture == null || mediaControllerFuture?.isDone == false)) {
            mediaControllerFuture = MediaController
                .Builder(this, sessionToken)
                .buildAsync()
            // The listener runs on the main executor after the future completes, so get() returns
            // at once and bindController touches views on the main thread.
            mediaControllerFuture?.addListener({
                bindController(mediaControllerFuture?.get())
            }, ContextCompat.getMainExecutor(this))
        }
    }

    override fun initViews() {
        binding.z.text = title
        binding.h.setOnClickListener {
            finishWithResult()
        }
        // Toggles the selected state of j and writes it into the current translation settings.
        binding.j.setOnClickListener {
            it.isSelected = !it.isSelected
            // Turns every row's translation on or off and stores the choice.
            viewModel.translationSettings.value?.let { settings ->
                settings.setting.isOpen = it.isSelected
                // Reassigning the same settings object still notifies the translationSettings
                // observers, which redraw the rows.
                viewModel.translationSettings.value = settings
            }
            BaseUtils.launchInViewModelScope(viewModel) { TranslationSettingsSaver(viewModel)() }
        }
    }

    override fun getViewModel() = viewModel

    /**
     * Both extras default to an empty string when the intent lacks them.
     */
    private val title by lazy { intent.getStringExtra(EXTRA_ARGUMENT_TITLE) ?: "" }
    val practiceId by lazy { intent.getStringExtra(EXTRA_ARGUMENT_PRACTICE_ID) ?: "" }


    /**
     * Gathers the media item of each sentence, dropping nulls, and checks every item first. A
     * refused check finishes the screen, and a pending permission request defers everything. Only
     * when all items pass are they set, with resetPosition false so the current item and position
     * are kept. Nothing is set while the controller is null.
     */
    private fun setMediaItems() {
        val mediaItems = viewModel.customReadHearUiModel
            .sentenceList
            .mapNotNull {
                it.mediaItem
            }

        for (mediaItem in mediaItems) {
            if (!Util.checkCleartextTrafficPermitted(mediaItem)) {
                f_2.q(this, "Cleartext HTTP traffic not permitted.")
                finish()
                return
            }
            // maybeRequestReadStoragePermission returns true when it has just asked;
            // onRequestPermissionsResult calls setMediaItems again on a grant.
            if (Util.maybeRequestReadStoragePermission(this, mediaItem)) {
                // Media items are set again once the permission is granted.
                return
            }
            val drmConfiguration = mediaItem.localConfiguration?.drmConfiguration
            if (drmConfiguration != null && !FrameworkMediaDrm.isCryptoSchemeSupported(drmConfiguration.scheme)) {
                f_2.q(this, "This device does not support the required DRM scheme")
                finish()
                return
            }
        }

        mediaController?.setMediaItems(mediaItems, false)
    }

    /** Hands the loaded sentences to the player. */
    fun initPlayer() = setMediaItems()

    /**
     * Clamps the index into the sentences: with 5 sentences, 7 becomes 4 and -1 becomes 0.
     * sentenceCount must be at least 1, since coerceIn throws on the empty range 0..-1.
     */
    fun seekToSentence(index: Int) {
        mediaController?.seekTo(
            index.coerceIn(0, viewModel.sentenceCount - 1), 0L
        )
    }

    fun pausePlayback() {
        if (mediaController?.isPlaying == true) mediaController?.pause()
    }

    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Acts only when the controller changes. A new controller gets the listener and replays the
     * current loop, settings and completed values, so state that arrived before the connection is
     * applied. A null removes the listener from the old one and shows the idle state.
     */
    @OptIn(UnstableApi::class)
    private fun bindController(controller: MediaController?) {
        val previousController = mediaController
        mediaController = controller
        if (previousController != controller) {
            if (controller != null) {
                controller.addListener(playerListener)
                viewModel.loopSingle.value?.let { HearStateObserver(this, 2)(it) }
                if (viewModel.settings.value != null) HearStateObserver(this, 8)(true)
                // A controller that connects after the timeline is ready gets the sentences now.
                if (viewModel.completed.value != null) HearStateObserver(this, 10)(Unit)
                val isPlaying = controller.isPlaying
                onPlaybackStateUpdated(controller.playbackState, isPlaying)
            } else {
                previousController?.removeListener(playerListener)
                onPlaybackStateUpdated(Player.STATE_IDLE, false)
            }
        }
    }

    /**
     * Shows the absolute position: the current item's timeLine.startMs plus the offset inside it.
     * For example, 12000 + 800 shows 12800, clamped into the slider's range, while the label gets
     * the unclamped value.
     */
    fun updateProgressUi() {
        val list = viewModel.sentenceList()
        val currentPosition =
            list[mediaController?.currentMediaItemIndex ?: 0].timeLine.startMs +
                (mediaController?.currentPosition ?: 0L)

        binding.t.setValue(
            currentPosition.toFloat().coerceIn(
                binding.t.valueFrom,
                binding.t.valueTo
            )
        )
        binding.u.text = DurationFormat.formatDuration(currentPosition)
    }

    /**
     * Maps the player state onto the UI and then syncs the sentence index. BUFFERING and other
     * states change nothing but the index.
     */
    fun onPlaybackStateUpdated(playbackState: Int, playing: Boolean) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (playing) {
                    isProgressRunning = true
                    // The pending tick is removed before posting, so repeated READY/playing
                    // updates never run two tick loops at once.
                    handler.removeCallbacks(progressRunnable)
                    handler.post(progressRunnable)
                } else
                    isProgressRunning = false

                binding.l.setImageResource(if (playing) R.drawable.ic_pause_36 else R.drawable.ic_play_36)
                // Reaching READY marks the load as Success, which the loadStatus observers use to
                // show the views that depend on it.
                viewModel._loadStatus.apply { value = LoadStatus.Success(Unit) }
            }

            Player.STATE_IDLE -> {
                isProgressRunning = false
                handler.removeCallbacks(progressRunnable)
            }

            // On the end of the list, the slider and label go back to the start, the controller is
            // stopped, and it is moved to the first sentence.
            Player.STATE_ENDED -> {
                isProgressRunning = false
                handler.removeCallbacks(progressRunnable)
                binding.t.setValue(
                    binding.t.valueFrom
                )
                binding.u.text = DurationFormat.formatDuration(0L)
                binding.l.setImageResource(R.drawable.ic_play_36)
                mediaController?.stop()
                seekToSentence(0)
            }
        }
        // When the controller's item differs from currentIndex, currentIndex is updated. The list
        // only follows if the user is not scrolling and their last scroll began at least 500 ms
        // ago; a null controller counts as index 0.
        if (viewModel.currentIndex.value != mediaController?.currentMediaItemIndex) {
            val index = mediaController?.currentMediaItemIndex ?: 0
            viewModel._currentIndex.value = index
            if (!isScrolling && System.currentTimeMillis() - lastScrollTime >= 500L) {
                val recyclerView = binding.s
                recyclerView.post { recyclerView.smoothScrollToPosition(index) }
            }
        }
    }

    /**
     * Returns true for Success and for a null status. Loading shows a wait message and Failure
     * retries the load; both return false.
     */
    @OptIn(UnstableApi::class)
    fun isReadyToProceed(): Boolean = viewModel.loadStatus.value.let {
        when (it) {
            LoadStatus.Loading -> f_2.q(
                this,
                getString(R.string.label_please_wait_for_the_pronunciation_to_be_obtained)
            )

            is LoadStatus.Failure -> viewModel.load()
            is LoadStatus.Success<*> -> return@let true
            else -> return@let true
        }
        return@let false
    }

    /**
     * Unregisters first, then releases the future and detaches the listener through
     * bindController(null), which also stops the ticks, and finally clears the future so no stale
     * reference remains.
     */
    @OptIn(UnstableApi::class)
    override fun onDestroy() {
        downloadRegistry.listeners.remove(this)
        mediaControllerFuture?.let(MediaController::releaseFuture)
        bindController(null)
        mediaControllerFuture = null
        super.onDestroy()
    }

    /**
     * An empty result, as when the request is cancelled, is ignored. A grant retries
     * setMediaItems, and a denial finishes the screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size == 0) return

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setMediaItems()
        } else {
            f_2.q(
                this, getString(R.string.label_access_to_storage_is_denied)
            )
            finish()
        }
    }

    /**
     * Each return to this screen runs the same save as the g button.
     */
    override fun onRestart() {
        super.onRestart()
        BaseUtils.launchInViewModelScope(viewModel, ReadSaveBlock(viewModel))
    }

    /**
     * Extras read by this screen and the result key that finishWithResult sets.
     */
    companion object {
        // The keys the practice tab's read lists put (AppRecordUtils.createPracticeIntent) and
        // HearActivityProvider reads.
        const val EXTRA_ARGUMENT_PRACTICE_ID = "KEY_PRACTICE_ID"
        const val EXTRA_ARGUMENT_TITLE = "KEY_PRACTICE_TITLE"
        const val RESULT_PRACTICE_ID = "RESULT_PRACTICE_ID"

        fun newIntent(context: Context, title: String, practiceId: String): Intent =
            Intent(context, CustomReadHearActivity::class.java)
                .putExtra(EXTRA_ARGUMENT_TITLE, title)
                .putExtra(EXTRA_ARGUMENT_PRACTICE_ID, practiceId)
    }

    /**
     * Stops the tick loop before stopping the controller so no progress update runs afterwards,
     * then returns RESULT_OK with the practice id.
     */
    private fun finishWithResult() {
        isProgressRunning = false
        handler.removeCallbacks(progressRunnable)
        mediaController?.stop()
        mediaController?.clearMediaItems()
        setResult(RESULT_OK, Intent().putExtra(RESULT_PRACTICE_ID, practiceId))
        finish()
    }
}
