package com.dorrinia.tantalk.feature.module.userguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrinia.tantalk.databinding.FragmentIntroduceBinding

/**
 * The image resource is passed in the constructor and is not saved in arguments; a fragment
 * recreated by the system has none, and the pager replaces it with the page it made.
 */
class IntroduceFragment(private val imageResId: Int = 0) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentIntroduceBinding.inflate(inflater, container, false)
        binding.imageView.setImageResource(imageResId)
        return binding.root
    }
}
