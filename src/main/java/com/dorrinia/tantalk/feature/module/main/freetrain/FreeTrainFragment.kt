/*
 * Runs the free-training home screen: a section list, a Plus badge, a guide overlay, header
 * buttons and a placeholder, all driven by a FreeTrainViewModel shared with the host activity.
 * LiveData flows one way into the fragment: dailySentence replaces the content adapter's list,
 * while loadStatus, sections and notificationNum go through FreeTrainStateObserver, each with its
 * own mode number. The loading and error streams switch the placeholder, and header taps go to
 * FreeTrainClickListener, also chosen by a number. The binding is created lazily once per
 * fragment, so onCreateView returns the same root each time it runs.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.NetworkErrorHandler
import com.dorrinia.tantalk.databinding.FragmentFreeTrainBinding
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.PlaceHolder
import app.collections.j0_2
import kotlinx.coroutines.launch
import app.ui.adapter.ConcatLoadMoreHelper
import app.settings.AppSettings

class FreeTrainFragment : Fragment(), NetworkErrorHandler {

    val binding by lazy {
        FragmentFreeTrainBinding.inflate(layoutInflater)
    }

    /**
     * activityViewModels scopes this instance to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    val viewModel by activityViewModels<FreeTrainViewModel>()

    // FreeTrainStateObserver reads these adapters through value.
    internal val lazyAdapter = lazy {
        FunctionsAdapter()
    }

    /**
     * FreeTrainProvider in mode 2 builds the adapter, and the cast throws ClassCastException if it
     * gives anything other than a SectionAdapter.
     */
    val contentAdapter = lazy { FreeTrainProvider(this, 2)() as SectionAdapter }

    /**
     * Only the content adapter is wrapped at first; FreeTrainStateObserver adds the functions
     * adapter on success.
     */
    val concatAdapter = ConcatLoadMoreHelper(
        contentAdapter.value,
        null,
        ConcatAdapter.Config.DEFAULT
    )

    val placeHolder by lazy { PlaceHolder(binding.llPlaceHolder) }

    /**
     * Reads isPlus from the session only when called, so the badge shows the state at that moment;
     * here it is called once per onViewCreated.
     */
    fun updatePlusIcon() {
        val tvPlusLabel = binding.tvPlusLabel
        val drawable = if (AppSettings.appSession.getInstance().isPlus) {
            ContextCompat.getDrawable(tvPlusLabel.context, R.drawable.plus)
        } else {
            ContextCompat.getDrawable(tvPlusLabel.context, R.drawable.not_activated_plus)
        }
        j0_2.m(tvPlusLabel, null, drawable, 11)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updatePlusIcon()
        // Pads the root by the system bar insets and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom
            )
            insets

        }

        // The stored flag is cleared when the overlay is tapped, so once dismissed the guide stays
        // hidden on later visits.
        binding.guideLayout.isVisible = AppSettings.appSession.getInstance().isShowUserGuide

        binding.rvSection.layoutManager = LinearLayoutManager(requireContext())

        binding.btHowToUse.setOnClickListener(FreeTrainClickListener(this, 0))
        binding.ivNotification.setOnClickListener(FreeTrainClickListener(this, 3))
        binding.ivMenu.setOnClickListener(FreeTrainClickListener(this, 2))

        binding.guideLayout.setOnClickListener {
            AppSettings.appSession.getInstance().isShowUserGuide = false
            binding.guideLayout.isVisible = false
        }

        // The Plus label and the subscription row both use mode 1, so a tap on either runs the
        // same action.
        binding.tvPlusLabel.setOnClickListener(FreeTrainClickListener(this, 1))

        binding.llSubscriptionAll.setOnClickListener(FreeTrainClickListener(this, 1))

        viewModel.dailySentence.observe(
            viewLifecycleOwner
        ) { sections ->
            contentAdapter.value.submitList(sections)
        }

        // Three instances of one observer class, told apart only by the number passed with this
        // fragment.
        viewModel.loadStatus.observe(viewLifecycleOwner, FreeTrainStateObserver(this, 2))
        viewModel.sections.observe(viewLifecycleOwner, FreeTrainStateObserver(this, 1))
        viewModel.notificationNum.observe(viewLifecycleOwner, FreeTrainStateObserver(this, 3))

        // The placeholder covers the list only while it has no rows.
        viewModel.loading.observe(
            viewLifecycleOwner
        ) { isLoading ->
            val isEmpty = contentAdapter.value.itemCount == 0
            // Empty and loading shows the loading state; any rows hide the placeholder whatever
            // isLoading is; empty and not loading changes nothing, so a shown failure stays.
            if (isEmpty && isLoading) placeHolder.setLoading(requireContext()) else if (!isEmpty) placeHolder.hide()
        }

        viewModel.error.observe(
            viewLifecycleOwner
        ) { error ->
            val isEmpty = contentAdapter.value.itemCount == 0
            // A null error does nothing, and an error with rows shown is ignored here; the lambda
            // given with the failure state invokes FreeTrainProvider in mode 0.
            if (error != null && isEmpty) placeHolder.setFailure(requireContext()) { FreeTrainProvider(this, 0)() }
        }

        // Loads run again on every resume.
        viewLifecycleOwner.lifecycleScope.launch(block = FreeTrainLifecycleCollector(this))

    }

    /**
     * These two handlers do nothing here, and onApiError returns false for every error.
     */
    override fun onUnknownHostError(
        netWorkException: NetworkException.UnknownHostError) {
    }

    override fun onConnectError(
        netWorkException: NetworkException.ConnectError) {
    }

    override fun onApiError(
        netWorkException: NetworkException.ApiError,
        viewModel: BaseAndroidViewModel
    ): Boolean {
        return false
    }
}
