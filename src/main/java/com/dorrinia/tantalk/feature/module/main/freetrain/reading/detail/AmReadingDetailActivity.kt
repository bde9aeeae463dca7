/*
 * Shows one morning-reading record (its thumbs-up state, an optional leave message and a list of
 * corrections) and plays three kinds of audio through one shared MediaPlayer. The current audio
 * lives in viewModel.playerState: position -1 is the leave message, -2 is the read audio, and any
 * other value is a correction row index, while playStatus moves between IDLE, LOADING, STARTED,
 * PAUSED and COMPLETED. Taps and slider drags enter through onPlayClick, onSeekStart and
 * onSeekStop. These either hand a missing file to the view model for download into AudioCache, or
 * prepare or seek the cached file. updatePlaybackControls then redraws the control for the current
 * position and resets the others. A main-looper handler polls the player while it plays, and
 * onPause and onDestroy pause, stop or release the player.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import app.customread.AdapterCallbackHandler
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import ui.dialog.DialogBuilder.Companion.showButtonFromRes
import com.dorrinia.tantalk.core.widget.ViewPagerFragment
import com.dorrinia.tantalk.databinding.ActivityAmReadingDetailBinding
import com.dorrinia.tantalk.databinding.DialogAudioTrackBinding
import com.dorrinia.tantalk.databinding.MyCorrectionsPlaceHolderBinding
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreCompletionListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExplorePreparedListener
import com.dorrinia.tantalk.model.Correction
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.NetworkException
import com.tencent.bugly.crashreport.CrashReport
import ui.dialog.DialogBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.AudioCache
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.round

class AmReadingDetailActivity : BaseVBActivity<ActivityAmReadingDetailBinding>() {

    /**
     * Inflated once and returned by createBinding, so the base class and the binding extension
     * functions below work on the same view tree.
     */
    val binding by lazy {
        ActivityAmReadingDetailBinding.inflate(layoutInflater)
    }

    /**
     * Read the first time the view model is created, because the factory receives it; the cast
     * fails if the intent carries no record id.
     */
    val recordId by lazy { intent.getStringExtra("KEY_RECORD_ID") as String }
    val viewModel by viewModels<AmReadingDetailViewModel> { BaseViewModelFactory(application, recordId) }
    /**
     * These three are Lazy objects rather than delegated properties, so callers read them through
     * .value.
     */
    val placeHolder = lazy { PlaceHolder(binding.placeHolder) }
    val correctionButtonEnabled = lazy { intent.getBooleanExtra("KEY_IS_CORRECT", false) }
    val selectedCorrectionId = lazy { intent.getStringExtra("KEY_READ_CORRECTION_ID") }
    var popupAnchor: Slider? = null

    /**
     * Holds the coroutine that starts or seeks cached audio; stopPlayback and pausePlayback cancel
     * it so a queued start cannot run after the user stopped or paused.
     */
    var playbackJob: Job? = null

    /**
     * Built lazily because it reads recordResult, so the first access must come after recordResult
     * is assigned or the lateinit read throws; it shares viewModel.playerState with the activity,
     * so rows and overview controls read the same playback state.
     */
    val correctionsAdapter by lazy {
        AmReadingCorrectionsAdapter(recordResult.isMine, recordResult.isTheBestEvent).apply {
            playingItem = viewModel.playerState
            loadJob = AmReadingCorrectionsHolder(this, this@AmReadingDetailActivity)
            audioController = AdapterCallbackHandler(this@AmReadingDetailActivity, this, 6)
        }
    }

    /**
     * Assigned before refreshAll, the renderers, the adapter and loadAndPlay run, since all of
     * them read it.
     */
    lateinit var recordResult: MorningReadRecord
    var pagerFragment: ViewPagerFragment? = null
    val decimalFormat = DecimalFormat("0.00")
    /**
     * The waveform popup shown while a slider is dragged; showTrackPopup shows no second one while
     * this one is showing.
     */
    var popupWindow: PopupWindow? = null
    /**
     * One player serves the leave message, the read audio and every correction row; switching
     * audio stops or resets it, and onDestroy releases it.
     */
    val mediaPlayer = MediaPlayer()
    /**
     * The binding of the last shown track popup, which updateTrackPopup writes into while the
     * slider moves.
     */
    var audioTrackBinding: DialogAudioTrackBinding? = null

    /**
     * Each message turns the player position into a fraction of its duration (1500 ms of 6000 ms
     * gives 0.25), stores it in playerState and redraws the matching control. The handler reposts
     * itself only while the player is playing, so the loop ends on its own after a pause or stop.
     */
    val progressHandler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // A zero duration makes this NaN or infinite; updateSliderProgress maps both to 0.
                val progress = mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration
                viewModel.playerState.playingProgress = progress
                when (viewModel.playerState.position) {
                    -1 -> { //leave message overview
                        binding.leaveMessageBinding.slider.updateSliderProgress()
                    }
                    -2 -> { //read audio player
                        binding.readSlider.updateSliderProgress()
                    }
                    else -> { //correction audio list
                        // Only the playing row is rebound, so the rest of the list is not redrawn
                        // on each tick.
                        correctionsAdapter.notifyItemChanged(viewModel.playerState.position)
                    }
                }
                // The 1 ms delay keeps progress polling close to continuous for as long as
                // playback lasts.
                if (mediaPlayer.isPlaying) {
                    sendEmptyMessageDelayed(0, 1)
                }
            }
        }
    }

    override fun getViewModel(): ViewModel? {
        return viewModel
    }

    override fun createBinding(): ViewBinding {
        return binding
    }

    /** Shows the thumbs-up state of the loaded record. */
    fun updateUi(record: MorningReadRecord) {
        binding.thumbsUpText.bindThumbsUp(record)
    }

    /** Redraws the leave message and the corrections of the loaded record. */
    fun refreshAll() {
        // Both renderers read recordResult, so this runs only after the record has been assigned.
        binding.renderLeaveMessage()
        binding.renderCorrections()
    }

    /**
     * Hides the whole card when there is no message info or it is not normal; because let is
     * inline, the return leaves this function and skips everything after it.
     */
    fun ActivityAmReadingDetailBinding.renderLeaveMessage() {
        recordResult.record.leaveMessageInfo.let {
            if (it == null || !it.isNormal()) {
                leaveMessageBinding.root.visibility = View.GONE
                return
            }
            leaveMessageBinding.root.visibility = View.VISIBLE
            // The inner it is the message text; after this block, it again refers to the message
            // info, which the audio check below uses.
            it.content.let {
                if (it == null) {
                    leaveMessageBinding.messageContentText.visibility = View.GONE
                } else {
                    leaveMessageBinding.messageContentText.visibility = View.VISIBLE
                    leaveMessageBinding.messageContentText.text = it
                }
            }

            if (it.haveAudio()) {
                leaveMessageBinding.playerView.visibility = View.VISIBLE
                val duration = getString(R.string.format_duration, it.duration)
                leaveMessageBinding.messageDurationText.text = duration
            } else {
                leaveMessageBinding.playerView.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the correction section from recordResult on every call, with a freshly inflated
     * placeholder as the adapter's empty view. For example, an empty list on the user's own record
     * with neither request flag hides the request panel and shows the waiting-for-correction hint.
     */
    fun ActivityAmReadingDetailBinding.renderCorrections() {
        if (recordResult.showCorrectionModule) {
            correctionModule.visibility = View.VISIBLE
            updateCorrectionTitle()
            recordResult.correctionList.let { corrections ->
                val showCorrectionRequest = recordResult.showCorrectionRequest
                val showMessageRequest = recordResult.showMessageRequest
                // Inflated with the root for layout params but not attached; the adapter shows it
                // as its empty view.
                val placeHolder = MyCorrectionsPlaceHolderBinding.inflate(layoutInflater, root, false)
                // The request panel appears when either request button will be shown, and each
                // button then follows its own flag.
                placeHolder.requestCorrectionView.visibility =
                    if (!showCorrectionRequest && !showMessageRequest) View.GONE else View.VISIBLE
                if (!showCorrectionRequest) {
                    placeHolder.btDirectRequest.visibility = View.GONE
                } else {
                    placeHolder.btDirectRequest.visibility = View.VISIBLE
                    placeHolder.btDirectRequest.setOnClickListener(
                        com.google.android.material.snackbar.a_2(this@AmReadingDetailActivity, placeHolder, 18)
                    )
                }
                placeHolder.btMessageRequest.visibility = if (showMessageRequest) View.VISIBLE else View.GONE
                if (placeHolder.btMessageRequest.visibility == View.VISIBLE) {
                    placeHolder.btMessageRequest.setOnClickListener(
                        AmReadingDetailClickListener(this@AmReadingDetailActivity, 3)
                    )
                }
                // The empty hint appears only when the list is empty and no request button offers
                // a next step.
                placeHolder.tvEmptyHint.visibility =
                    if (corrections.isEmpty() && !showCorrectionRequest && !showMessageRequest) {
                        View.VISIBLE
                    } else View.GONE
                placeHolder.tvEmptyHint.text = if (recordResult.isMine) {
                    placeHolder.tvEmptyHint.context.getString(R.string.label_waiting_for_correct)
                } else {
                    placeHolder.tvEmptyHint.context.getString(R.string.label_no_corrections_yet)
                }
                // The empty view and its switch are set before the list is submitted, so an empty
                // list can show the placeholder.
                correctionsAdapter.emptyView = placeHolder.root
                correctionsAdapter.isEmptyViewEnable = true
                correctionsAdapter.submitList(corrections)

                // The adapter is reassigned on every render, so the recycler always shows the
                // lazily built instance.
                correctionsRecycler.adapter =
                    correctionsAdapter

                // Scrolls the first highlighted correction to the top; posting waits until the
                // recycler has handled the new list, and the cast fails if the recycler uses
                // another layout manager.
                corrections.find(Correction::isHighlight)?.also {
                    val index = corrections.indexOf(it)
                    val layoutManager = correctionsRecycler.layoutManager as LinearLayoutManager
                    correctionsRecycler.post(
                        Runnable { layoutManager.scrollToPositionWithOffset(index, 0) }
                    )
                }

                // The correction button can appear only on other users' records, and then only
                // when isShowCorrectionButton is set; own records always hide it.
                if (!recordResult.isMine) {
                    correctionButton.visibility = if (recordResult.isShowCorrectionButton) {
                        View.VISIBLE
                    } else View.GONE
                    correctionButton.setOnClickListener(
                        AmReadingDetailClickListener(this@AmReadingDetailActivity, 2)
                    )
                } else {
                    correctionButton.visibility = View.GONE
                }
            }
        } else {
            correctionModule.visibility = View.GONE
        }
    }

    /**
     * Makes the control of the current position follow playerState and resets both overview
     * controls that are not current. For a correction position, both overview controls are reset
     * and only that row is rebound.
     */
    fun updatePlaybackControls() {
        when (viewModel.playerState.position) {
            -1 -> { //show leave message audio
                //** 更新总览中 leave message audio 播放状态与进度条
                binding.leaveMessageBinding.playIcon.updatePlayIcon()
                binding.leaveMessageBinding.slider.updateSliderProgress()

                //重置 read audio 播放状态与进度条
                binding.readPlayIcon.resetPlayIcon()
                binding.readSlider.ready()
            }
            -2 -> {
                //** 更新 read audio 播放状态与进度条
                binding.readPlayIcon.updatePlayIcon()
                binding.readSlider.updateSliderProgress()

                //重置总览中 leave message audio 播放状态与进度条
                binding.leaveMessageBinding.playIcon.resetPlayIcon()
                binding.leaveMessageBinding.slider.ready()
            }
            else -> {
                //重置 read audio 播放状态与进度条
                binding.readPlayIcon.resetPlayIcon()
                binding.readSlider.ready()

                //重置总览中 leave message audio 播放状态与进度条
                binding.leaveMessageBinding.playIcon.resetPlayIcon()
                binding.leaveMessageBinding.slider.ready()

                //更新指定下标的 correction item
                correctionsAdapter.notifyItemChanged(viewModel.playerState.position)
            }
        }
    }

    /**
     * The larger of the correction count and correctionMaxNum fills the second format argument: 2
     * corrections with a maximum of 3 give (2, 3), and 5 with a maximum of 3 give (5, 5). An empty
     * list uses the plain label.
     */
    fun updateCorrectionTitle() {
        val remainTimes = max(recordResult.correctionList.size, recordResult.correctionMaxNum)

        binding.correctionTitle.text =
            if (recordResult.correctionList.isNotEmpty()) {
                this@AmReadingDetailActivity.getString(
                    R.string.format_remediation_recommendations,
                    recordResult.correctionList.size,
                    remainTimes
                )
            } else {
                getString(R.string.label_remediation_recommendations)
            } ?: this@AmReadingDetailActivity.getString(R.string.label_remediation_recommendations)
    }

    /**
     * The icon tint and text colour are primary when the user has given a thumbs up, and the main
     * surface colour otherwise.
     */
    fun TextView.bindThumbsUp(item: MorningReadRecord) {
        val color = if (item.isThumbsUp) {
            ContextCompat.getColor(this@AmReadingDetailActivity, R.color.primary)
        } else {
            ContextCompat.getColor(this@AmReadingDetailActivity, R.color.on_surface_main)
        }
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
        setTextColor(color)

        // Zero shows the label, and counts below 10000 show as digits. Larger counts are divided
        // by 10000 and cut to one decimal, so 12345 gives "1.2w" and 19999 gives "1.9w".
        text = when {
            item.thumbsUpNum == 0 -> getString(R.string.label_thumbs_up)
            item.thumbsUpNum < 10000 -> item.thumbsUpNum.toString()
            else -> DecimalFormat("0.0").apply {
                roundingMode = RoundingMode.DOWN
            }.format(item.thumbsUpNum.toDouble() / 10000) + "w"
        }
    }

    /**
     * While LOADING, the icon spins around its centre indefinitely and is disabled so taps are
     * ignored until loading ends; every other status stops the spin.
     */
    fun ImageView.updatePlayIcon() {
        if (viewModel.playerState.playStatus == PlaybackState.LOADING) {
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // One full turn takes 999 ms.
                duration = 999
                repeatCount = Animation.INFINITE
            }.also {
                startAnimation(it)
            }
        } else {
            clearAnimation()
        }

        // STARTED shows the pause image, LOADING the loading image, and every other status the
        // play image.
        setImageDrawable(
            ContextCompat.getDrawable(
                context,
                when (viewModel.playerState.playStatus) {
                    PlaybackState.STARTED -> {
                        R.drawable.ic_pause_record
                    }
                    PlaybackState.LOADING ->
                        R.drawable.ic_load_record
                    else -> R.drawable.ic_play_record
                }
            )
        )

        isEnabled = viewModel.playerState.playStatus != PlaybackState.LOADING
    }

    /**
     * For STARTED, PAUSED and LOADING, the stored fraction is scaled by readSlider.valueTo and
     * rounded, so 0.25 with a top of 100 gives 25. Every other status puts the value at
     * readSlider.valueFrom.
     */
    fun Slider.updateSliderProgress() {
        value = when (viewModel.playerState.playStatus) {
            PlaybackState.STARTED, PlaybackState.PAUSED, PlaybackState.LOADING -> {
                (viewModel.playerState.playingProgress * binding.readSlider.valueTo).let {
                    // NaN or infinity from a zero duration would be an invalid slider value, so it
                    // becomes 0.
                    if (it.isNaN() || it.isInfinite()) 0F else round(it)
                }
            }
            else -> {
                binding.readSlider.valueFrom
            }
        }
        isEnabled = viewModel.playerState.playStatus != PlaybackState.LOADING
    }

    /**
     * Puts a control that is not current back to a stopped look: no spin, the play image and
     * enabled, whatever the status is.
     */
    fun ImageView.resetPlayIcon() {
        clearAnimation()
        setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_play_record
            )
        )
        isEnabled = true
    }

    /**
     * Enables the slider and moves it back to its start.
     */
    fun Slider.ready() {
        isEnabled = true
        value = valueFrom
    }

    /**
     * Cancels a running audio download and stops the playback.
     */
    fun cancelPendingPlayback() {
        // When no download job is active, this does nothing and any running playback continues.
        viewModel.run {
            if (updateJob?.isActive == true) {
                updateJob?.cancel()
                stopPlayback()
            }
        }
    }

    /**
     * A tap on the current position acts by status: COMPLETED or IDLE starts over from the cache
     * or a download, PAUSED resumes, STARTED pauses, and LOADING is ignored so repeated taps
     * during a load do nothing. A tap on another position first cancels any download and stops the
     * current audio.
     */
    fun onPlayClick(position: Int, url: String) {
        if (viewModel.playerState.position == position) {
            when (viewModel.playerState.playStatus) {

                /**
                 * 首次播放
                 */
                PlaybackState.COMPLETED, PlaybackState.IDLE -> {
                    // Starts over from the beginning.
                    viewModel.playerState.playingProgress = 0f
                    // The file name comes from the URL, so a completed earlier download is reused
                    // instead of fetched again.
                    if (audioFileExists(url)) {
                        // A cached take starts as a downloaded one does: controls and progress.
                        playbackJob = lifecycleScope.launch {
                            startPlayback(AudioLoadSuccess(AudioCache.getRecordFile(url), url))
                        }
                    } else {
                        downloadAudio(url)
                    }
                }

                /**
                 * 暂停/继续播放
                 */
                PlaybackState.PAUSED -> {
                    // The status and the controls change before the player starts, so the icon
                    // shows pause at once.
                    viewModel.playerState.apply {
                        playStatus = PlaybackState.STARTED

                        updatePlaybackControls()
                    }
                    mediaPlayer.start()
                    startProgressUpdates()
                }
                PlaybackState.STARTED -> {
                    pausePlayback()
                }
                else -> return
            }
        } else {
            // The pending download is cancelled first so it cannot start the old position's audio
            // after the switch.
            cancelPendingPlayback()
            stopPlayback()
            if (audioFileExists(url)) {
                // Here the position and progress switch inside the launched job, right before the
                // cached file is handed on.
                playbackJob = lifecycleScope.launch {
                    viewModel.playerState.apply {
                        this.position = position
                        playingProgress = 0f
                    }
                    startPlayback(AudioLoadSuccess(AudioCache.getRecordFile(url), url))
                }
            } else {
                // The controls are redrawn before the download begins, so the old control resets
                // and the new position shows its state during the download.
                viewModel.playerState.apply {
                    this.position = position
                    playingProgress = 0f
                }
                updatePlaybackControls()
                downloadAudio(url)
            }
        }
    }

    /**
     * Stops the player when a slider of [position] starts being dragged.
     */
    fun onSeekStart(position: Int) {
        // The handler is cleared so polling does not move the slider under the user's finger.
        // Dragging the current slider pauses the player to keep its place, and dragging another
        // slider stops it.
        cancelPendingPlayback()
        if (mediaPlayer.isPlaying) {
            if (viewModel.playerState.position == position) {
                mediaPlayer.pause()
            } else {
                mediaPlayer.stop()
            }
            progressHandler.removeCallbacksAndMessages(null)
        }

        // A player that was already IDLE or COMPLETED keeps its status, and no redraw happens.
        if (
            viewModel.playerState.playStatus != PlaybackState.STARTED
            && viewModel.playerState.playStatus != PlaybackState.LOADING
            && viewModel.playerState.playStatus != PlaybackState.PAUSED
        ) {
            return
        }
        // The dragged slider's audio becomes PAUSED when it is the current one; otherwise the
        // current audio becomes IDLE.
        viewModel.playerState.apply {
            playStatus = if (this.position == position) PlaybackState.PAUSED else PlaybackState.IDLE
        }
        updatePlaybackControls()
    }

    /**
     * Continues from the dragged slider progress once the slider of [position] is released.
     */
    fun onSeekStop(position: Int, slider: Slider, url: String) {
        // Whether the position changes is taken before playerState.position is overwritten; the
        // new progress is the slider fraction, so 30 of 100 stores 0.3.
        val isNewPosition = position != viewModel.playerState.position
        viewModel.playerState.apply {
            playingProgress = slider.value / slider.valueTo
            this.position = position
        }
        // Without a cached file, the stored position and progress are left in place and a download
        // starts.
        if (!audioFileExists(url)) {
            downloadAudio(url)
            return
        }
        // A different position loads its file from scratch, while the current position only seeks
        // within the file already prepared.
        playbackJob = lifecycleScope.launch {
            if (isNewPosition) {
                loadAndPlay(url)
            } else {
                // Seeks to the same fraction of the track: 0.3 of a 20000 ms duration is 6000 ms.
                mediaPlayer.seekTo((mediaPlayer.duration * viewModel.playerState.playingProgress).toInt())
            }
        }
    }

    /**
     * Stops playback and resets UI controls.
     *
     */
    fun stopPlayback() {
        // The job is cancelled before the player is touched, so a queued start cannot follow this
        // stop.
        playbackJob?.cancel()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            progressHandler.removeCallbacksAndMessages(null)
        }

        // Only active statuses fall back to IDLE and trigger a redraw; IDLE and COMPLETED stay as
        // they are.
        if (
            viewModel.playerState.playStatus == PlaybackState.LOADING
            || viewModel.playerState.playStatus == PlaybackState.STARTED
            || viewModel.playerState.playStatus == PlaybackState.PAUSED
        ) {
            viewModel.playerState.apply {
                playStatus = PlaybackState.IDLE
            }
            updatePlaybackControls()
        }
    }

    /**
     * Starts the progress updates of the current playback.
     *
     */
    fun startProgressUpdates() {
        // A single message starts the polling loop, which keeps itself going while the player
        // plays.
        progressHandler.sendEmptyMessage(0)
    }

    /**
     * Pauses the current playback and updates UI accordingly.
     *
     */
    fun pausePlayback() {
        // A LOADING status is left unchanged here; only STARTED becomes PAUSED.
        playbackJob?.cancel()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            progressHandler.removeCallbacksAndMessages(null)
        }

        if (viewModel.playerState.playStatus == PlaybackState.STARTED) {
            viewModel.playerState.apply {
                playStatus = PlaybackState.PAUSED
            }
            updatePlaybackControls()
        }
    }

    /**
     * Every play and seek path uses this check to choose between playing from the cache and
     * downloading first.
     */
    fun audioFileExists(url: String): Boolean {
        return AudioCache.getRecordFile(url).exists()
    }

    /**
     * Lets the view model download the audio file of the specified URL into the record cache.
     *
     * @param audioUrl The URL of the audio file to download
     */
    fun downloadAudio(audioUrl: String) {
        // The target file is the same AudioCache path that audioFileExists checks, so after a
        // successful download the next attempt plays from the cache.
        launchInViewModelScope(viewModel) { viewModel.downloadAudio(audioUrl, AudioCache.getRecordFile(audioUrl)) }
    }

    /**
     * Prepares the media player with the cached audio file; a failure is reported with the record input.
     *
     * @param audioUrl The URL of the audio file to play
     */
    suspend fun loadAndPlay(audioUrl: String) {
        // The path is derived from the URL, so this must run only after audioFileExists has found
        // the file.
        val audioFile = AudioCache.getRecordFile(audioUrl)

        with(
            mediaPlayer
        ) {
            // MediaPlayer accepts setDataSource only in its idle state, so reset clears whatever
            // source was loaded before.
            reset()
            setDataSource(
                audioFile.absolutePath
            )
            kotlin.runCatching {
                // prepare blocks until the file is ready, so it runs on the IO dispatcher and this
                // coroutine resumes afterwards.
                withContext(Dispatchers.IO) {

                    prepare()

                    Unit
                }
            }.exceptionOrNull()?.apply {
                // runCatching also catches coroutine cancellation, so it is rethrown to let a
                // cancelled playbackJob end normally.
                if (this is CancellationException) throw this
                if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                    CrashReport.postCatchedException(this)
                } else {
                    printStackTrace()
                }
                com.blankj.utilcode.util.LogUtils.log(6, "Exception", com.bumptech.glide.c_2.x(this))
                // A second exception carrying the record input is reported the same way, so the
                // failure can be tied to its record.
                IllegalStateException("audio input:${recordResult.record.input}").apply {
                    if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) CrashReport.postCatchedException(this) else printStackTrace()
                    com.blankj.utilcode.util.LogUtils.log(6, "Exception", com.bumptech.glide.c_2.x(this))
                }
                // After a failed prepare, the audio returns to IDLE so its icon shows play again.
                viewModel.playerState.playStatus = PlaybackState.IDLE
                updatePlaybackControls()
            }
        }
    }

    /**
     * Wires every listener once: the action button, the player's prepared and completion
     * listeners, slider touch and change listeners, the play icons and thumbs-up, and eleven
     * view-model LiveData streams.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        setupRecyclerView(binding.correctionsRecycler)
        binding.actionButton.setOnClickListener(AmReadingDetailClickListener(this@AmReadingDetailActivity, 1))
        // These listeners are set once and serve every audio that later plays through this player.
        mediaPlayer.apply {
            setOnPreparedListener(ExplorePreparedListener(this@AmReadingDetailActivity, 2))
            setOnCompletionListener(ExploreCompletionListener(this@AmReadingDetailActivity, 2))
        }

        // Each slider gets a touch listener and a change listener; the change listeners carry
        // different index arguments.
        binding.readSlider.addOnSliderTouchListener(ReadingSliderTouchListener(this@AmReadingDetailActivity))
        binding.readSlider.addOnChangeListener(ReadingDetailSliderListener(this@AmReadingDetailActivity, 0))

        binding.leaveMessageBinding.slider.addOnSliderTouchListener(
            LeaveMessageSliderTouchListener(this@AmReadingDetailActivity)
        )
        binding.leaveMessageBinding.slider.addOnChangeListener(ReadingDetailSliderListener(this@AmReadingDetailActivity, 1))

        // Selecting words of the message shows the layout's copy and look-up bar.
        binding.leaveMessageBinding.messageContentText.actionMenuView = binding.leaveMessageBinding.root.findViewById(R.id.action_menu_view)
        with(binding) {
            readPlayIcon.setOnClickListener(AmReadingDetailClickListener(this@AmReadingDetailActivity, 4))
            leaveMessageBinding.playIcon.setOnClickListener(AmReadingDetailClickListener(this@AmReadingDetailActivity, 5))
            thumbsUpText.setOnClickListener(AmReadingDetailClickListener(this@AmReadingDetailActivity, 6))
        }

        // Every stream goes to its own ReadingDetailActionHandler index, and observing with this
        // activity ties delivery to its lifecycle.
        viewModel.navigate.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 0)::invoke, 29))
        viewModel.toast.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 2)::invoke, 29))
        viewModel.listData.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 3)::invoke, 29))
        viewModel.pageData.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 4)::invoke, 29))
        viewModel.messageData.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 5)::invoke, 29))
        viewModel.errorData.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 6)::invoke, 29))
        viewModel.dialogConfig.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 7)::invoke, 29))
        viewModel.recordData.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 8)::invoke, 29))
        viewModel.result.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 9)::invoke, 29))
        viewModel.readyData.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 10)::invoke, 29))
        viewModel.finishedData.observe(this, FunctionObserverAdapter<Any?>(ReadingDetailActionHandler(this, 1)::invoke, 29))
    }

    /**
     * Sets up the back button and the screen title.
     */
    override fun initViews() {
        binding.backButton.setOnClickListener(AmReadingDetailClickListener(this@AmReadingDetailActivity, 0))
        binding.titleText.text = getString(R.string.label_morning_reading_detail)
    }

    fun Slider.showTrackPopup(
        duration: Int,
        url: String
    ) {
        // Drags call this repeatedly, so an already showing popup is kept and no second one stacks
        // on top.
        if (popupWindow != null && popupWindow!!.isShowing) return
        val trackBinding = DialogAudioTrackBinding.inflate(layoutInflater)
        val audioPath: String = AudioCache.getRecordFile(url).absolutePath

        // The waveform is read from the cached file, so the track view shows the audio being
        // dragged through.
        val wave: FloatArray = com.bumptech.glide.c_2.v(audioPath)
        trackBinding.trackView.audioData = wave
        trackBinding.trackView.minValue = valueFrom.toInt()
        trackBinding.trackView.maxValue = valueTo.toInt()
        trackBinding.trackView.value = value.toInt()
        // Turns the slider value into a duration value: 25 on a 0–100 slider for 60 gives 15.
        trackBinding.durationText.text =
            getString(R.string.format_duration, round(value * duration / valueTo).toInt())
        val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(
            binding.root.width,
            View.MeasureSpec.EXACTLY
        )
        val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(
            this@AmReadingDetailActivity.resources.getDimensionPixelSize(R.dimen.spacing_46),
            View.MeasureSpec.EXACTLY
        )
        // Measured with the root's exact width and the spacing_46 height, so the popup size is
        // known before it is shown.
        trackBinding.root.measure(widthMeasureSpec, heightMeasureSpec)
        popupWindow = PopupWindow(
            trackBinding.root,
            trackBinding.root.measuredWidth,
            trackBinding.root.measuredHeight
        ).apply {
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = false
            isFocusable = false
            // The upward offset of the slider height plus the popup height puts the popup's bottom
            // edge on the slider's top edge; because the popup is neither focusable nor touchable
            // outside, the drag stays with the slider.
            showAsDropDown(
                this@showTrackPopup,
                0,
                -this@showTrackPopup.height - trackBinding.root.measuredHeight
            )
        }
        // Kept so updateTrackPopup can move the same popup as the drag continues.
        audioTrackBinding = trackBinding
    }

    /**
     * Shows the dragged slider position in the track popup.
     */
    fun updateTrackPopup(slider: Slider, duration: Int) {
        // With no popup inflated yet, the safe calls make this do nothing.
        audioTrackBinding?.trackView?.value = slider.value.toInt()
        audioTrackBinding?.durationText?.text =
            getString(
                R.string.format_duration,
                round(slider.value * duration / slider.valueTo).toInt()
            )
    }

    /**
     * Handles API errors by their code: the two deleted-limit codes show the server message in a
     * dialog, and the two correction-please limit codes each trigger a view-model call. Every
     * other code passes its message to org.slf4j.helpers.f_2.q.
     */
    override fun onApiError(netWorkException: NetworkException.ApiError) {
        val code = netWorkException.body.code
        val message = netWorkException.body.message
        // The codes are compared as exact strings, so any other spelling falls through to the else
        // branch.
        when (code) {
            "daily_sentence_records_update_deleted_length_limit",
            "daily_sentence_records_update_deleted_correction_limit" -> {
                DialogBuilder(this as android.content.Context).apply {
                    setMessage(message)
                    showButtonFromRes(R.string.label_got_it, null, 0)
                }.create().show()

            }
            "daily_sentence_records_free_user_correction_please_limit" -> {
                // Free users hitting the correction-please limit trigger fetchSecondLiveData, and
                // plus users trigger loadValue instead.
                viewModel.fetchSecondLiveData()
            }
            "daily_sentence_records_plus_user_correction_please_limit" -> {
                launchInViewModelScope(viewModel) { viewModel.loadValue() }
            }
            else -> {
                org.slf4j.helpers.f_2.q(this, message)
            }

        }
    }

    /**
     * Queued progress messages are removed before the player is released, since handleMessage
     * reads the player's position and a released player cannot answer.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressHandler.removeCallbacksAndMessages(null)
        mediaPlayer.release()
    }

    /**
     * A running download is cancelled first, then the current audio is paused, so nothing keeps
     * playing while the screen is away.
     */
    override fun onPause() {
        super.onPause()
        cancelPendingPlayback()
        pausePlayback()
    }

    /** Withdraws the user's own correction and drops its row. */
    fun withdrawCorrection(position: Int, correction: Correction, adapter: AmReadingCorrectionsAdapter) {
        // The row is removed only when the callback reports success, using the position captured
        // when the withdrawal was requested.
        val recordId = recordResult.record.id
        viewModel.launchInViewModelScope {
            // The correction id and record id are both passed to the coroutine.
            WithdrawCorrectionCoroutine(viewModel, correction.id, { ok ->
                if (ok) adapter.removeAt(position)
            }, recordId)()
        }
    }

    /** There is no report endpoint for corrections; the report sheet confirms with a toast. */
    fun reportCorrection(correction: Correction) = Unit

    /** Grants the best-correction award and marks the row. */
    fun setBestCorrection(correction: Correction, adapter: AmReadingCorrectionsAdapter, position: Int) {
        // On success, the row is replaced by a copy with isTheBest set, and the other rows are
        // left untouched.
        val sentenceId = recordResult.record.sentenceId
        val recordId = recordResult.record.id
        viewModel.launchInViewModelScope {
            // The sentence, record and correction ids are passed to the view model.
            viewModel.awardBestCorrection(sentenceId, recordId, correction.id) { ok ->
                if (ok) adapter[position] = correction.copy(isTheBest = true)
            }
        }
    }

    companion object {
        /** The detail screen's default mode. */
        const val DEFAULT_MODE = 0
    }
}
