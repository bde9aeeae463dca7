/*
 * Adjusts a ViewPager2: one helper turns off item change animations on its inner RecyclerView, and
 * the other blocks swipes.
 */
package com.dorrinia.tantalk.core.extension

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.disableRecyclerViewAnimations() {
    try {
        // 获取ViewPager2内部的RecyclerView
        val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        field.isAccessible = true
        val recyclerView = field.get(this) as RecyclerView

        // 禁用RecyclerView的动画
        val animator = recyclerView.itemAnimator
        if (animator != null && animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
}

fun ViewPager2.setDisabledSwipe() { isUserInputEnabled = false }
