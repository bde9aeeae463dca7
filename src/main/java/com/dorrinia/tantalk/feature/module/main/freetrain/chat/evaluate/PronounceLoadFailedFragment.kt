/*
 * Shows the pronunciation load failure, using the shared EvaluateViewModel. The binding and the
 * accessDenied flag come from PronounceLoadFailedLazyInit with codes 0 and 1, and each is computed
 * once, on first use.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentPronounceLoadFailedBinding
import app.aicall.ClickDispatcher

class PronounceLoadFailedFragment : Fragment() {

    val viewModel by activityViewModels<EvaluateViewModel>()

    /**
     * A result that is not a Boolean throws ClassCastException on first read.
     */
    val accessDenied by lazy { PronounceLoadFailedLazyInit(this, 1)() as Boolean }

    val binding by lazy { PronounceLoadFailedLazyInit(this, 0)() as FragmentPronounceLoadFailedBinding }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When access is denied, the retry button is hidden and a different message replaces the
        // default one.
        if (accessDenied) {
            binding.btnRetry.isVisible = false
            binding.tvMessage.text = getString(R.string.label_pronunciation_can_not_be_accessed_t_t)
        }

        // The listener is set even when the button is hidden, with code 9.
        binding.btnRetry.setOnClickListener(ClickDispatcher(this, 9))
    }


}
