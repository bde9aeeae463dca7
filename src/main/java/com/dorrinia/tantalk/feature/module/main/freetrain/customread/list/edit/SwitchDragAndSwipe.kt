/*
 * Lets item drag and swipe be switched on and off at runtime. While dragSwipeEnabled is false, no
 * movement directions are reported, so the touch helper starts no drag or swipe.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe

class SwitchDragAndSwipe : QuickDragAndSwipe() {

    /**
     * Starts false, so items cannot be moved until a caller sets it to true.
     */
    var dragSwipeEnabled = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (dragSwipeEnabled) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }
    }
}
