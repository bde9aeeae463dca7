package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.FragmentEvaluatePronounceBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ScoreState

class EvaluatePronounceFragment : Fragment() {

    private val binding: FragmentEvaluatePronounceBinding by lazy {
        FragmentEvaluatePronounceBinding.inflate(layoutInflater)
    }

    val viewModel: EvaluateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A cached Success score shows the result page. An STT error shows the failure page.
        // Otherwise evaluation starts, its loading page shown until the result is posted.
        val evaluate = viewModel.chatMessage.evaluateData
        val scoringResult = (evaluate.scoreState as? ScoreState.Success)?.scoringResult
        val isSttError = evaluate.isSttError()
        val targetFragment =
            if (scoringResult != null)
                PronounceLoadedFragment().also { it.arguments = Bundle().apply { putParcelable(
                    "KEY_SCORING_RESULT", scoringResult) } }
            else
                if (isSttError)
                    PronounceLoadFailedFragment().also { it.arguments = Bundle().apply { putBoolean(
                        "KEY_IS_ISE_ERROR", true) } }
                else {
                    // Runs in the view model's scope and uses postValue, so the result is
                    // delivered through resultLiveData on the main thread.
                    viewModel.launchInViewModelScope {
                        viewModel.resultLiveData.postValue(viewModel.evaluate(viewModel.chatMessage))
                    }
                    null
                }

        targetFragment?.also(this::showChildFragment)
        // A result posted earlier (another turn's) is dropped; a scored turn shows from its cache.
        viewModel.resultLiveData.value = null
        // The load's Loading, Failure (with its retry) and Success each show their page.
        viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserver(androidx.room.CallbackDispatcher(this, 17), 6))
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPlayback()
        // Stop any audio still playing when leaving the page
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }

    /**
     * replace keeps at most one child in fl_parent.
     */
    fun showChildFragment(fragment: Fragment) {
        childFragmentManager.commit { replace(R.id.fl_parent, fragment) }
    }
}
