/*
 * Hosts the list screen for spoken language for life. The binding, adapter, placeholder and view
 * model are each built lazily by a SpokenListProvider, and its int picks what it builds.
 * initParams attaches the adapter and then observes the view model's dialog config and load status
 * with SpokenListCallback instances, which drive the dialog, the placeholder and the list.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySpokenListBinding

class SpokenListActivity : BaseVBActivity<ActivitySpokenListBinding>() {
    /**
     * Flag 0 builds a PlaceHolder over binding.placeHolder, so the first read also inflates the
     * binding.
     */
    val placeHolderLazy = lazy(SpokenListProvider(this, DEFAULT_FLAG))
    val adapterLazy = lazy(SpokenListProvider(this, 1))
    /**
     * The binding is inflated once on first access, and createBinding and every binding read share
     * that instance.
     */
    private val bindingLazy = lazy(SpokenListProvider(this, 2))

    /**
     * Provider kind 3 returns AndroidViewModelFactory, which passes the Application to the view
     * model's constructor.
     */
    private val viewModelLazy = viewModels<SpokenListViewModel>(
        factoryProducer = { SpokenListProvider(this, 3)() as ViewModelProvider.Factory }
    )

    val binding: ActivitySpokenListBinding
        get() = bindingLazy.value as ActivitySpokenListBinding

    override fun createBinding(): ViewBinding = binding

    val viewModel: SpokenListViewModel
        get() = viewModelLazy.value

    override fun getViewModel(): ViewModel = viewModel


    override fun initParams(savedInstanceState: Bundle?) {
        binding.rvSpokenList.adapter = adapterLazy.value as SpokenListAdapter
        // Kind 0 shows the config dialog, and kind 1 switches between the loading, list and
        // failure states.
        viewModel.dialogConfig.observe(this, SpokenListCallback(this, DEFAULT_FLAG))
        viewModel.loadStatus.observe(this, SpokenListCallback(this, 1))

    }

    override fun initViews() {
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        binding.toolbar.tvTitle.text = getString(R.string.label_spoken_language_for_life)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
