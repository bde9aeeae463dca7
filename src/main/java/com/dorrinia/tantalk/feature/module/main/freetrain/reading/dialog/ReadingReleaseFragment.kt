/*
 * Shows the sentence-release screen for the current reading sentence, using the AmReadingViewModel
 * it shares with its activity. Tip pages for the sentence go into a ViewPager2, and a title
 * follows whichever page is selected. The fragment adds itself to the activity's error handlers in
 * onCreateView and removes itself in onDestroyView, so API errors reach onApiError only while its
 * view exists. Once the view is built, it wires the buttons and radio group and observes the view
 * model's configState, progress and dialog. Every pause stops audio and cancels the view model's
 * scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseVMActivity
import com.dorrinia.tantalk.core.base.NetworkErrorHandler
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.FragmentReadingReleaseBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.login.RadioCheckedChangeListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.FunctionObserver
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingTabCallbacks
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import com.dorrinia.tantalk.model.NetworkException
import app.media.AudioPlayerManager
import tips.SentenceTipsFragmentFactory
import java.text.DecimalFormat

class ReadingReleaseFragment : Fragment(), NetworkErrorHandler {

    /**
     * The getter casts whatever this lazy produces, so ReadingReleaseAction with argument 2 must
     * yield a FragmentReadingReleaseBinding; onCreateView makes the first read.
     */
    private val bindingLazy = lazy(ReadingReleaseAction(this, 2))

    val binding: FragmentReadingReleaseBinding
        get() = bindingLazy.value as FragmentReadingReleaseBinding

    /**
     * Scoped to the activity, so this instance outlives view recreation and is shared with other
     * fragments of the same activity.
     */
    val viewModel by activityViewModels<AmReadingViewModel>()

    /**
     * Resolved once on first use and cached; the nullable cast lets a null result skip
     * registration and removal.
     */
    private val baseActivity = lazy(
        ReadingReleaseAction(
            this, 3
        )
    )

    /**
     * Must be assigned before the pager gets an adapter, because pageChangeCallback reads it on
     * every page selection.
     */
    private lateinit var pagerAdapter: PagerAdapter

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.titleText.text = pagerAdapter.getPageTitle(position)
        }
    }

    var readingCallback: AmReadingTabCallbacks? = null

    /**
     * Left empty, so this handler does nothing for unknown-host errors.
     */
    override fun onUnknownHostError(netWorkException: NetworkException.UnknownHostError) {
    }

    /**
     * Left empty, so connection errors are ignored here as well.
     */
    override fun onConnectError(netWorkException: NetworkException.ConnectError) {
    }

    /**
     * Returns true on every path, including errors from view models other than AmReadingViewModel,
     * which it does not act on.
     */
    override fun onApiError(
        netWorkException: NetworkException.ApiError, viewModel: BaseAndroidViewModel
    ): Boolean {
        if (viewModel !is AmReadingViewModel) return true
        val code = netWorkException.body.code
        val msg = netWorkException.body.message
        // A free user who reaches the daily release limit gets the release-limit dialog config,
        // which the activity shows as a bottom dialog.
        if (code == "daily_sentence_records_free_user_release_limit") {
            // 免费用户每日发布已达上限
            viewModel.launchInViewModelScope {
                // The config is fetched inside the view model's scope, and the configState
                // observer registered in onViewCreated reacts to the new value.
                viewModel.configState.value = viewModel.dialogConfigUseCase.getFreeUserRecordReleaseLimit2()
            }
        } else {
            org.slf4j.helpers.f_2.q(requireActivity(), msg)
        }
        return true
    }

    /**
     * Always two decimal places, e.g. 3.456 gives "3.46" and 0.5 gives "0.50".
     */
    val decimalFormat = DecimalFormat("0.00")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (baseActivity.value as BaseVMActivity?)?.errorHandlers?.add(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (baseActivity.value as BaseVMActivity?)?.errorHandlers?.remove(this)
        // The callback reads binding, so it is removed together with the view.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.stop()
        // Because this runs on every pause, playback and pending view-model work stop whenever the
        // fragment leaves the foreground.
        viewModel.cancelScope()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.pager
        pager.registerOnPageChangeCallback(pageChangeCallback)
        val adapter = PagerAdapter(this@ReadingReleaseFragment)
        pagerAdapter = adapter
        // Pages are built only when the whole detail → sentence chain is non-null; otherwise the
        // adapter gets no fragments.
        viewModel.currentDetail()?.dailySentenceDetail?.sentence?.let {
            val rhythmMarkers = it.rhythmMarkers
            val phoneticMarkers = it.phoneticMarker
            // List order is page order, e.g. a non-ShengTong sentence gives [phonetic, rhythms], a
            // ShengTong one gives [rhythms, US accent, UK accent].
            val menuBuilder = mutableListOf<Pair<Fragment, String>>()
            if (!it.isShengTong) {
                menuBuilder.add(
                    Pair(
                        SentenceTipsFragment().apply {
                            // Built directly rather than through the factory; its TipsParams is
                            // stored under "KEY_TIPS_PARAMS" in the arguments bundle.
                            arguments = Bundle().apply {
                                putParcelable(
                                    "KEY_TIPS_PARAMS",
                                    TipsParams(
                                        rhythmMarkers, phoneticMarkers, TipsType.Phonetic
                                    )
                                )
                            }
                        }, pager.context.getString(R.string.label_phonetic)
                    )
                )
            }

            menuBuilder.add(
                Pair(
                    SentenceTipsFragmentFactory.create(
                        TipsParams(
                            rhythmMarkers, phoneticMarkers, TipsType.Rhythms
                        )
                    ), pager.context.getString(R.string.label_rhythms)
                )
            )

            when (it.isShengTong) {
                true -> {
                    // A missing accent marker becomes an empty string because TipsParams requires
                    // non-null strings.
                    val usMarkers = it.stPhoneticMarkerUs ?: ""
                    val ukMarkers = it.stPhoneticMarkerUk ?: ""
                    menuBuilder.add(
                        Pair(
                            SentenceTipsFragmentFactory.create(
                                TipsParams(
                                    rhythmMarkers, usMarkers, TipsType.Phonetic
                                )
                            ), pager.context.getString(R.string.label_us_accent)
                        )
                    )
                    menuBuilder.add(
                        Pair(
                            SentenceTipsFragmentFactory.create(
                                TipsParams(
                                    rhythmMarkers, ukMarkers, TipsType.Phonetic
                                )
                            ), pager.context.getString(R.string.label_uk_accent)
                        )
                    )
                }
                else -> {}
            }
            adapter.addFragments(menuBuilder)
        }
        pager.adapter = pagerAdapter
        // Sets the title for the starting page directly, since the callback only updates it on
        // page selection.
        binding.titleText.text = pagerAdapter.getPageTitle(pager.currentItem)
        // Attached after the adapter is set, so the indicator sees the final page set.
        binding.dotsIndicator.attachTo(pager)

        binding.backButton.setOnClickListener(ReleaseClickListener(this@ReadingReleaseFragment, 0))
        binding.nextButton.setOnClickListener(ReleaseClickListener(this@ReadingReleaseFragment, 1))
        binding.radioGroup.setOnCheckedChangeListener(
            RadioCheckedChangeListener(
                this@ReadingReleaseFragment, 6
            )
        )
        binding.recordButton.setOnClickListener(ReleaseClickListener(this@ReadingReleaseFragment, 2))
        binding.firstControl.setOnClickListener { ReadingReleaseAction(this@ReadingReleaseFragment, 4).invoke() }
        binding.secondControl.setOnClickListener { ReadingReleaseAction(this@ReadingReleaseFragment, 0).invoke() }
        binding.thirdControl.setOnClickListener { ReadingReleaseAction(this@ReadingReleaseFragment, 1).invoke() }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.run {
            configState.observe(
                viewLifecycleOwner,
                FunctionObserver(ReadingReleaseObserver(this@ReadingReleaseFragment, 0), 3)
            )
            progress.observe(
                viewLifecycleOwner,
                FunctionObserver(ReadingReleaseObserver(this@ReadingReleaseFragment, 2), 3)
            )
            dialog.observe(
                viewLifecycleOwner,
                FunctionObserver(ReadingReleaseObserver(this@ReadingReleaseFragment, 3), 3)
            )
        }

    }
}
