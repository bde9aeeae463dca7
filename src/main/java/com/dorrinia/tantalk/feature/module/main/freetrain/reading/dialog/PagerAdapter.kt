/*
 * Supplies ViewPager2 pages from a list filled by addFragment, where a position indexes straight
 * into that list and its size is the page count.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()


    /**
     * Appending to both lists together keeps each title at the same index as its page.
     */
    fun addFragment(
        fragment: Fragment,
        title: String,
    ) {
        fragments.add(fragment)
        titles.add(title)

    }

    override fun createFragment(position: Int): Fragment = fragments[position]


    override fun getItemCount(): Int = fragments.size
}
