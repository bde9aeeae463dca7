/*
 * Screen listing the functional labs. The binding is inflated lazily and handed to the base class
 * through createBinding, so both use one instance. initParams attaches the adapter and submits the
 * list on every Success status. initViews makes the back button finish the screen and gives the
 * menu button to MenuClickListener(1).
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityFuncationalLabsBinding
import com.dorrinia.tantalk.feature.module.login.MenuClickListener
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder

class FunctionalLabsActivity : BaseVBActivity<ActivityFuncationalLabsBinding>() {

    var placeHolder: PlaceHolder? = null

    val binding: ActivityFuncationalLabsBinding by lazy {
        ActivityFuncationalLabsBinding.inflate(layoutInflater)
    }

    val viewModel: FunctionalLabsViewModel by viewModels()

    override fun createBinding(): ActivityFuncationalLabsBinding = binding

    override fun getViewModel(): ViewModel = viewModel

    // The adapter comes with its empty-state view and the lab row clicks (LazyInitializer kind 1).
    val adapter: FunctionAdapter by lazy { LazyInitializer(this, 1).invoke() as FunctionAdapter }

    override fun initParams(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        viewModel.status.observe(this) { status ->
            if (status is LoadStatus.Success) {
                // Loading and failure statuses are ignored here, so the last submitted list stays
                // on screen.
                adapter.submitList(status.data)
            }
        }
    }

    override fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.menuButton.setOnClickListener(MenuClickListener(1))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
