/*
 * Shows the reading flow as a transparent bottom sheet whose ViewPager2 holds a record page and a
 * release page. Swiping is turned off, so pages change only when a page's handler calls
 * animatePageScroll or sets currentItem. animatePageScroll drives the pager with a fake drag whose
 * offsets come from a ValueAnimator, and stores that animator on the sheet so onDismiss can cancel
 * it. While the pager scrolls, the page-change callback measures both pages and resizes the pager
 * between their heights. State lives in the activity-scoped ReadingViewModel, which is why
 * dismissal clears its results and audio job.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.FragmentReadingPagerBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingViewModel
import timber.log.Timber

//朗读底部sheet
class ReadingPagerFragment : BaseBottomDialogFragment() {
        /**
         * Inflated once per fragment instance; onCreateView hands back the same root each time it
         * is called.
         */
        private val binding by lazy { FragmentReadingPagerBinding.inflate(layoutInflater) }

        /**
         * Resolves to the nested PagerAdapter below, whose public fragments list the page setup
         * fills directly.
         */
        private val pagerAdapter by lazy {
                PagerAdapter(this)
        }
        /**
         * Scoped to the activity, so it outlives this sheet and is the same instance the sibling
         * fragments obtain.
         */
        private val viewModel by activityViewModels<ReadingViewModel>()
        /**
         * Last animator started by animatePageScroll, held so onDismiss can cancel a scroll that
         * is still running.
         */
        private var scrollAnimator: ValueAnimator? = null



        override fun getTheme(): Int = R.style.TransparentBottomSheetDialog
        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                return binding.root
        }

        /**
         * The view model outlives the sheet, so audio, results and the audio job are reset here;
         * otherwise the next opening would start with the previous round's recordResult and
         * releaseResult.
         */
        override fun onDismiss(dialog: DialogInterface) {
                AudioPlayerManager.callback = null
                AudioPlayerManager.controller?.onStop()
                AudioPlayerManager.player?.stop()


                viewModel.recordResult.value = null
                viewModel.releaseResult.value = null
                viewModel.audioJob?.cancel()

                // Android's Animator also calls onAnimationEnd after cancelling a running
                // animation, so the fake drag begun in animatePageScroll is ended by this call
                // too.
                scrollAnimator?.cancel()

                super.onDismiss(dialog)
        }


        override fun onViewCreated(
                view: View,
                savedInstanceState: Bundle?
        ) {
                super.onViewCreated(view, savedInstanceState)
                val viewPager = binding.viewPager2
                //关闭滑动
                viewPager.isUserInputEnabled = false
                //绑定适配器
                viewPager.adapter = pagerAdapter
                // Page 0 is the record page; its handler moves back to 0 or on to 1 and mirrors
                // the target index in _currentPage.
                pagerAdapter.fragments.add(ReadingRecordFragment().apply {
                   handler=object : ReadingRecordHandler{
                        override fun onPrevious(currentFragment: Fragment) {
                                animatePageScroll(this@ReadingPagerFragment,viewPager,0)
                                viewModel._currentPage.value=0
                        }

                        override fun onNext(currentFragment: Fragment) {
                                viewPager.currentItem = 1
                                animatePageScroll(this@ReadingPagerFragment,viewPager,1)
                                //跳转至鉴定页面
                                viewModel._currentPage.value=1
                        }
                    }
                })
                // Page 1 is the release page; its onNext does not move the pager but calls
                // incrementContext on the view model and sets _currentPage to 2.
                pagerAdapter.fragments.add(ReadingReleaseFragment().apply {
                  handler=object :ReadingRecordHandler{
                        override fun onPrevious(currentFragment: Fragment) {
                                animatePageScroll(this@ReadingPagerFragment,viewPager,0)
                                viewModel._currentPage.value=0
                        }
                        override fun onNext(currentFragment: Fragment) {
                                this@ReadingPagerFragment.viewModel.incrementContext()
                                viewModel._currentPage.value=2
                         }
                  }
                })
                // The pages were added after the adapter was attached, so the adapter has to be
                // told that its item count changed.
                pagerAdapter.notifyDataSetChanged()
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int,
                        ) {
                                // 获取当前页和下一页
                                val currentFragment =
                                        pagerAdapter.fragments.getOrNull(position)?.view ?: return
                                // On the last page, or before a page's view exists, there is no
                                // pair to interpolate and the pager keeps its current height.
                                val nextFragment =
                                        pagerAdapter.fragments.getOrNull(position + 1)?.view ?: return

                                // 测量高度
                                currentFragment.measure(
                                        View.MeasureSpec.makeMeasureSpec(
                                                currentFragment.width, View.MeasureSpec.EXACTLY
                                        ), View.MeasureSpec.makeMeasureSpec(
                                                0, View.MeasureSpec.UNSPECIFIED
                                        )
                                )
                                // Measured at its own width with unbounded height, this is the
                                // current page's natural content height.
                                val currentHeight = currentFragment.measuredHeight


                                // 应用可用屏幕高度，取不到 WindowManager 时为 -1
                                val windowManager =
                                        Utils.getApp().getSystemService("window") as WindowManager?
                                val appScreenHeight = if (windowManager == null) {
                                        -1
                                } else {
                                        val point = Point()
                                        windowManager.defaultDisplay.getSize(point)
                                        point.y
                                }

                                // The next page is measured at an exact height, the lower of the
                                // app display height and the screen height minus the status bar.
                                nextFragment.measure(
                                        View.MeasureSpec.makeMeasureSpec(
                                                nextFragment.width, View.MeasureSpec.EXACTLY
                                        ), View.MeasureSpec.makeMeasureSpec(
                                                Math.min(appScreenHeight, ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight()), View.MeasureSpec.EXACTLY
                                        )
                                )

                                val nextHeight = nextFragment.measuredHeight



                                // 平滑过渡高度
                                val height = currentHeight + ((nextHeight - currentHeight) * positionOffset).toInt()
                                // positionOffset runs from 0 to 1 during the scroll, so with
                                // currentHeight 400 and nextHeight 1000 an offset of 0.5 gives 400
                                // + 600 × 0.5 = 700.
                                val layoutParams = viewPager.layoutParams
                                layoutParams.height = height
                                viewPager.layoutParams = layoutParams
                                viewPager.invalidate()


                                // 调整Fragment之间的垂直位移
                                 (height-currentHeight.toFloat()).let {
                                 // A page is shifted down only when the pager is taller than it:
                                 // in the 700 example the current page moves 300 px, while the
                                 // next page (700 − 1000 < 0) keeps its previous offset.
                                 if (it>=0)   currentFragment.translationY =it
                                }
                                (height-nextHeight.toFloat()).let {
                                        if (it>=0) { nextFragment.translationY =it }
                                }
                        }
                })

                // Bound to the view lifecycle, these observers stop when the sheet's view is
                // destroyed and are added again if it is recreated.
                viewModel.recordState.observe(viewLifecycleOwner, Observer(RecordStateObserver(this)))
                viewModel.releaseState.observe(viewLifecycleOwner, Observer(ReleaseStateObserver(this)))
                viewModel.thirdState.observe(viewLifecycleOwner, Observer(ThirdStateObserver(this)))
        }

        /**
         * position indexes straight into fragments, so the order of that list is the page order.
         */
        class PagerAdapter(
                fragment: Fragment,
        ) : FragmentStateAdapter(fragment) {
                val fragments = ArrayList<Fragment>()

                override fun createFragment(position: Int): Fragment = fragments[position]

                override fun getItemCount(): Int = fragments.size
        }

        companion object {
                /**
                 * Uses a fake drag rather than setCurrentItem, which ViewPager2 allows even while
                 * user input is disabled. Does nothing when targetPage is already the current
                 * item, and then no animator is stored.
                 */
                fun animatePageScroll(
                        fragment: ReadingPagerFragment,
                        viewPager: ViewPager2,
                        targetPage: Int,
                        onAnimationEndListener: (() -> Unit)? = null
                ) {
                        val pageScrollValue =viewPager.width

                        // 仅在需要滚动时执行
                        if (targetPage != viewPager.currentItem) {
                                // Animates the whole pixel distance: from page 0 to 1 on a 1080 px
                                // wide pager the value runs 0 to 1080, and from page 1 to 0 it
                                // runs 0 to −1080.
                                val scrollAnimator = ValueAnimator.ofInt(
                                        0, (targetPage - viewPager.currentItem) * pageScrollValue
                                )
                                var totalDelta = 0
                                var previousValue = 0 // 增加用于跟踪上一次的 value

                                // 监听动画更新，手动模拟平滑过渡
                                scrollAnimator.addUpdateListener { animation ->
                                        val value = animation.animatedValue as Int
                                        // animatedValue is cumulative, so only the change since
                                        // the last frame is dragged; a positive delta becomes a
                                        // negative drag, which moves toward the next page.
                                        val delta = value - previousValue  // 计算动画变化量
                                        totalDelta += delta  // 累加变化量
                                        // totalDelta is read only by this log line.
                                        Timber.d("a: %s", totalDelta)
                                        viewPager.fakeDragBy(-delta.toFloat()) // 用计算的 delta 进行滑动
                                        previousValue = value  // 更新上一次的值
                                }

                                // 动画结束后触发自定义逻辑（比如完成某些操作）
                                scrollAnimator.addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {

                                        }

                                        // Reached on normal completion and after a cancel, so each
                                        // drag started below is closed here before the optional
                                        // listener runs.
                                        override fun onAnimationEnd(animation: Animator) {
                                                viewPager.endFakeDrag() // 结束滑动
                                                // 动画结束后执行的自定义操作
                                                onAnimationEndListener?.invoke()
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}
                                        override fun onAnimationRepeat(animation: Animator) {}
                                })

                                scrollAnimator.duration = 250 // 设置动画持续时间
                                // The fake drag has to be open before the first update calls
                                // fakeDragBy.
                                viewPager.beginFakeDrag()
                                scrollAnimator.start()
                                // Stored so onDismiss can cancel it; a newer scroll replaces the
                                // reference to an older one.
                                fragment.scrollAnimator=scrollAnimator
                        }
                }



        }


}
