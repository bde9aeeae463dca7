/*
 * Applies the UI states that FreeTrainViewModel emits to FreeTrainFragment's views, with the func
 * code choosing how the untyped value is cast and handled. The handled states are the plus icon
 * refresh, the functions header status, the section list lifecycle of loading, success and
 * failure, and the unread notification count. The list states toggle between the section
 * RecyclerView and the placeholder, and a success installs the functions header and section data
 * in the fragment's concat adapter. Each instance keeps the badge it attached, so one observer per
 * badge stream is expected.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import androidx.core.view.isVisible
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.dorrinia.tantalk.model.FetchDailySentenceResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NotificationNum
import com.dorrinia.tantalk.model.SectionType

/**
 * FreeTrain 模块 UiState 状态收集器。
 *
 * 按 [func] 处理 [FreeTrainViewModel] 发出的各 UI 状态并驱动视图更新：
 *   * `0` — [FreeTrainFragment.updatePlusIcon]
 *   * `1` — 功能入口的加载状态
 *   * `2` — 句子/对话列表的加载状态
 *   * 其他 — 通知未读数
 *
 * @property fragment
 *   目标 [FreeTrainFragment] 实例，用于访问视图绑定、适配器和占位图。
 *
 * @see FreeTrainViewModel
 * @see FunctionsAdapter   功能入口列表适配器
 * @see SectionAdapter     句子/对话列表适配器
 */
class FreeTrainStateObserver(private val fragment: FreeTrainFragment, private val func: Int) : Function1<Any?, Unit> {

    /**
     * The badge this observer last attached to ivNotification; it is detached before a new one is
     * attached so repeated counts do not stack badges.
     */
    private var attachedBadge: BadgeDrawable? = null

    /**
     * 状态转换处理。
     */
    override fun invoke(p1: Any?) {

        when (func) {
            0 -> fragment.updatePlusIcon()
            // A null status is ignored by updateFunctionsStatus, leaving the header as it was.
            1 -> updateFunctionsStatus(p1 as LoadStatus<*>?)
            // Here the value is cast as non-null, and the when covers exactly the three LoadStatus
            // cases.
            2 -> when (val status = p1 as LoadStatus<*>) {
                is LoadStatus.Loading -> handleLoading()
                is LoadStatus.Success -> handleSuccess(status)
                is LoadStatus.Failure -> handleFailure()
            }
            else -> updateBadgeNum(p1 as NotificationNum)
        }
    }

    /**
     * 将加载状态交给功能入口适配器并刷新第一项。
     */
    private fun updateFunctionsStatus(status: LoadStatus<*>?) {
        if (status != null) {
            val functionsAdapter = fragment.lazyAdapter.value as FunctionsAdapter
            functionsAdapter.item = status as LoadStatus<FetchDailySentenceResult>
            // A null payload asks for a full rebind of position 0, the functions header.
            functionsAdapter.notifyItemChanged(0, null)
        }
    }

    /**
     * 处理句子加载成功状态。
     * 隐藏占位界面，展示列表，将数据绑定到适配器。
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleSuccess(success: LoadStatus.Success<*>) {
        fragment.placeHolder.hide()
        fragment.binding.rvSection.isVisible = true
        val functionsAdapter = fragment.lazyAdapter.value as FunctionsAdapter
        functionsAdapter.listener = FreeTrainAdapterHost(fragment)
        // The header is added and the list submitted before the concat adapter is set on
        // rvSection, so the view binds with both parts present.
        fragment.concatAdapter.addHeader(functionsAdapter)
        (fragment.contentAdapter.value as SectionAdapter).submitList(success.data as List<SectionType>)
        fragment.binding.rvSection.adapter = fragment.concatAdapter.adapter
    }

    /**
     * 处理句子加载失败状态。
     * 隐藏列表，展示带“重试”按钮的失败占位图。
     */
    private fun handleFailure() {
        fragment.binding.rvSection.isVisible = false
        // If the fragment has no context the method returns before showing the failure, leaving
        // the list hidden; the retry lambda reruns FreeTrainProvider code 0.
        fragment.placeHolder
            .setFailure(fragment.context ?: return) { FreeTrainProvider(fragment, 0)() }
    }

    /**
     * 根据未读数切换右上角的“如何使用”按钮与通知按钮。
     * 未读数为 0 时显示“如何使用”；有未读时显示通知按钮并叠加角标。
     */
    @OptIn(ExperimentalBadgeUtils::class)
    private fun updateBadgeNum(p1: NotificationNum) {

        // A total of exactly 0 shows the how-to-use button; any other total, e.g. 5, shows the
        // notification icon with a badge reading 5.
        if (p1.total == 0) {
            fragment.binding.btHowToUse.isVisible = true
            fragment.binding.ivNotification.isVisible = false
        } else {
            fragment.binding.btHowToUse.isVisible = false
            fragment.binding.ivNotification.isVisible = true
            // Posting defers the badge work to the UI thread queue, so it runs after the icon's
            // visibility change has been applied.
            fragment.binding.ivNotification.post {
                attachedBadge?.let { BadgeUtils.detachBadgeDrawable(it, fragment.binding.ivNotification) }
                attachedBadge = null
                // A null badge (no context) ends the post with no badge attached and attachedBadge
                // already cleared.
                val badge = FreeTrainProvider(fragment, 3).invoke() as BadgeDrawable? ?: return@post
                badge.number = p1.total
                BadgeUtils.attachBadgeDrawable(badge, fragment.binding.ivNotification)
                attachedBadge = badge
            }
        }
    }

    /**
     * 处理句子加载中状态。
     * 隐藏列表、展示占位图的加载转圈。
     */
    private fun handleLoading() {
        fragment.binding.rvSection.isVisible = false
        // Without a context the list stays hidden but no loading indicator is shown.
        fragment.placeHolder.setLoading(fragment.context ?: return)
    }
}
