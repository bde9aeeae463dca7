/*
 * Scrolls the sentence list to its last row in two posted steps. Index 0 jumps to the last
 * position and then posts index 1, which collapses the app bar only if the list can scroll in
 * either direction. Posting the second step lets the jump be laid out before scrollability is
 * checked.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToBottomTask(private val recyclerView: RecyclerView, private val fragment: EditPracticeFragment, private val index: Int) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                // The last position counts the rows of every adapter in the concat adapter; for
                // example, 5 rows give position 4.
                val itemCount = fragment.concatAdapterLazy.value.concatAdapter.itemCount - 1
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(itemCount, 0)
                recyclerView.post(ScrollToBottomTask(recyclerView, fragment = fragment, 1))
            }

            else -> {
                if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) {
                    fragment.binding.appBarLayout.setExpanded(false)
                }
            }
        }

    }
}
