/*
 * Dialog fragment that shows one spoken sentence and drives recording and evaluation through a
 * SpokenViewModel scoped to the host activity. The sentence comes from the arguments, and button
 * clicks call into the view model. LiveData observers on its status, recording type, spoken type,
 * loading time, score and errors update the text, the loading indicator and a SpokenSettingsHolder
 * built on the first recordingType emission. Shortly after the view is created the right button is
 * clicked in code, so whatever action fits the current status runs without user input.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.pauseDefaultPlayer
import com.dorrinia.tantalk.databinding.FragmentRecordingDialogBinding
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.SpokenSentence

class RecordingDialogFragment: BaseBottomDialogFragment() {

    /**
     * Lazy, so the layout is inflated once per fragment instance and onCreateView returns that
     * same root.
     */
    private val binding by lazy { FragmentRecordingDialogBinding.inflate(layoutInflater) }

    private val spokenSentence by lazy {
        // Arguments must hold a SpokenSentence under KEY_SPOKEN_SENTENCE; otherwise
        // requireArguments or the !! throws on first access in onViewCreated.
        BundleCompat.getParcelable(requireArguments(), KEY_SPOKEN_SENTENCE, SpokenSentence::class.java)!!
    }

    private val spokenViewModel by activityViewModels<SpokenViewModel>()

    /**
     * Stays null until recordingType first emits, so every settings?. call before that does
     * nothing.
     */
    private var settings: SpokenSettingsHolder? = null

    override fun isDraggable() = false

    override fun isHideable() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        activity?.pauseDefaultPlayer()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.run {
            (if (ScreenType.type == ScreenType.XL) R.dimen.font_18 else R.dimen.font_16).let { tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(it)) }
            when(ScreenType.type) {
                ScreenType.S -> R.dimen.font_15
                ScreenType.M, ScreenType.L -> R.dimen.font_16
                ScreenType.XL -> R.dimen.font_20
            }.let { sentenceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(it)) }
            sentenceText.text = spokenSentence.sentence

            leftButton.setOnClickListener {
                spokenViewModel.playSentence(spokenSentence)
            }
            rightButton.setOnClickListener {
                // selectedData must hold a value when clicked; after listening completes or fails
                // the click evaluates, after evaluation it resets, and in any other status it does
                // nothing.
                when(spokenViewModel.selectedData.value!!.second) {
                    SpokenViewModel.Status.ListeningCompleted, SpokenViewModel.Status.ListeningError -> {
                        spokenViewModel.evaluate()
                    }
                    SpokenViewModel.Status.Evaluated -> {
                        spokenViewModel.reset()
                    }
                    else -> {}
                }
            }

            spokenViewModel.selectedData.observe(this@RecordingDialogFragment) { (_, status) ->
                settings?.recordingSetting?.isVisible = status == SpokenViewModel.Status.ListenCompleted
                // Every status hides the loading container: ListenCompleted does so itself and
                // returns early, while the rest reach the shared line below.
                when (status) {
                    SpokenViewModel.Status.ListenCompleted -> {
                        loadingContainer.isInvisible = true
                        tipText.isInvisible = false
                        rightButton.text = getString(R.string.evaluate_now)
                        return@observe
                    }
                    SpokenViewModel.Status.ListenStarted -> {
                        tipText.isInvisible = true
                        rightButton.text = getString(R.string.stop_recording)
                    }
                    SpokenViewModel.Status.ListeningCompleted -> {
                        rightButton.text = getString(R.string.play_record_evaluate_now)
                    }
                    else -> {}
                }
                loadingContainer.isInvisible = true


            }


            spokenViewModel.recordingType.observe(this@RecordingDialogFragment) {
                // This check runs before settings is created, so on the first emission it has no
                // effect.
                if (spokenViewModel.score.value != null) {
                    settings?.recordingSetting?.isVisible = spokenViewModel.loadingTime.value == 0L
                }
                if (settings == null) {
                    settings = SpokenSettingsHolder(requireContext(), container = loadingContainer, viewModel = spokenViewModel)
                }
            }
            spokenViewModel.spokenType.observe(this@RecordingDialogFragment) {
                settings?.autoButton?.isVisible = it == SpokenType.ReadAlong || it == SpokenType.Repeat
                settings?.recordingSetting?.isVisible = it == SpokenType.WordByWord
            }

            spokenViewModel.errorMessage.observe(this@RecordingDialogFragment) {
                showErrorMessage(it)
            }

            spokenViewModel.loadingTime.observe(this@RecordingDialogFragment) {
                loadingContainer.isInvisible = it == 0L
                // When loading finishes after listening completed or failed, the recording
                // settings are shown again.
                if (it == 0L && (spokenViewModel.selectedData.value!!.second == SpokenViewModel.Status.ListeningCompleted || spokenViewModel.selectedData.value!!.second == SpokenViewModel.Status.ListeningError)) {
                    settings?.recordingSetting?.isVisible =true
                }
            }

            spokenViewModel.score.observe(this@RecordingDialogFragment) {
                settings?.scoreText?.text = it.toString()
            }


        }

        // Clicks the right button 150 ms after the view is created, on the main thread, so a
        // status of ListeningCompleted, for example, starts evaluation at once.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rightButton.performClick()
        }, 150L)

    }

    companion object {
        private const val KEY_SPOKEN_SENTENCE = "KEY_SPOKEN_SENTENCE"
    }

}
