/*
 * A non-draggable bottom dialog that shows a sentence prompt, plays a start cue and, 150 ms later,
 * starts recording through the activity-scoped RecordingViewModel. While recording, it renders
 * LiveData updates from that view model: volume levels go to the indicator and remaining seconds
 * go to an mm:ss label. Its buttons cancel, restart or finish the take. When a saved file path
 * arrives, the dialog hands it to listener. The screen is kept on between onResume and onPause.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.releaseKeepScreenOn
import com.dorrinia.tantalk.core.extension.keepScreenOn
import com.dorrinia.tantalk.databinding.FragmentRecordingDialogBinding
import com.dorrinia.tantalk.model.ScreenType
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecordingDialogFragment : BaseBottomDialogFragment() {

    /**
     * The binding is created lazily on first access from onCreateView; the cast throws if the
     * supplier returns any other type.
     */
    val binding by lazy {
        RecordingDialogSupplier(this, 0).invoke() as FragmentRecordingDialogBinding
    }

    companion object {
        /** A dialog prompting for the given sentence. */
        fun getInstance(sentence: String): RecordingDialogFragment = RecordingDialogFragment().apply {
            arguments = Bundle().apply { putString("KEY_SENTENCE", sentence) }
        }
    }

    /**
     * The view model is shared with the host activity, so its LiveData outlives this view. That is
     * why handled events are reset to null below.
     */
    val viewModel by activityViewModels<RecordingViewModel>()

    /**
     * Empty when no "KEY_SENTENCE" argument was supplied; the text view then shows nothing.
     */
    val promptText by lazy {
        RecordingDialogSupplier(this, 1).invoke() as String
    }

    override fun isDraggable(): Boolean = false

    override fun isAgreementDialog(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Quits the indicator's looper unless it is the main looper; a missing handler is skipped.
        binding.volumeIndicator.handler?.looper?.takeIf { it != Looper.getMainLooper() }?.quit()
    }

    override fun onPause() {
        super.onPause()
        activity?.releaseKeepScreenOn()
    }

    override fun onResume() {
        super.onResume()
        activity?.keepScreenOn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置标题字体大小
        val titleSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_18
            else -> R.dimen.font_16
        }
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(titleSize))

        // 设置文本字体大小
        val textSize = when (ScreenType.type) {
            ScreenType.S -> R.dimen.font_15
            ScreenType.M, ScreenType.L -> R.dimen.font_16
            ScreenType.XL -> R.dimen.font_20
        }
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))

        binding.text.text = promptText

        binding.cancel.setOnClickListener {
            viewModel.cancelRecording()
        }
        binding.clear.setOnClickListener {
            viewModel.restartRecording()
        }
        // Cancel drops the take; finish stops the recorder, whose WAV path then reaches the listener.
        binding.ivCancelRecording.setOnClickListener(RecordingCancelClickListener(this, 0))
        binding.ivFinishRecording.setOnClickListener(RecordingCancelClickListener(this, 1))

        // 观察
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            it?.let {
                dismiss()
                // LiveData replays its latest value to new observers, so without this reset a
                // recreated view would dismiss again at once.
                viewModel.dismissEvent.value = null
            }
        }
        viewModel.savedFilePath.observe(viewLifecycleOwner) {
            it?.let {
                // If no listener is set, the path is dropped but still cleared.
                listener?.onResult(it)
                viewModel.savedFilePath.value = null
            }
        }
        viewModel.volumeEvents.observe(viewLifecycleOwner) {
            binding.volumeIndicator.sendLevel(it)
        }
        viewModel.recordingEvents.observe(viewLifecycleOwner) {
            // For example, 75 seconds gives minutes 1 and remainingSeconds 75 − 60 = 15, which
            // displays as "01:15".
            val durationInSeconds = it.toLong()
            val minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds)
            val remainingSeconds =
                TimeUnit.SECONDS.toSeconds(durationInSeconds) - TimeUnit.MINUTES.toSeconds(minutes)
            binding.duration.text =
                String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
        }
        // 播放录音开始提示音
        context?.assets?.openFd("startRecording.mp3")?.also { afd ->
            // 开启播放
            AudioPlayerManager.play(afd)
            // 延迟启动录音
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.startRecording()
            }, 150)
        }
    }

    /**
     * The owner assigns this listener; it receives the path of the finished WAV file.
     */
    var listener: RecordingResultListener? = null
}
