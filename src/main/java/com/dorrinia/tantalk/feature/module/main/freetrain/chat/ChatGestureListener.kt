/*
 * Hides the soft keyboard when the message list is tapped or dragged downward past the touch slop.
 * Both handlers always hand the event on to the default behaviour and return its result.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 聊天列表的手势处理 —— 点击或向下拖动列表时收起键盘。
 */
class ChatGestureListener(val activity: ChatActivity) : GestureDetector.SimpleOnGestureListener() {
    /**
     * The device's touch slop in pixels, used as the smallest vertical movement per scroll event
     * that counts as a drag.
     */
    val listSlop = ViewConfiguration.get(activity).scaledTouchSlop

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // distanceY is the previous y minus the current y, so a negative value means the finger
        // moved down. Each event's delta is tested alone, not the whole drag.
        if (distanceY < 0 && Math.abs(distanceY) > listSlop) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity)
        } else if (distanceY > 0 && Math.abs(distanceY) > listSlop) {
            var lastVisibleItemPosition =
                (activity.binding.rvMessages.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val adapterItemCount = activity.messageAdapter.getItemCount()
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    /**
     * 单击列表时收起键盘。
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity)
        return super.onSingleTapUp(e)
    }

}
