/*
 * Shows the reading scene sections in a list. The activity attaches a ReadSectionsAdapter to the
 * list and feeds it each section list that ReadScenesViewModel publishes. The top bar's left and
 * right buttons each run a ReadScenesInitializer, with 0 and 1 respectively.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readscenes

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityReadScenesBinding

class ReadScenesActivity : BaseVBActivity<ActivityReadScenesBinding>() {
    /**
     * Inflated lazily once and also returned by createBinding, so the base class and this activity
     * share one binding instance.
     */
    private val binding: ActivityReadScenesBinding by lazy { ActivityReadScenesBinding.inflate(layoutInflater) }
    private val viewModel: ReadScenesViewModel by viewModels()
    val adapter: ReadSectionsAdapter by lazy { ReadSectionsAdapter() }

    override fun getViewModel(): ViewModel? {
        return viewModel
    }

    override fun initParams(bundle: Bundle?) {
        binding.rvReadScene.adapter = adapter
        viewModel.sections.observe(this) { adapter.submitList(it) }
    }

    override fun initViews() {
        binding.topBar.setOnLeftClickListener { ReadScenesInitializer(this, 0).invoke() }
        binding.topBar.setOnRightClickListener { ReadScenesInitializer(this, 1).invoke() }
    }

    override fun createBinding(): ViewBinding {
        return binding
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
