/*
 * Hosts the basics screen on a lazily built view binding and the MainViewModel shared with the
 * host activity. onCreateView returns the binding's root. onViewCreated sets up insets, the
 * placeholder and the list, then observes sectionsStatus. onResume calls setupRootView each time
 * the fragment resumes.
 */
package com.dorrinia.tantalk.feature.module.main.basics.basics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ui.setupRootView
import com.dorrinia.tantalk.databinding.FragmentBasicsBinding
import com.dorrinia.tantalk.feature.module.main.MainViewModel
import com.dorrinia.tantalk.model.PlaceHolder
import androidx.room.CallbackDispatcher
import com.dorrinia.tantalk.core.base.FunctionObserver

class BasicsFragment : Fragment() {

    /**
     * Built on first access, then reused, so onCreateView, onViewCreated and onResume all work on
     * one binding object.
     */
    val binding by lazy { BasicsFragmentSupplier(this, 0).invoke() as FragmentBasicsBinding }
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var placeHolder: PlaceHolder

    // BasicsFragmentSupplier reads the delegate itself.
    @JvmField
    val mainViewModelDelegate: Lazy<MainViewModel> = activityViewModels()
    /**
     * Resolved through activityViewModels, so every fragment of the same activity gets this one
     * MainViewModel instance.
     */
    val viewModel by mainViewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupRootView(this, binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener returns the insets unchanged, so they pass through the root without being
        // consumed or applied.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        placeHolder = PlaceHolder(binding.layoutPlaceholder)

        // Tells RecyclerView that adapter changes do not alter its own size, which lets it skip a
        // full relayout.
        binding.rvList.setHasFixedSize(true)
        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed.
        viewModel.sectionsStatus.observe(viewLifecycleOwner, FunctionObserver(CallbackDispatcher(this, 10), 6))
        // The practice kinds come with the system config.
        BasicsFragmentSupplier(this, 1).invoke()
    }


}
