/*
 * Hosts a stack of fragments as pages of a ViewPager2 inside a bottom sheet dialog, with the first
 * page made by initFragment once the view exists and later pages pushed by showFragment. User
 * swiping is disabled, so pages change only through animateToPage, which fakes a drag over 250ms.
 * While a drag runs, the page-change callback resizes the pager between the heights of the two
 * neighboring pages and slides whichever page is shorter up from the bottom. useWindowHeight is
 * set by showFragment and read by that callback, and goToPreviousPage steps back one page or
 * dismisses when only one page exists.
 */
package com.dorrinia.tantalk.core.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentViewPagerBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.ViewPagerAction

class ViewPagerFragment : BaseBottomDialogFragment() {
    /**
     * Must be assigned before the view is created; onViewCreated calls it, and reading an unset
     * lateinit throws.
     */
    lateinit var initFragment: ViewPagerFragment.() -> Fragment
    private var useWindowHeight = false
    private val binding: FragmentViewPagerBinding by lazy {
        FragmentViewPagerBinding.inflate(layoutInflater)
    }
    val adapter: PagerAdapter by lazy {
        PagerAdapter(this)
    }

    /**
     * Receives the last page fragment, or null when no page exists; the default returns true
     * whenever a page exists.
     */
    var backPredicate: (fragment: Fragment?) -> Boolean = { fragment ->
        fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // 从已保存状态重建时直接关闭
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogStyle

    override fun isAgreementDialog(): Boolean {
        // Passes the most recently added page, not the currently shown one, to backPredicate.
        return backPredicate(adapter.getFragments().lastOrNull())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.pager
        adapter.addFragment(initFragment(), "")
        pager.adapter = adapter
        pager.isUserInputEnabled = false
        // Keeps the neighboring page's view created, so onPageScrolled can find both views during
        // a one-page drag.
        pager.offscreenPageLimit = 1
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // position is the lower-indexed page and position + 1 the next, whichever way the
                // drag goes; on the last page there is no next fragment and the height is left
                // alone.
                val oldFrag = adapter.getFragments().getOrNull(position) ?: return
                val oldView = oldFrag.view ?: return

                val newFrag = adapter.getFragments().getOrNull(position + 1) ?: return
                val newView = newFrag.view ?: return

                // Fixes the width and leaves the height unbounded to get the content's natural
                // height.
                oldView.measure(
                    View.MeasureSpec.makeMeasureSpec(oldView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val oldHeight = oldView.measuredHeight

                val newHeight = if (useWindowHeight) {
                    val displayFrame = Rect()
                    // The activity window's visible frame gives the target height; with no
                    // activity the Rect stays empty and the height is 0.
                    activity?.window?.decorView?.getWindowVisibleDisplayFrame(displayFrame)
                    displayFrame.height()
                } else {
                    newView.measure(
                        View.MeasureSpec.makeMeasureSpec(newView.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    newView.measuredHeight
                }

                // 计算当前高度
                val fraction = positionOffset
                // Linear interpolation, e.g. old 400px, new 800px, offset 0.25: (800 - 400) * 0.25
                // + 400 = 500px.
                val currentHeight = ((newHeight - oldHeight) * fraction).toInt() + oldHeight

                // 应用高度变化
                val layoutParams = pager.layoutParams
                layoutParams.height = currentHeight
                pager.layoutParams = layoutParams
                pager.invalidate()

                // When growing, the old page is pushed down by how far the pager exceeds its
                // height, 100px in the example above, while the new page's offset 500 - 800 = -300
                // is skipped; when shrinking the roles swap.
                val oldDelayHeight = (currentHeight - oldHeight).toFloat()
                if (oldDelayHeight >= 0) {
                    // 从底部升上去效果
                    oldView.translationY = oldDelayHeight
                }

                val newDelayHeight = (currentHeight - newHeight).toFloat()
                if (newDelayHeight >= 0) {
                    newView.translationY = newDelayHeight
                }
            }
        })
    }

    fun showFragment(
        fragment: Fragment, useWindowHeight: Boolean, onEnd: (() -> Any?)?
    ) {
        this.useWindowHeight = useWindowHeight
        // Pins the pager to its current pixel height so adding the page does not resize it; the
        // scroll callback then moves it to the new height during the animation.
        val oldHeight = binding.pager.height
        adapter.addFragment(fragment, "")
        binding.pager.apply {
            val param = layoutParams
            param.height = oldHeight
            layoutParams = param
        }
        // The new page is always last, so this animates to the end of the stack and runs onEnd
        // once the drag ends.
        animateToPage(this, binding.pager, adapter.getFragments().lastIndex, onEnd)
    }

    fun goToPreviousPage() {
        // Based on the adapter size, so with fewer than two pages the sheet is dismissed instead
        // of animating.
        val prevPage = adapter.getFragments().lastIndex - 1
        if (prevPage < 0) {
            dismiss()
        } else {
            animateToPage(this, binding.pager, prevPage, ViewPagerAction(this, 5))
        }
    }

    override fun onSheetShown() {
        goToPreviousPage()
    }

    companion object {
        fun animateToPage(
            fragment: ViewPagerFragment, pager: ViewPager2, page: Int, onEnd: (() -> Any?)?
        ) {
            val pageWidth = pager.width
            val currentPosition = pager.currentItem
            // 已在请求的页面时直接返回
            if (page == currentPosition) {
                // onEnd is not called on this early return.
                return
            }
            // 创建动画
            val animator = ValueAnimator.ofInt(0, pageWidth * (page - pager.currentItem))
            var previousValue = 0
            var currentPxToDrag = 0f

            // 定义动画更新事件
            val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
                val currentValue = animation.animatedValue as Int
                // Each update drags only the change since the previous frame; fakeDragBy moves
                // toward earlier pages for positive values, hence the negated delta.
                currentPxToDrag = (currentValue - previousValue).toFloat()
                pager.fakeDragBy(-currentPxToDrag)
                previousValue = currentValue
            }

            val endListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The fake drag starts with the animation so every fakeDragBy call falls
                    // inside it.
                    pager.beginFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // ValueAnimator also calls onAnimationEnd after a cancel, so the fake drag is
                    // ended and onEnd runs in that case too.
                    pager.endFakeDrag()
                    onEnd?.invoke()
                }
            }
            // 设置动画监听器
            animator.addUpdateListener(updateListener)
            animator.addListener(endListener)
            animator.duration = 250
            animator.start()
        }
    }
}
