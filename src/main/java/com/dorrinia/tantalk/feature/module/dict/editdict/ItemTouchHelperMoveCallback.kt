/*
 * Limits ItemTouchHelper to vertical drags with no swiping, and forwards each move as a pair of
 * adapter positions to swapListener, which the activity uses to reorder its list.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * 用于处理词典列表拖拽的回调
 */
class ItemTouchHelperMoveCallback : ItemTouchHelper.Callback() {

    var swapListener: ((Int, Int) -> Unit)? = null

    // 返回拖拽和侧滑（我们这里只需要拖拽）方向
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    // 列表元素之间替换位置
    override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
        // Without a listener the move is refused, so the helper does not treat the positions as
        // swapped.
        val listener = swapListener ?: return false
        listener(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    /**
     * Long press never starts a drag, so a drag begins only when startDrag is called on the
     * helper.
     */
    override fun isLongPressDragEnabled() = false

    // 处理侧滑，我们这里不使用
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }
}
