/*
 * Builds the personal-center screen from a binding that is inflated once and reused as the view.
 * The screen's handlers and adapters are attached once the view exists. MineViewModel and
 * MainViewModel come from activityViewModels, so they are shared with the host activity and
 * outlive this fragment's views. Each onResume sets the debug card's visibility from AppSettings
 * and asks MineViewModel to refresh. The LiveData it updates reaches MineUpdateObserver, which
 * reads the public binding and adapters declared here.
 */
package com.dorrinia.tantalk.feature.module.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.dorrinia.tantalk.databinding.FragmentMineBinding
import com.dorrinia.tantalk.feature.module.main.MainViewModel
import app.settings.AppSettings
import ui.setupRootView

/**
 * 个人中心
 */
class MineFragment : Fragment() {
    /**
     * The binding is created once per fragment instance and reused across view recreations, so
     * onCreateView always returns the same root. MineUpdateObserver reads it.
     */
    val binding by lazy { FragmentMineBinding.inflate(layoutInflater) }

    private val mineViewModel by activityViewModels<MineViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    // MineUpdateObserver reads these through value.
    val primaryAdapter = lazy(::StatisticsAdapter)
    /**
     * These are Lazy objects rather than delegates, so callers go through value; both adapters are
     * first created when onViewCreated attaches them to their lists.
     */
    val secondaryAdapter = lazy(::StatisticsAdapter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is evaluated on every resume, so a change to the setting made on another screen
        // shows when the user returns.
        binding.cvDebug.visibility = if (AppSettings.instance.isDebugAlwaysOn) View.VISIBLE else View.GONE
        mineViewModel.refresh()

        setupRootView(this@MineFragment, binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A listener replaces the root's own inset handling, and returning the insets unchanged
        // means the root applies none of them itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            windowInsets
        }

        // A version name of 1.2.0, for example, is shown as V1.2.0.
        binding.tvVersion.text = "V${AppUtils.getAppVersionName()}"

        binding.rvAmRev.adapter = primaryAdapter.value
        binding.rvAmCorr.adapter = secondaryAdapter.value

        // Each clickable view gets its own listener, told apart only by the index 0 to 12, so
        // every index must stay unique.
        binding.llHelpAndFeedback.setOnClickListener(MineMenuClickListener(this, 0))
        binding.llComplaint.setOnClickListener(MineMenuClickListener(this, 1))
        binding.llAbout.setOnClickListener(MineMenuClickListener(this, 2))
        binding.flReadingCorrection.setOnClickListener(MineMenuClickListener(this, 3))
        binding.ivSetting.setOnClickListener(MineMenuClickListener(this, 4))
        binding.cvDebug.setOnClickListener(MineMenuClickListener(this, 5))
        binding.ivWelfare.setOnClickListener(MineMenuClickListener(this, 6))
        binding.btPlusState.setOnClickListener(MineMenuClickListener(this, 7))
        binding.clPlusState.setOnClickListener(MineMenuClickListener(this, 8))
        binding.clLifetimeState.setOnClickListener(MineMenuClickListener(this, 9))
        binding.cvUser.setOnClickListener(MineMenuClickListener(this, 10))
        binding.flReadingReview.setOnClickListener(MineMenuClickListener(this, 11))
        binding.llMoreProducts.setOnClickListener(MineMenuClickListener(this, 12))

        // The long press is only wired when AppUtils.isAppDebug() returns true.
        if (AppUtils.isAppDebug()) {
            binding.tvMine.setOnLongClickListener(MineDebugLongClickListener(this))
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // and a recreated view registers fresh ones against the same reused binding.
        mineViewModel.profileReport.observe(viewLifecycleOwner, MineUpdateObserver(this, 0))
        // loading is set once the user profile has been refreshed.
        mineViewModel.loading.observe(viewLifecycleOwner, MineUpdateObserver(this, 2))
        mineViewModel.plus.observe(viewLifecycleOwner, MineUpdateObserver(this, 3))
    }
}
