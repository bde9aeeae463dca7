/*
 * Feeds ViewPager2 from an in-memory list of fragment and title pairs. Each mutator changes the
 * list first and then sends the matching RecyclerView notification, so the pager's item count
 * always agrees with the list. Item ids come from fragment hash codes, and containsItem scans the
 * same list, so FragmentStateAdapter can tell whether a kept fragment still belongs to a page.
 */
package com.dorrinia.tantalk.feature.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter : FragmentStateAdapter {

    val entries = mutableListOf<Pair<Fragment, String>>()

    fun getFragments() = entries.map { it.first }.toList()

    fun addFragment(fragment: Fragment, name: String) {
        // The index is read before adding. With 3 entries, the new page is reported at position 3.
        val position = entries.size
        entries.add(fragment to name)
        notifyItemInserted(position)
    }

    /**
     * The old size is read before clearing because the removal notice needs it. Replacing 4 pages
     * with none reports positions 0 to 3 as removed. Filling an empty pager reports an insert, and
     * any other replacement falls back to a full refresh.
     */
    fun replaceFragments(values: ArrayList<Pair<Fragment, String>>) {
        val size = entries.size
        entries.clear()
        entries.addAll(values)
        if (values.isEmpty()) {
            //删除
            notifyItemRangeRemoved(0, size)
        } else {
            //添加
            if (size == 0) {
                notifyItemRangeInserted(0, values.size)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    fun addFragments(list: List<Pair<Fragment, String>>) {
        val size = entries.size
        entries.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    constructor(fragment: Fragment) : super(fragment)

    override fun getItemCount(): Int = entries.size

    override fun createFragment(position: Int): Fragment = entries[position].first

    /**
     * containsItem must derive ids the same way, or the pager would drop fragments it still shows.
     */
    override fun getItemId(position: Int): Long = entries[position].first.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        entries.any { it.first.hashCode().toLong() == itemId }

    /**
     * An out-of-range position throws instead of returning null; for example, position 5 on a
     * 5-page list.
     */
    fun getPageTitle(position: Int): String =
        entries.getOrNull(position)?.second ?: throw IndexOutOfBoundsException("Invalid position $position")

}
