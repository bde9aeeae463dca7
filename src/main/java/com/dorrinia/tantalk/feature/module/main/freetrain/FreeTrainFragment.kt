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
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.NetworkErrorHandler
import com.dorrinia.tantalk.core.extension.vertical
import com.dorrinia.tantalk.databinding.FragmentFreeTrainBinding
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.PlaceHolder
import kotlin.collections.j0_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.adapter.ConcatLoadMoreHelper
import settings.AppSettings

class FreeTrainFragment : Fragment(), NetworkErrorHandler {

    private val binding by lazy {
        FragmentFreeTrainBinding.inflate(layoutInflater)
    }

    private val viewModel by activityViewModels<FreeTrainViewModel>()

    private val lazyAdapter = lazy {
        DailySentenceAdapter()
    }

    private val contentAdapter = lazy {
        SectionAdapter()
    }

    /**
     * Only the content adapter is wrapped, with no load-more adapter, so the sentence adapter
     * never appears in this list.
     */
    private val concatAdapter = ConcatLoadMoreHelper(
        contentAdapter.value,
        null,
        ConcatAdapter.Config.DEFAULT
    )

    private var placeHolder: PlaceHolder? = null

    /**
     * On retry the loading state is shown first, then the scene load runs again in the view model.
     */
    private val lazyLayout = lazy {
        FailedLayoutProvider(0,
            onRetry = {
                placeHolder?.showLoading()
                viewModel.restoreCachedSentence()
            })
    }

    private fun updatePlusIcon() {
        val tvPlusLabel = binding.tvPlusLabel
        // The drawable follows the session's plus flag, and this runs again whenever the user
        // session emits.
        val drawable = if (AppSettings.appSession.getInstance().isPlus2) {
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
        // The root is padded by the system bar insets so the content stays clear of the status and
        // navigation bars.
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

        placeHolder = PlaceHolder(binding.llPlaceHolder)

        // Tapping the guide clears the flag in settings, so the guide is not shown again on later
        // opens.
        binding.guideLayout.isVisible = AppSettings.appSession.getInstance().isShowUserGuide

        binding.rvContent.vertical()

        binding.llPractice.setOnClickListener {
            findNavController().navigate(R.id.readPracticeFragment)
        }

        binding.guideLayout.setOnClickListener {
            AppSettings.appSession.getInstance().isShowUserGuide = false
            binding.guideLayout.isVisible = false
        }

        binding.tvPlusLabel.setOnClickListener {
            findNavController().navigate(R.id.subscribeFragment)
        }

        binding.llSubscriptionAll.setOnClickListener {
            findNavController().navigate(R.id.subscribeFragment)
        }

        // The built section list goes to the content adapter, which also decides the empty state
        // below.
        viewModel.dailySentence.observe(
            viewLifecycleOwner
        ) { sections ->
            contentAdapter.value.submitList(sections)
        }

        viewModel.sections.observe(
            viewLifecycleOwner
        ) { status ->
            lazyAdapter.value.update(status)
        }

        // The empty check reads the content adapter when loading changes, so the placeholder
        // covers the list only while it has no rows.
        viewModel.loading.observe(
            viewLifecycleOwner
        ) { isLoading ->
            val isEmpty = contentAdapter.value.itemCount == 0
            placeHolder?.updateSufferToRealityState(
                isEmpty = isEmpty,
                isLoading = isLoading,
                lazyLayoutProvider = lazyLayout.value
            )
        }

        viewModel.error.observe(
            viewLifecycleOwner
        ) { error ->
            val isEmpty = contentAdapter.value.itemCount == 0
            // Errors are always shown as first-load failures, never as load-more failures.
            placeHolder?.showFailed(
                isEmpty = isEmpty,
                throwable = error,
                isLoadMore = false,
                failLayoutProvider = lazyLayout.value
            )
        }

        // The collection runs only while the view is started, and collectLatest drops a refresh
        // still in progress when a newer session arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userUseCase.userSession
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    updatePlusIcon()
                }
        }

    }

    override fun onUnknownHostError(
        netWorkException: NetworkException.UnknownHostError) {
    }

    override fun onConnectError(
        netWorkException: NetworkException.ConnectError) {
    }

    /**
     * Returning false leaves API errors unhandled here.
     */
    override fun onApiError(
        netWorkException: NetworkException.ApiError,
        viewModel: BaseAndroidViewModel
    ): Boolean {
        return false
    }
}
