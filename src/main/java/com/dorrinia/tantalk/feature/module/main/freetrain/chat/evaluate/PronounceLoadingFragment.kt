/*
 * Shows the loading layout with no logic of its own; the view is inflated once from the fragment's
 * own layoutInflater.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrinia.tantalk.databinding.FragmentPronounceLoadingBinding

class PronounceLoadingFragment : Fragment() {
    /**
     * Inflated without a parent, so onCreateView returns the same view each time.
     */
    private val binding by lazy {
        FragmentPronounceLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
