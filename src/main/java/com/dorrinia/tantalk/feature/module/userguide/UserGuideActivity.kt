/*
 * Runs a five-page swipeable introduction and then hands off to MainActivity. initParams() pads
 * the root for gesture and cutout insets and shows the start button only on the last page. It
 * fills a PagerAdapter with one IntroduceFragment per image, ties the dot indicator to the pager,
 * and makes both skip and start open MainActivity and close this screen. applyStatusBarColor()
 * draws the content under a transparent status bar with dark icons.
 */
package com.dorrinia.tantalk.feature.module.userguide

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityUserGuideBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.main.MainActivity

/**
 * 用户引导 Activity：包含 5 张滑动图片页和进入应用按钮。
 */
class UserGuideActivity : BaseVBActivity<ActivityUserGuideBinding>() {

    val binding: ActivityUserGuideBinding by lazy { ActivityUserGuideBinding.inflate(layoutInflater) }

    /**
     * Returns the lazy binding, so the base class and this activity use one instance.
     */
    override fun createBinding(): ViewBinding {
        return binding
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // Top padding is left unset, so content runs under the status bar, in line with the
        // fullscreen layout flag below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures() or WindowInsetsCompat.Type.displayCutout())
            rootView.updatePadding(
                left = insets.left,
                right = insets.right,
                bottom = insets.bottom
            )
            // Consuming the insets keeps child views from applying them again.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
        // 设置滑动监听器
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Index 4 must track the number of fragments added below; adding a page without
            // updating it would show the button early.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 只有在最后一页（索引 4）显示按钮
                binding.btStart.visibility = if (position == 4) View.VISIBLE else View.GONE
            }
        })

        // The order of the addFragment calls is the page order, and every title is empty.
        val adapter = PagerAdapter(this)
        adapter.addFragment(IntroduceFragment(R.drawable.introduce_1), "")
        adapter.addFragment(IntroduceFragment(R.drawable.introduce_2), "")
        adapter.addFragment(IntroduceFragment(R.drawable.introduce_3), "")
        adapter.addFragment(IntroduceFragment(R.drawable.introduce_4), "")
        adapter.addFragment(IntroduceFragment(R.drawable.introduce_5), "")

        binding.viewPager.adapter = adapter

        val indicator = binding.dotsIndicator

        // It is attached after the adapter is set, so it sees the five pages.
        indicator.attachTo(binding.viewPager)

        // 设置点击监听器
        binding.tvSkip.setOnClickListener {
            // 跳过引导
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing keeps the back button from returning to the guide.
            finish()
        }

        binding.btStart.setOnClickListener {
            // 进入应用
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun applyStatusBarColor() {
        window.apply {
            // The status bar colour only takes effect when translucency is cleared and the window
            // draws the system bar backgrounds.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Assignment replaces every earlier visibility flag rather than adding to them.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }
}
