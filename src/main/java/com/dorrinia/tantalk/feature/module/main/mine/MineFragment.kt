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
import statistics.StatisticsData
import ui.setupRootView

/**
 * 个人中心
 */
class MineFragment : Fragment() {
    /**
     * The binding is created once per fragment instance and reused across view recreations, so
     * onCreateView always returns the same root.
     */
    private val binding by lazy { FragmentMineBinding.inflate(layoutInflater) }

    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment and
     * is shared with siblings.
     */
    private val mineViewModel by activityViewModels<MineViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val primaryAdapter by lazy(::StatisticsAdapter)
    private val secondaryAdapter by lazy(::StatisticsAdapter)

    /**
     * The host activity must implement MineCallback; otherwise every click throws a
     * ClassCastException.
     */
    private val callback: MineCallback
        get() = requireActivity() as MineCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on each resume so a change to the debug flag made elsewhere shows up
        // without recreating the view.
        binding.layoutContest.visibility = if (AppSettings.instance.isDebugAlwaysOn) View.VISIBLE else View.GONE
        // Runs on every resume in addition to the refresh started by the view model's init block.
        mineViewModel.refresh()

        setupRootView(this@MineFragment, binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns the insets unchanged, so the root does not consume them and children still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            windowInsets
        }

        binding.tvVersion.text = "V${AppUtils.getAppVersionName()}"

        binding.rvPrimaryStatistics.adapter = primaryAdapter
        binding.rvSecondaryStatistics.adapter = secondaryAdapter

        // Only cumulative days is known locally; the other counts start at zero.
        primaryAdapter.submitList(
            StatisticsData.primaryStatistics(
                AppSettings.instance.cumulativeDays,
                0,
                0
            )
        )
        secondaryAdapter.submitList(StatisticsData.secondaryStatistics(0, 0, 0))

        binding.layoutPrivilege.setOnClickListener { callback.openPrivilege() }

        binding.layoutTrainingRecord.setOnClickListener { callback.openStatistics(2) }

        // The long press is only wired when AppUtils.isAppDebug() returns true; otherwise the layout has no
        // long-click listener.
        if (AppUtils.isAppDebug()) {
            binding.layoutModelSwitch.setOnLongClickListener {
                callback.switchToDouBaoModel()
                true
            }
        }

        binding.layoutStatistics.setOnClickListener { callback.openStatistics(3) }

        binding.layoutContest.setOnClickListener { callback.openContest() }

        binding.layoutShareFriend.setOnClickListener { callback.shareFriend() }

        binding.layoutAboutUs.setOnClickListener { callback.openAboutUs() }

        binding.layoutUserAgreement.setOnClickListener { callback.openUserProtocol() }

        binding.layoutPrivacyPolicy.setOnClickListener { callback.openPrivacyPolicy() }

        binding.layoutThirdPartySharing.setOnClickListener { callback.userCollectionAndSharing() }

        binding.layoutShareBoard.setOnClickListener { callback.shareMyBoard() }

        binding.layoutBoardEmotion.setOnClickListener { callback.openEmotionBoard() }
        binding.layoutBoardConversation.setOnClickListener { callback.openConversationBoard() }
        binding.layoutBoardExpression.setOnClickListener { callback.openExpressionBoard() }

        mineViewModel.profileReport.observe(viewLifecycleOwner, Observer {
            // The board entry is only ever hidden here, never shown again, so a later non-null
            // report does not restore it.
            if (it == null) binding.layoutBoardEmotion.visibility = View.GONE
        })
        mainViewModel.updateDialogState.observe(viewLifecycleOwner, Observer { showUpdate ->
            if (showUpdate) callback.openUpdateDialog(parentFragmentManager)
        })
        mineViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) callback.showLoading()
            else callback.hideLoading()
        })
        mineViewModel.plus.observe(viewLifecycleOwner, Observer {
            // Selected state marks that a Plus value exists; null clears it.
            binding.layoutPrivilege.isSelected = it != null
        })
    }
}
