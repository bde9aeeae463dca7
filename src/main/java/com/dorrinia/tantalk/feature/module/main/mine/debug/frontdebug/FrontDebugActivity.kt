/*
 * Hosts a screen with a text input, a confirm button and a toolbar back button, and sends both
 * clicks to FrontDebugClickListener instances told apart by an integer argument. The keyboard is
 * raised for the input when parameters are initialised and is hidden, with focus cleared, whenever
 * the screen pauses.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug.frontdebug

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import clicklisteners.FrontDebugClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityFrontDebugBinding

class FrontDebugActivity : BaseVBActivity<ActivityFrontDebugBinding>() {

    /**
     * Inflated lazily on first access, so createBinding, onPause and the init methods all share
     * one binding instance.
     */
    val binding by lazy { ActivityFrontDebugBinding.inflate(layoutInflater) }

    companion object {

        const val DEFAULT_FLAGS = 0

    }

    override fun createBinding(): ViewBinding {
       return binding
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(binding.etInput)
        binding.etInput.clearFocus()
    }

    override fun initParams(savedInstanceState: Bundle?) {
        KeyboardUtils.showSoftInput(binding.etInput)

        binding.btnConfirm.setOnClickListener(FrontDebugClickListener(this, 1))
    }

    override fun initViews() {
        val toolbar = binding.toolbar
        toolbar.ivBack.setOnClickListener(FrontDebugClickListener(this, 0))
        toolbar.tvTitle.text = getString(R.string.label_front_page_debug)

    }



}
