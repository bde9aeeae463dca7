/*
 * Hosts a three-page ViewPager2 of correction lists and keeps it in step with the radio group
 * rgCorrectionsType, whose child index is used as the page index. selectTab moves the pager to the
 * page of a checked radio button, and onPageChangeListener checks the radio button of the page the
 * pager shows. Each side removes the other side's listener while it updates, so a change made in
 * code is not reported back as a user change.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import android.os.Bundle
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityCorrectionsBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.login.RadioCheckedChangeListener
import com.dorrinia.tantalk.feature.module.login.TypefaceCheckListener
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreMrrsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingFragment

class CorrectionsActivity: BaseVBActivity<ActivityCorrectionsBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Inflated once on first use. createBinding returns this same instance, so the base class and
     * this class work on one view tree.
     */
    val binding: ActivityCorrectionsBinding by lazy { ActivityCorrectionsBinding.inflate(layoutInflater) }

    /**
     * Built by the application-level AndroidViewModelFactory and scoped to this activity, so it
     * outlives configuration changes.
     */
    private val viewModel: CorrectionsViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    val pagerAdapter: PagerAdapter = PagerAdapter(this)

    /**
     * Detached and re-attached around every check made in code, see onPageSelected and initParams.
     */
    private val checkedChangeListener by lazy {
        RadioCheckedChangeListener(this, 5)
    }

    private val onPageChangeListener: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Gets the fragment for the page being scrolled from the adapter and calls onDone
                // on it if it implements CorrectionsListener. This runs on every scroll callback,
                // not once per page change.
                val fragment: Fragment = (pagerAdapter.createFragment(position))
                if (fragment is CorrectionsListener) {
                    fragment.onDone()
                }
            }

            override fun onPageSelected(position: Int) {
                // The listener is removed before check so that checking the new page's button does
                // not run checkedChangeListener, and it is restored right after.
                // getChildAt(position) relies on the group's children being in page order.
                binding.rgCorrectionsType.setOnCheckedChangeListener(null)
                binding.rgCorrectionsType.check(
                    (binding.rgCorrectionsType.getChildAt(position) as RadioButton).id
                )
                binding.rgCorrectionsType.setOnCheckedChangeListener(checkedChangeListener)
            }
        }
    }

    override fun initParams(bundle: Bundle?) {
        // Each tab button gets its own TypefaceCheckListener that reacts to that button's checked
        // state.
        val radios = arrayOf(binding.rbExplore, binding.rbMine, binding.rbOther)
        radios.forEach { it.setOnCheckedChangeListener(TypefaceCheckListener(it, 1)) }

        binding.ivBack.setOnClickListener(CorrectionsClickListener(this, 0))
        binding.ivNotification.setOnClickListener(CorrectionsClickListener(this, 1))

        binding.rgCorrectionsType.setOnCheckedChangeListener(checkedChangeListener)
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeListener)
        // The order of addFragment calls must match the radio group order: explore, then mine with
        // KEY_IS_MINE true, then other with KEY_IS_MINE false.
        pagerAdapter.apply {
            addFragment(ExploreMrrsFragment(), "")
            addFragment(
                CorrectedAmReadingFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("KEY_IS_MINE", true)
                    }
                },
                ""
            )
            addFragment(
                CorrectedAmReadingFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("KEY_IS_MINE", false)
                    }
                },
                ""
            )
        }
        binding.viewPager2.adapter = pagerAdapter
        // Checks the explore button with the listener detached, then calls selectTab directly with
        // the checked id, so the first page is set once. With rb_explore as the first child this
        // selects index 0.
        binding.rgCorrectionsType.setOnCheckedChangeListener(null)
        binding.rgCorrectionsType.check(R.id.rb_explore)
        binding.rgCorrectionsType.setOnCheckedChangeListener(checkedChangeListener)
        selectTab(binding.rgCorrectionsType.checkedRadioButtonId)
    }

    override fun getViewModel(): ViewModel = viewModel

    /**
     * 切换tab
     *
     * tab切换过程中因为使用到ViewPager所以会有一个切换的过程，为了防止这个过程中回调到页面监听，
     * 所以需要先取消掉滑动监听，结束之后再添加上
     */
    fun selectTab(id: Int) {
        // The page callback is unregistered while the pager moves, and the button's position in
        // the group becomes the page index. For example, the third button rbOther maps to page 2.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeListener)
        val rb = binding.rgCorrectionsType.findViewById<RadioButton>(id)
        val index = binding.rgCorrectionsType.indexOfChild(rb)
        binding.viewPager2.setCurrentItem(index)
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeListener)
    }

    override fun createBinding(): ViewBinding {
        return binding
    }
}
