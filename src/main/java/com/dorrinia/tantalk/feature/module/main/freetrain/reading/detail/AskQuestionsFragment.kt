/*
 * Runs a bottom-sheet dialog where the user asks a question by typing text, holding a button to
 * record a voice take, or both, and then submits it through the shared activity view model. A
 * press on ivRecording starts the recorder, a 60-second countdown and the progress ring. Release,
 * cancel or the timer running out all go through resetState. resetState either keeps the take and
 * swaps in the play/delete controls, or discards it and shows a tip popup. The view model's
 * LiveData streams drive the rest: submit status, record progress, the recorded file and the
 * prefilled title.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.doOnStart
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentAskQuestionsBinding
import com.dorrinia.tantalk.databinding.PopupRecordTipsBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import app.text.MaxLengthFilter
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.model.LoadStatus
import ui.dialog.AlertDialogBuilder
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AskQuestionsFragment : BaseBottomDialogFragment() {
    lateinit var binding: FragmentAskQuestionsBinding


    /**
     * Set only while a take is running and cleared in resetState, so a release or cancel resets
     * the recording view only for a take that actually started.
     */
    private var isRecording: Boolean = false

    val viewModel by activityViewModels<AmReadingDetailViewModel>()
    var tipsPopup: PopupWindow? = null
    /**
     * Dismiss action of the currently open submitting dialog. It is invoked and cleared on each
     * status change and in onDestroy, so at most one such dialog stays open.
     */
    private var dismissSubmitting: (() -> Unit)? = null

    /**
     * Caps a take at 60 seconds and ticks once a second, showing the time left in the guidance
     * text.
     */
    private val countDownTimer = object : CountDownTimer(60_000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvRecordGuidance.text = formatTime(millisUntilFinished.milliseconds)
        }

        // Reaching 60 seconds ends the take exactly as a release would; isRecording is then false,
        // so the later finger-up is ignored.
        override fun onFinish() {
            resetState()
        }
    }

    private val player by lazy {
        AudioPlayerManager
    }

    /**
     * On first use, takes the view model's chatManager and makes the view model its listener, so
     * the listener is set before the first start().
     */
    val recorder by lazy {
        viewModel.chatManager.apply {
            listener = viewModel
        }
    }

    /** Message 0: the start-recording cue has played, so recording begins. */
    val bindingPrompt: Handler by lazy {
        Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 0) {
                isRecording = true
                recorder.start()
                countDownTimer.start()
                binding.recordingProgressIndicator.show()
                binding.cvRecording.strokeWidth = resources.getDimensionPixelSize(R.dimen.spacing_3)
            }
            true
        }
    }

    /**
     * Together with the non-draggable, no-outside-cancel settings below, the sheet closes only
     * through ivClose or the submit status flow.
     */
    override fun isHideable(): Boolean = false

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    override fun isAgreementDialog(): Boolean {
        return true
    }

    override fun isSkipCollapsed(): Boolean = false
    override fun isCanceledOnTouchOutside(): Boolean = false
    override fun isDraggable(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAskQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        AudioPlayerManager.stop()
        tipsPopup?.dismiss()
        tipsPopup = null
        dismissSubmitting?.invoke()
        dismissSubmitting = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etComment.apply {
            setHorizontallyScrolling(true)
            inputType = InputType.TYPE_CLASS_TEXT
            // Caps the comment at 300 characters; the callback passed to the filter does nothing.
            filters = arrayOf<InputFilter>(MaxLengthFilter(300) {})
            addTextChangedListener {
                updateSubmitButton()
            }
        }

        binding.btSubmit.setOnClickListener {
            // Blank text with no recorded file sets an error on the field and submits nothing.
            // Otherwise submit receives the trimmed text, which may be empty when a file exists.
            binding.etComment.text?.trim()?.let {
                if (it.isEmpty() && !viewModel.hasFilePath()) {
                    binding.etComment.error = "反馈不能为空"
                } else {
                    viewModel.submit(it.toString())
                }
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.icPlayRecording.setOnClickListener {
            // Plays the recorded file only when the view model holds a path; with none, the click
            // does nothing.
            player.playFile(requireActivity() as AppCompatActivity, viewModel.filePath ?: return@setOnClickListener)
        }

        binding.icDeleteRecording.setOnClickListener {
            // Deleting clears the view model's take, hides the play/delete controls and runs
            // resetState's exit animation in reverse. recordingView fades back to alpha 1 and
            // slides to x 0 over 200 ms, and it is made visible as the animation starts.
            viewModel.reset()
            binding.recordingControlView.visibility = View.GONE

            val animatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        binding.recordingView,
                        View.ALPHA,
                        1.0f
                    ),
                    ObjectAnimator.ofFloat(
                        binding.recordingView,
                        View.TRANSLATION_X,
                        0.0f
                    )
                )
                duration = 200
                interpolator = FastOutSlowInInterpolator()
            }

            animatorSet.doOnStart {
                binding.recordingView.visibility = View.VISIBLE
            }

            animatorSet.start()

            resetState()
        }

        // Press-and-hold recording: finger down starts a take, and finger up or a cancelled
        // gesture ends it.
        binding.ivRecording.setOnTouchListener { _, ev ->
            when (ev.action) {
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP
                -> {
                    if (isRecording) {
                        binding.cvRecording.strokeWidth = 0
                        countDownTimer.cancel()
                        resetState()
                    }
                }

                // Closes any tip popup still showing, then starts the recorder, the countdown and
                // the progress ring together.
                MotionEvent.ACTION_DOWN -> {
                    tipsPopup?.dismiss()
                    tipsPopup = null

                    isRecording = true
                    recorder.start()
                    countDownTimer.start()
                    binding.recordingProgressIndicator.show()
                    binding.cvRecording.strokeWidth =
                        resources.getDimensionPixelSize(R.dimen.spacing_3)
                }
            }
            // Consuming every event, ACTION_DOWN included, is what makes the later UP and CANCEL
            // events reach this listener.
            true
        }

        viewModel.statusData.observe(
            viewLifecycleOwner
        ) {
            // Each branch first closes the previous submitting dialog through dismissSubmitting.
            // Failure shows a toast and closes the sheet.
            when (it) {
                is LoadStatus.Failure -> {
                    dismissSubmitting?.invoke()
                    dismissSubmitting = null
                    ToastUtils.showShort("反馈失败")
                    dismiss()
                }

                is LoadStatus.Loading -> {
                    // Each Loading builds a fresh dialog and keeps its dismiss action, replacing
                    // any earlier one.
                    AlertDialogBuilder(requireContext()).apply {
                        setTitle("提交中")
                        setMessage("如果您想获得奖励，请不要关闭页面～")
                    }.create().apply {
                        dismissSubmitting?.invoke()
                        dismissSubmitting = this::dismiss
                        if (!isShowing) {
                            show()
                        }
                    }
                }

                is LoadStatus.Success<*> -> {
                    dismissSubmitting?.invoke()
                    dismissSubmitting = null
                    // The success dialog appears only when titleData is a SendText with a
                    // non-empty title, and its button closes the sheet. Otherwise the sheet closes
                    // at once.
                    if ((viewModel.titleData.value as? SendText)?.title?.isNotEmpty() == true) {
                        AlertDialogBuilder(requireContext()).apply {
                            setTitle("成功提交")
                            setMessage("请耐心等候老师们给您讲解\n此页面会自动关闭")
                            setNegativeButton("向前看") {
                            dismiss()
                        } }.create().apply {
                            if (!isShowing) {
                                show()
                            }
                        }
                    } else {
                        dismiss()
                    }
                }

                null -> Unit
            }
        }

        viewModel.recordProgress.observe(
            viewLifecycleOwner
        ) {
            binding.recordingProgressIndicator.setProgressCompat(
                it, true
            )
        }

        // A kept take's file arrives after the release; Submit follows it.
        viewModel.fileData.observe(viewLifecycleOwner) { updateSubmitButton() }

        viewModel.titleData.observe(
            viewLifecycleOwner
        ) {
            // Prefills the comment with the title, or clears it when the value is not a SendText
            // or the title is empty.
            binding.etComment.setText(
                (it as? SendText)?.title?.takeIf { it.isNotEmpty() } ?: ""
            )
        }
    }

    private fun formatTime(time: Duration): String {
        // Prints the time left as a negative clock. For example, 45,300 ms gives 0 minutes and 45
        // seconds, shown as "-00:45".
        return String.format(
            Locale.getDefault(),
            "-%02d:%02d",
            time.toLong(DurationUnit.MINUTES),
            time.toLong(DurationUnit.SECONDS) % 60
        )
    }

    fun updateSubmitButton() {
        // Submit is enabled when a recorded file exists or the text is not blank. The text
        // watcher, the fileData observer and a discarded take all re-run this check.
        binding.btSubmit.isEnabled = viewModel.hasFilePath() || !binding.etComment.text.isNullOrBlank()
    }

    /**
     * Ends a take from release, cancel, timer finish or delete. It clears the stroke and the
     * progress, cancels the countdown, and then keeps or discards the take based on its length.
     */
    fun resetState() {
        isRecording = false

        binding.apply {
            val defaultStorkeWidth = resources.getDimensionPixelSize(R.dimen.spacing_0)
            cvRecording.strokeWidth = defaultStorkeWidth
            recordingProgressIndicator.hide()
            recordingProgressIndicator.setProgressCompat(0, false)
            countDownTimer.cancel()
        }

        // Recordings shorter than one second are discarded
        val hasRecording = viewModel.lastSyncTime >= 1000L

        // For example, a 1,500 ms take keeps the recording and shows the play label, while an 800
        // ms take resets the view model and brings back the guidance text.
        binding.tvRecordGuidance.text =  if (hasRecording) getString(R.string.label_play_a_message) else getString(R.string.label_ask_questions_guidance)

        if (hasRecording) {
            viewModel.stopRecording()
            // The recorder button slides left by spacing_68 while fading out, and is set to GONE
            // only once the animation ends.
            binding.recordingView.animate()
                .withEndAction { binding.recordingView.visibility = View.GONE }
                .alpha(0.0f)
                .translationX(-binding.recordingView.context.resources.getDimension(R.dimen.spacing_68))
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()

            binding.recordingControlView.apply {
                visibility = View.VISIBLE
                alpha = 0.0f
                // The play/delete controls start one view-width to the right at alpha 0, then
                // slide in over the same 200 ms.
                translationX = width.toFloat()
                animate()
                    .alpha(1.0f)
                    .translationX(0.0f)
                    .setDuration(200)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            }
        } else {
            viewModel.reset()
            updateSubmitButton()

            showRecordTips()
        }

        // The startRecording.mp3 cue plays on every reset. The chained lets skip it silently when
        // the fragment has no AppCompatActivity host or no context.
        activity?.let {
            it as? AppCompatActivity
        }?.let {
            context?.assets?.openFd("startRecording.mp3")?.let { fd ->
                AudioPlayerManager.playAsset(it, fd)
            }
        }
    }

    fun showRecordTips() {
        val popupTips = PopupRecordTipsBinding.inflate(LayoutInflater.from(activity)).root

        // Measuring with zero specs, which means unspecified, gives the popup its wrap-content
        // size, so the window can be sized and placed before it is shown.
        popupTips.measure(0,0)

        PopupWindow(popupTips, popupTips.measuredWidth, popupTips.measuredHeight, true).apply {
            isOutsideTouchable = false
            isFocusable = false

            setBackgroundDrawable(ColorDrawable())

            // The x offset lines the popup's right edge up with cvRecording's right edge. The y
            // offset lifts it from below the anchor to above it, then lowers it by spacing_10.
            showAsDropDown(binding.cvRecording,
                binding.cvRecording.width - popupTips.measuredWidth,
                -binding.cvRecording.height - popupTips.measuredHeight + resources.getDimensionPixelSize(R.dimen.spacing_10)
            )

            tipsPopup = this
        }

        // Closes the tip after 4 seconds; the coroutine is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(4000)
            tipsPopup?.dismiss()
        }
    }
}
