package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names the polish tabs from the adapter's titles and fits the pager to the shown page. */
class PolishTabStrategy(private val fragment: EvaluatePolishFragment) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.adapter.titles[position]
    }

    /** Sets the pager's height to the measured height of the current page. */
    fun resizePagerHeight() {
        val pager = fragment.binding.viewPager
        val page = fragment.adapter.fragments.getOrNull(pager.currentItem)?.view ?: return
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (pager.layoutParams.height != page.measuredHeight) {
            pager.layoutParams = pager.layoutParams.also { it.height = page.measuredHeight }
        }
    }
}
