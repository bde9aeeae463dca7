/*
 * Debug settings screen that puts DebugFragment into setting_container, makes the toolbar back
 * button finish the activity and sets the title. The DebugViewModel created here is the
 * activity-scoped instance that the debug fragments and the host dialog obtain.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityDebugBinding

class DebugActivity : BaseVBActivity<ActivityDebugBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Lazy, so createBinding and initViews use the same single inflated binding.
     */
    private val binding: ActivityDebugBinding by lazy {
        ActivityDebugBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<DebugViewModel>()

    override fun createBinding(): ViewBinding = binding
    override fun getViewModel(): ViewModel = viewModel
    override fun initParams(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().replace(R.id.setting_container, DebugFragment()).commit()
    }

    override fun initViews() {
        binding.toolBar.ivBack.setOnClickListener {
            finish()
        }

        binding.toolBar.tvTitle.text = getString(R.string.label_debug)
    }
}
