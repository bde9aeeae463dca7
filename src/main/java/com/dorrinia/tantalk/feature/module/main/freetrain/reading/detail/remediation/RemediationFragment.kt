/*
 * Shows a bottom sheet with a scored sentence and lets the user record a spoken correction, play
 * back either that recording (position 0) or an attached leave message (position 1), and submit
 * audio or a typed comment. Playback state lives in vm.playbackProgress (position, playStatus,
 * playingProgress). Each control path changes that state and then calls updatePlayControls, which
 * redraws both play buttons and both sliders from it. Audio missing from AudioCache is fetched
 * with vm.startDownload, and the result comes back through the observed uiState; cached audio is
 * prepared synchronously in the one shared MediaPlayer, and progressHandler messages advance the
 * slider while it plays. The companion helpers take the fragment as an argument and work on its
 * fields in the same way.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.slider.Slider
import com.prinebex.momolist.android.core.widget.TextWatcherAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.TouchDispatcher
import com.dorrinia.tantalk.databinding.DialogAudioTrackBinding
import com.dorrinia.tantalk.databinding.FragmentRemediationBinding
import com.dorrinia.tantalk.databinding.PopupRecordTipsBinding
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.ReadAlongCountdownTimer
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreCompletionListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExplorePreparedListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ActivityPositionHolder
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.FunctionObserver
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.HideFrameLayoutRunnable
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.model.LeaveMessageInfo
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.TextColor
import com.tencent.bugly.crashreport.CrashReport
import app.text.MaxLengthFilter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.AudioCache
import app.media.AudioPlayerManager
import textspan.decodeLinkSpanData
import java.util.Locale
import kotlin.math.round
import kotlin.time.Duration

class RemediationFragment : BaseBottomDialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated and every UI helper read it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: FragmentRemediationBinding

    var recordingActive = false

    /**
     * Lets showAudioTrackPopup return early while a popup is already showing; audioTrackBinding is
     * that popup's content, which updateAudioTrackPopup refreshes.
     */
    var audioTrackPopup: PopupWindow? = null

    var audioTrackBinding: DialogAudioTrackBinding? = null

    var tipsPopup: PopupWindow? = null

    var positionHolder: ActivityPositionHolder? = null

    val vm: RemediationViewModel by viewModels()

    /**
     * One player serves both items: preparePlayer resets it for each new source, and onDestroy
     * releases it.
     */
    val player = MediaPlayer()

    /**
     * Pending messages are removed whenever playback stops or pauses, and sendEmptyMessage(0)
     * starts progress updates again, so it must be cleared on every path that leaves the STARTED
     * state.
     */
    val progressHandler: Handler by lazy { RemediationSupplier(this, 0)() as Handler }

    val gestureDetector: GestureDetector by lazy { RemediationSupplier(this, 1)() as GestureDetector }

    /**
     * Cancelled in stopRecording along with the recording UI.
     */
    val countdown = ReadAlongCountdownTimer(this, 4)

    val playDelay: Handler by lazy { RemediationSupplier(this, 2)() as Handler }

    val sentenceId: String by lazy { RemediationSupplier(this, 3)() as String }

    val recordId: String by lazy { RemediationSupplier(this, 4)() as String }

    /**
     * The audio file path, distinct from vm.audioPath, which stopRecording deletes when a take is
     * too short.
     */
    val audioPath: String by lazy { RemediationSupplier(this, 5)() as String }

    /**
     * Shown once in tvDuration through format_duration when the view is created.
     */
    val maxDuration: Int by lazy { RemediationSupplier(this, 6)() as Int }

    /**
     * May be null; onViewCreated then hides the whole leave-message layout.
     */
    val leaveMessage: LeaveMessageInfo? by lazy { RemediationSupplier(this, 7)() as LeaveMessageInfo? }

    /**
     * May be null; the sentence and score texts are then left as laid out.
     */
    val scoreInfo: ScoreInfo? by lazy { RemediationSupplier(this, 8)() as ScoreInfo? }

    companion object {

        @JvmStatic
        fun showAudioTrackPopup(duration: Int, slider: Slider, fragment: RemediationFragment, path: String) {
            val window = fragment.audioTrackPopup
            // A second call while the popup is visible does nothing, so repeated calls don't stack
            // windows.
            if (window != null && window.isShowing) return
            val audioTrackBinding = DialogAudioTrackBinding.inflate(fragment.layoutInflater)
            val absolutePath = AudioCache.getRecordFile(path).absolutePath

            val data = com.bumptech.glide.c_2.v(absolutePath)
            val audioTrackView = audioTrackBinding.audioTrackView
            audioTrackView.audioData = data
            val valueFrom = slider.valueFrom.toInt()
            val valueTo = slider.valueTo.toInt()
            audioTrackView.minValue = valueFrom
            audioTrackView.maxValue = valueTo
            audioTrackView.value = slider.value.toInt()
            val durationText =
                fragment.getString(
                    R.string.format_duration,
                    round(slider.value * duration / slider.valueTo).toInt()
                )
            audioTrackBinding.tvDuration.text = durationText

            // Measuring with EXACTLY specs fixes the popup at the sheet's full width and
            // spacing_46 high before the PopupWindow takes its size.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(fragment.binding.root.width, View.MeasureSpec.EXACTLY)
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(
                    fragment.resources.getDimensionPixelSize(R.dimen.spacing_46),
                    View.MeasureSpec.EXACTLY
                )
            val root = audioTrackBinding.root
            root.measure(widthSpec, heightSpec)

            val popupWindow =
                PopupWindow(
                    root,
                    root.measuredWidth,
                    root.measuredHeight
                ).apply {
                    this.setBackgroundDrawable(ColorDrawable())
                    this.isOutsideTouchable = false
                    // The popup is not focusable and ignores outside touches, so it doesn't take
                    // focus or close on touches outside it.
                    this.isFocusable = false

                    // A drop-down normally sits below its anchor; a y offset of minus the slider
                    // height and minus the popup height moves it to directly above the slider.
                    showAsDropDown(slider, 0, -slider.height - root.measuredHeight)
                }

            fragment.audioTrackPopup = popupWindow
            fragment.audioTrackBinding = audioTrackBinding
        }

        /**
         * Pauses the player while seeking: the playing item is paused, any other one is stopped.
         */
        @JvmStatic
        fun pauseForSeek(fragment: RemediationFragment, index: Int) {
            // Cancelling an active download also runs stopPlayback, so a LOADING item is already
            // IDLE when the check below runs.
            fragment.cancelDownload()
            val player = fragment.player
            if (player.isPlaying) {
                if (fragment.vm.playbackProgress.position == index) {
                    player.pause()
                } else {
                    player.stop()
                }
                // With no pending messages, the handler no longer moves the slider.
                fragment.progressHandler.removeCallbacksAndMessages(null)
            }
            // Only active states (STARTED, LOADING, PAUSED) change; an IDLE item keeps its
            // controls as they are.
            if (fragment.vm.playbackProgress.playStatus != PlaybackState.STARTED &&
                fragment.vm.playbackProgress.playStatus != PlaybackState.LOADING &&
                fragment.vm.playbackProgress.playStatus != PlaybackState.PAUSED
            ) {
                return
            }
            // The item being sought becomes PAUSED so seekAndPlay can resume it with start(); the
            // other item was stopped, so it goes back to IDLE.
            fragment.vm.playbackProgress.playStatus = if (fragment.vm.playbackProgress.position == index) PlaybackState.PAUSED else PlaybackState.IDLE
            fragment.updatePlayControls()
        }

        @JvmStatic
        fun stopRecording(fragment: RemediationFragment) {
            // The take always leaves recording mode first: the card stroke drops to spacing_0, the
            // progress indicator is hidden and zeroed, and the countdown is cancelled.
            fragment.recordingActive = false
            val dimensionPixelSize = fragment.resources.getDimensionPixelSize(R.dimen.spacing_0)
            fragment.binding.cvRecording.strokeWidth = dimensionPixelSize
            fragment.binding.recordingProgressIndicator.hide()
            fragment.binding.recordingProgressIndicator.setProgressCompat(0, false)
            fragment.countdown.cancel()
            // Recordings shorter than one second are discarded.
            val longEnough = fragment.vm.elapsedMillis >= 1000L
            fragment.binding.tvRecordGuidance.text =
                if (longEnough) fragment.getString(R.string.label_play_remediation)
                else fragment.getString(R.string.label_record_guidance)
            // A kept take: the recorder stops, the recording view fades and slides left by
            // spacing_68 before HideFrameLayoutRunnable hides it, and the control view starts
            // transparent and offset right by its own width, then slides in over 200 ms.
            if (longEnough) {
                fragment.vm.chatManager.stop()
                val recordingView = fragment.binding.recordingView
                recordingView.animate().withEndAction(HideFrameLayoutRunnable(recordingView, 1)).alpha(0f)
                    .translationX(-recordingView.context.resources.getDimension(R.dimen.spacing_68))
                    .setDuration(200L)
                    .setInterpolator(FastOutSlowInInterpolator()).start()
                val controlView = fragment.binding.recordingControlView
                controlView.visibility = View.VISIBLE
                controlView.alpha = 0f
                controlView.translationX = controlView.width.toFloat()
                controlView.animate().alpha(1f).translationX(0f).setDuration(200L)
                    .setInterpolator(FastOutSlowInInterpolator()).start()
            } else {
                // A discarded take: the listener is detached before stop so the stopped recorder
                // can't call back into the fragment, and the partial file is deleted when a path
                // is set.
                val model = fragment.vm
                model.elapsedMillis = 0L
                val recorder = model.chatManager
                recorder.listener = null
                recorder.stop()
                val recordPath = model.audioPath
                if (recordPath != null) {
                    FileUtils.delete(recordPath)
                }
                // The submit state is recomputed now that the audio file is gone, and the tips
                // popup prompts the user to record again.
                fragment.updateSubmitButton()
                fragment.showRecordTips()
            }
            // Both outcomes end with the startRecording.mp3 sound, which plays only while the
            // fragment is attached to an AppCompatActivity and has a context.
            val activity = fragment.activity as? AppCompatActivity
            if (activity != null) {
                val descriptor = fragment.context?.assets?.openFd("startRecording.mp3")
                if (descriptor != null) {
                    AudioPlayerManager.playAsset(activity, descriptor)
                }
            }
        }

        /**
         * Starts playback at the slider position, downloading the audio first when it isn't cached.
         */
        @JvmStatic
        fun seekAndPlay(index: Int, slider: Slider, fragment: RemediationFragment, path: String) {
            // Computed before position is overwritten below, so it says whether the sought item
            // differs from the one that was loaded.
            val changed = index != fragment.vm.playbackProgress.position
            val uiState = fragment.vm.playbackProgress
            // Progress is stored as a fraction of the slider range, for example 30 on a 0..120
            // slider gives 0.25.
            uiState.playingProgress = slider.value / slider.valueTo
            uiState.position = index
            val exists = AudioCache.getRecordFile(path).exists()
            // An uncached file only starts a download; playback then depends on the uiState
            // observer, and nothing else here runs.
            if (!exists) {
                fragment.vm.startDownload(AudioCache.getRecordFile(path), path)
            }
            if (exists) {
                fragment.vm.playbackProgress.playStatus = PlaybackState.STARTED
                fragment.updatePlayControls()
                val player = fragment.player
                // A different item needs a fresh preparePlayer; the same item was paused by
                // pauseForSeek and simply resumes.
                if (changed) {
                    fragment.preparePlayer(path)
                } else {
                    player.start()
                }
                // preparePlayer sets IDLE when prepare fails, so this return skips seeking a
                // player that never prepared.
                if (fragment.vm.playbackProgress.playStatus != PlaybackState.STARTED) return
                // The seek target is in milliseconds: a fraction of 0.25 on a 200000 ms track
                // seeks to 50000.
                player.seekTo(round(fragment.vm.playbackProgress.playingProgress * player.duration).toInt())
                fragment.progressHandler.sendEmptyMessage(0)
            }
        }

        /**
         * Formats the remaining time with a leading minus, for example 125 seconds as "-02:05";
         * minutes are not capped at 59, so 75 minutes prints "-75:00".
         */
        @JvmStatic
        fun formatRemaining(duration: Duration): String =
            String.format(
                Locale.getDefault(),
                "-%02d:%02d",
                duration.inWholeMinutes,
                duration.inWholeSeconds % 60
            )
    }

    /**
     * Does nothing while no popup binding exists, and scales the slider value to seconds the same
     * way showAudioTrackPopup does.
     */
    fun updateAudioTrackPopup(slider: Slider, duration: Int) {
        audioTrackBinding?.audioTrackView?.value = slider.value.toInt()
        audioTrackBinding?.tvDuration?.text = getString(
            R.string.format_duration,
            round(slider.value * duration / slider.valueTo).toInt()
        )
    }

    fun updatePlayButton(view: ImageView) {
        // While LOADING, the icon spins around its own center once every 999 ms without end and
        // the button is disabled; every other state stops the spin.
        if (vm.playbackProgress.playStatus == PlaybackState.LOADING) {
            val animation: Animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 999L
            animation.repeatCount = Animation.INFINITE
            view.startAnimation(animation)
        } else {
            view.clearAnimation()
        }
        // Only STARTED shows the pause icon; every state other than LOADING and STARTED shows the
        // play icon.
        val icon = when (vm.playbackProgress.playStatus) {
            PlaybackState.LOADING -> R.drawable.ic_load_record
            PlaybackState.STARTED -> R.drawable.ic_pause_record
            else -> R.drawable.ic_play_record
        }
        view.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
        view.isEnabled = vm.playbackProgress.playStatus != PlaybackState.LOADING
    }

    /**
     * Index 0 is the recording, index 1 the leave message; the one not playing is reset.
     */
    fun updatePlayControls() {
        // A position other than 0 or 1 matches neither branch and updates no control.
        when (vm.playbackProgress.position) {
            0 -> {
                updatePlayButton(binding.ivPlay)
                updateSlider(binding.slider)
                val playButton = binding.leaveMessageLayout.playIcon
                playButton.clearAnimation()
                playButton.setImageDrawable(ContextCompat.getDrawable(playButton.context, R.drawable.ic_play_record))
                playButton.isEnabled = true
                val slider = binding.leaveMessageLayout.slider
                slider.isEnabled = true
                slider.value = 0f
            }
            1 -> {
                updatePlayButton(binding.leaveMessageLayout.playIcon)
                updateSlider(binding.leaveMessageLayout.slider)
                val playButton = binding.ivPlay
                playButton.clearAnimation()
                playButton.setImageDrawable(ContextCompat.getDrawable(playButton.context, R.drawable.ic_play_record))
                playButton.isEnabled = true
                val slider = binding.slider
                slider.isEnabled = true
                slider.value = 0f
            }
        }
    }

    fun updateSubmitButton() {
        // Enabled when recorded audio exists or the comment has non-whitespace text, so a comment
        // of only spaces keeps it disabled.
        binding.btSubmit.isEnabled = vm.hasAudioFile() || !binding.etComment.text.isNullOrBlank()
    }

    fun updateSlider(slider: Slider) {
        // Active states map the stored fraction back onto the slider, for example valueTo 100 and
        // progress 0.374 give round(37.4) = 37; any other state puts the slider at 0.
        val value = when (vm.playbackProgress.playStatus) {
            PlaybackState.LOADING, PlaybackState.STARTED, PlaybackState.PAUSED ->
                round(slider.valueTo * vm.playbackProgress.playingProgress)
            else -> 0f
        }
        slider.value = value
        // The slider is disabled while loading, which keeps the user from seeking before the audio
        // exists.
        slider.isEnabled = vm.playbackProgress.playStatus != PlaybackState.LOADING
    }

    /**
     * Together these keep the sheet expanded and fixed: it can't be dragged or hidden, skips the
     * collapsed state and ignores taps outside it.
     */
    override fun isDraggable(): Boolean = false

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogStyle

    override fun isHideable(): Boolean = false

    override fun isSkipCollapsed(): Boolean = true

    override fun isCanceledOnTouchOutside(): Boolean = false

    fun isFullScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, which the dialog framework then adds to.
        binding = FragmentRemediationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared AudioPlayerManager state is cleared because stopRecording plays its cue sound
        // through that manager; its listener is told to stop before the player stops.
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
        // Pending progress messages are removed before release so the handler can't reach the
        // player after it is released.
        progressHandler.removeCallbacksAndMessages(null)
        player.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val comment: TextView = binding.etComment
        // The comment is one line that scrolls sideways, limited to 300 characters by
        // MaxLengthFilter.
        comment.setHorizontallyScrolling(true)
        comment.inputType = InputType.TYPE_CLASS_TEXT
        comment.filters = arrayOf<InputFilter>(MaxLengthFilter(300) { androidx.room.i_2(13).invoke(it) })
        comment.addTextChangedListener(TextWatcherAdapter(this, 4))
        binding.btSubmit.setOnClickListener(RemediationClickListener(this, 3))
        // The shared player gets its prepared and completion callbacks here, before any
        // preparePlayer call.
        player.setOnPreparedListener(ExplorePreparedListener(this, 3))
        player.setOnCompletionListener(ExploreCompletionListener(this, 3))

        val slider = binding.slider
        slider.addOnSliderTouchListener(RecordingTouchListener(this))
        // Selector 0 goes with the recording slider and 1 with the leave-message slider, matching
        // the positions that updatePlayControls uses.
        slider.addOnChangeListener(RemediationSliderListener(this, 0))

        val messageSlider = binding.leaveMessageLayout.slider
        messageSlider.addOnSliderTouchListener(LeaveMessageTouchListener(this))
        messageSlider.addOnChangeListener(RemediationSliderListener(this, 1))

        binding.ivPlay.setOnClickListener(RemediationClickListener(this, 4))
        binding.leaveMessageLayout.playIcon.setOnClickListener(RemediationClickListener(this, 5))
        binding.ivClose.setOnClickListener(RemediationClickListener(this, 0))
        binding.icPlayRecording.setOnClickListener(RemediationClickListener(this, 1))
        binding.icDeleteRecording.setOnClickListener(RemediationClickListener(this, 2))
        binding.ivRecording.setOnTouchListener(TouchDispatcher(this, 4))

        // The take's download status (startDownload posts it to uiState) drives its playback.
        vm.uiState.observe(viewLifecycleOwner, FunctionObserver<Any?>({ RemediationObserver(this, 1).invoke(it) }, 1))
        // statusLiveData is observed next to uiState, and both observers are bound to the view
        // lifecycle.
        vm.statusLiveData.observe(viewLifecycleOwner, FunctionObserver<Any?>({ RemediationObserver(this, 0).invoke(it) }, 1))

        val value = scoreInfo
        if (value != null) {
            // Words without a color are dropped; each color string goes through Color.parseColor,
            // which throws IllegalArgumentException on a string it can't parse.
            val list = value.wordDetailList.mapNotNull { detail ->
                val color = detail.color
                if (color == null) {
                    null
                } else {
                    val parsedColor = Color.parseColor(color)
                    Decorate(detail.vocabulary, false, false, textColor = TextColor.IntColor(parsedColor))
                }
            }
            binding.tvSentence.text = value.wordText.decodeLinkSpanData(list)
            // Scores are cut toward zero by toInt, so 87.9 shows as 87.
            binding.tvScore.text = StringUtils.getString(R.string.format_overall_score, value.score.toInt())
            binding.tvAccuracyScore.text = StringUtils.getString(R.string.format_accuracy_score, value.accuracyScore.toInt())
            binding.tvStandardScore.text = StringUtils.getString(R.string.format_standard_score, value.standardScore.toInt())
            binding.tvFluencyScore.text = StringUtils.getString(R.string.format_fluency_score, value.fluencyScore.toInt())
            binding.tvIntegrityScore.text = StringUtils.getString(R.string.format_integrity_score, value.integrityScore.toInt())
        }
        binding.tvDuration.text = getString(R.string.format_duration, maxDuration)

        val messageLayout = binding.leaveMessageLayout
        val messageRoot = messageLayout.root
        // The message block shows only for a non-null message that isNormal; both branches inside
        // return early, so the block is hidden only when that test fails.
        if (leaveMessage != null && (leaveMessage?.isNormal() ?: true)) {
            messageRoot.visibility = View.VISIBLE
            val content = leaveMessage?.content
            val contentView = messageLayout.messageContentText
            // A null content hides the text line but keeps the rest of the block.
            if (content == null) {
                contentView.visibility = View.GONE
            } else {
                contentView.visibility = View.VISIBLE
                contentView.text = content
            }
            val audioLayout = messageLayout.playerView
            val info = leaveMessage
            // The player row shows only when the message has audio, and a null duration shows as
            // 0.
            if (info != null && info.haveAudio()) {
                audioLayout.visibility = View.VISIBLE
                messageLayout.messageDurationText.text =
                    getString(R.string.format_duration, leaveMessage?.duration ?: 0)
                return
            }
            audioLayout.visibility = View.GONE
            return
        }
        messageRoot.visibility = View.GONE
    }

    fun cancelDownload() {
        // Acts only on an active job; after cancelling, stopPlayback turns the LOADING state back
        // to IDLE.
        if (vm.job?.isActive == true) {
            vm.job?.cancel(null)
            stopPlayback()
        }
    }

    fun togglePlayback(index: Int, path: String) {
        // Tapping the item already loaded toggles it by state; tapping the other item stops
        // everything and starts the new one from zero.
        if (vm.playbackProgress.position == index) {
            // Ordinals: 1 playing, 2 paused, 0 and 3 start from the beginning, 4 does nothing.
            when (vm.playbackProgress.playStatus.ordinal) {
                4 -> {}
                1 -> {
                    if (player.isPlaying) {
                        player.pause()
                        progressHandler.removeCallbacksAndMessages(null)
                    }
                    if (vm.playbackProgress.playStatus == PlaybackState.STARTED) {
                        vm.playbackProgress.playStatus = PlaybackState.PAUSED
                        updatePlayControls()
                    }
                }
                2 -> {
                    vm.playbackProgress.playStatus = PlaybackState.STARTED
                    updatePlayControls()
                    player.start()
                    progressHandler.sendEmptyMessage(0)
                }
                0, 3 -> {
                    // When the file is not cached, only the download starts and the state is left
                    // to the uiState observer.
                    val exists = AudioCache.getRecordFile(path).exists()
                    if (!exists) {
                        vm.startDownload(AudioCache.getRecordFile(path), path)
                    }
                    if (exists) {
                        val uiState = vm.playbackProgress
                        uiState.playStatus = PlaybackState.STARTED
                        uiState.playingProgress = 0f
                        updatePlayControls()
                        preparePlayer(path)
                        // Progress updates start only if preparePlayer didn't fall back to IDLE.
                        if (vm.playbackProgress.playStatus == PlaybackState.STARTED) progressHandler.sendEmptyMessage(0)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return
        }
        // The previous item is stopped first so its progress messages and state don't carry over
        // to the new position.
        cancelDownload()
        stopPlayback()
        if (!AudioCache.getRecordFile(path).exists()) {
            // position is set before the download starts so the loading indicator appears on the
            // right item.
            val uiState = vm.playbackProgress
            uiState.position = index
            uiState.playingProgress = 0f
            updatePlayControls()
            vm.startDownload(AudioCache.getRecordFile(path), path)
            return
        }
        val uiState = vm.playbackProgress
        uiState.position = index
        uiState.playingProgress = 0f
        uiState.playStatus = PlaybackState.STARTED
        updatePlayControls()
        preparePlayer(path)
        if (vm.playbackProgress.playStatus == PlaybackState.STARTED) progressHandler.sendEmptyMessage(0)
    }

    fun preparePlayer(path: String) {
        val audioFile = AudioCache.getRecordFile(path)
        // reset returns the player to its idle state, which setDataSource needs, because the
        // player may still hold the other item's source.
        player.reset()
        player.setDataSource(audioFile.absolutePath)

        // prepare is synchronous; a failure is reported and logged but not rethrown, leaving the
        // player unprepared and the playback state idle.
        val error = runCatching { player.prepare() }.exceptionOrNull()
        if (error != null) {
            // Release builds send the error to the crash reporter and debug builds print it; both
            // log it.
            if (!AppUtils.isAppDebug()) {
                CrashReport.postCatchedException(error)
            } else {
                error.printStackTrace()
            }
            LogUtils.log(6, "Exception", com.bumptech.glide.c_2.x(error))
            // A second exception carries the file path so the report shows which file failed to
            // prepare.
            val inputError = IllegalStateException("audio input:${audioFile.absolutePath}")
            if (!AppUtils.isAppDebug()) {
                CrashReport.postCatchedException(inputError)
            } else {
                inputError.printStackTrace()
            }
            LogUtils.log(6, "Exception", com.bumptech.glide.c_2.x(inputError))
            // Falling back to IDLE makes callers that check for STARTED skip seeking and progress
            // updates.
            vm.playbackProgress.playStatus = PlaybackState.IDLE
            updatePlayControls()
        }
    }

    fun showRecordTips() {
        val contentView = PopupRecordTipsBinding.inflate(LayoutInflater.from(activity)).root

        // Zero specs measure as UNSPECIFIED, so the popup takes the natural size of its content.
        contentView.measure(0, 0)

        val popupWindow = PopupWindow(
            contentView,
            contentView.measuredWidth,
            contentView.measuredHeight,
            true
        ).apply {

            isOutsideTouchable = false
            isFocusable = false

            setBackgroundDrawable(ColorDrawable())
            val anchor = binding.cvRecording
            // x lines up the popup's right edge with the card's right edge, for example a 300 px
            // card and a 200 px popup give 100; y lifts it above the card, and spacing_10 then
            // lowers it slightly.
            val x = anchor.width - contentView.measuredWidth
            val y = -binding.cvRecording.height - contentView.measuredHeight

            showAsDropDown(anchor, x, resources.getDimensionPixelSize(R.dimen.spacing_10) + y)
        }

        // Only the latest tips popup is kept in this field.
        tipsPopup = popupWindow

        // The tips close after 1.5 seconds; the coroutine is tied to the view lifecycle, so if the
        // view is destroyed first the tips close at once.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                delay(1500L)
            } finally {
                popupWindow.dismiss()
            }
        }
    }

    fun stopPlayback() {
        // stop is called only while playing, and that is also when progress messages are cleared.
        if (player.isPlaying) {
            player.stop()
            progressHandler.removeCallbacksAndMessages(null)
        }
        // Any active state, PAUSED included, becomes IDLE, so updateSlider puts that item's slider
        // back to 0; other states leave the controls untouched.
        if (vm.playbackProgress.playStatus != PlaybackState.LOADING &&
            vm.playbackProgress.playStatus != PlaybackState.STARTED &&
            vm.playbackProgress.playStatus != PlaybackState.PAUSED
        ) {
            return
        }
        vm.playbackProgress.playStatus = PlaybackState.IDLE
        updatePlayControls()
    }
}
