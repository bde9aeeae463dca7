/*
 * Builds, on demand, one of the objects FreeTrainFragment needs, picked by the func code. Code 0
 * makes the view model restore its cached sentence and yields Unit, 1 inflates a fresh
 * FragmentFreeTrainBinding, and 2 creates a new SectionAdapter wired to an AdapterCallback. Any
 * other code builds a styled notification badge. Every invoke creates a new object, and
 * FreeTrainStateObserver uses code 0 as its failure retry and code 3 for each badge update.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import androidx.core.content.ContextCompat
import app.dispatch.AdapterCallback
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.badge.BadgeDrawable
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentFreeTrainBinding

/**
 * FreeTrain 模块 Provider 工厂。
 *
 * 按 [func] 创建并返回 Fragment 所需的对象：
 *   * `0` — 重新加载句子数据（失败占位图的重试）
 *   * `1` — [FragmentFreeTrainBinding]
 *   * `2` — [SectionAdapter]
 *   * 其他 — 通知角标 [BadgeDrawable]，无上下文时为 null
 *
 * @property fragment 目标 [FreeTrainFragment] 实例，
 *   用于获取上下文、资源等。
 *
 * @see FreeTrainFragment
 * @see SectionAdapter     句子/对话列表适配器
 */
class FreeTrainProvider(private val fragment: FreeTrainFragment, private val func: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (func) {
            0 -> {
                // Called as the retry action of the failure placeholder; restoring the cached
                // sentence lets the view model emit a new list state.
                fragment.viewModel.restoreCachedSentence()
                // Returns Unit explicitly so that branch yields a value like the others rather
                // than depending on what restoreCachedSentence returns.
                Unit
            }
            1 -> FragmentFreeTrainBinding.inflate(fragment.layoutInflater)
            2 -> SectionAdapter().apply {
                listener = AdapterCallback(fragment, 14)
            }
            else -> createBadgeDrawable()
        }
    }

    /**
     * 角标样式配置。
     *
     * - 位置：右上角 [BadgeDrawable.TOP_END]
     * - 偏移：水平 spacing_26 / 垂直 spacing_22
     * - 背景色：error 色
     * - 字体：[R.style.BadgeTextStyle]，白色
     * - 内边距：水平 spacing_3 / 垂直 spacing_0
     */
    private fun createBadgeDrawable(): BadgeDrawable? {
        // Without an attached context no badge is built; updateBadgeNum then leaves the
        // notification icon without a badge.
        val context = fragment.context ?: return null

        val horizontalOffset = fragment.resources.getDimensionPixelSize(R.dimen.spacing_26)
        val verticalOffset = fragment.resources.getDimensionPixelSize(R.dimen.spacing_22)
        val badgeBgColor = ColorUtils.getColor(R.color.error)

        return BadgeDrawable.create(context).apply {

            horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_3)
            verticalPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_0)
            setTextAppearance(R.style.BadgeTextStyle)
            badgeTextColor = ContextCompat.getColor(context, android.R.color.white)
            backgroundColor = badgeBgColor
            badgeGravity = BadgeDrawable.TOP_END
            this.horizontalOffset = horizontalOffset
            this.verticalOffset = verticalOffset
        }
    }
}
