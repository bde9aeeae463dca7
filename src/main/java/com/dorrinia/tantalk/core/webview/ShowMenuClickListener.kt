/*
 * Turns a menu-item click into a popup list of the page's JSNavButton entries, shown under
 * binding.e. Tapping an entry sends its id to the page through callback.callJs and closes the
 * popup. The adapter's click listener is built before the popup exists, so it reaches the popup
 * through a shared reference that is filled in once the popup is shown.
 */
package com.dorrinia.tantalk.core.webview

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import kotlin.jvm.internal.Ref
import app.aicall.SwitchListener
import com.dorrinia.tantalk.model.JSNavButton
import app.util2.PopupUtils

/**
 * 菜单点击监听器类，负责处理菜单项的点击事件
 * 用于在WebView页面中显示和管理自定义菜单
 */
class ShowMenuClickListener(
    val activity: BaseWebViewActivity,
    val items: List<Any?>,
    val callback: SwitchListener,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Holds the popup for the item-click lambda, which is built before the popup exists.
        val menuPopupRef = Ref.ObjectRef<PopupWindow?>()

        // Inflate the popup menu view
        val menuView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_web_view_menu, null, false)

        // Extract the RecyclerView using ViewBindings
        val menuList = ViewBindings.findChildViewById<RecyclerView>(menuView, R.id.rv_menu)
            ?: throw NullPointerException("Missing required view with ID: ${menuView.resources.getResourceName(R.id.rv_menu)}")
        val menuRoot = menuView as ConstraintLayout

        // Set up RecyclerView with adapter
        val adapter = MenuAdapter().apply {
            setOnItemClickListener { _, _, position ->
                // The tapped button's id goes to the page, then the popup closes.
                callback.callJs((items[position] as JSNavButton).id)
                menuPopupRef.element?.dismiss()
            }
            // Every element of items must be a JSNavButton; any other type fails when that element
            // is used as one.
            submitList(items as List<JSNavButton>)
        }
        menuList.adapter = adapter
        setupRecyclerView(menuList, menuList.context)

        // Initialize popup with the inflated view
        val popup = PopupWindow(menuRoot).apply {
            width = activity.resources.getDimensionPixelSize(R.dimen.spacing_168)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            // The background, together with focus and outside touch, lets a tap outside the popup
            // or Back dismiss it.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
        }

        // Calculate x position relative to anchor view
        val spacing = activity.resources.getDimensionPixelSize(R.dimen.spacing_16)
        // Right-aligns the popup under the anchor with a spacing gap: an anchor of 1080px, a popup
        // of 504px and spacing of 48px give offsetX 528.
        val offsetX = activity.binding.e.width - popup.width - spacing
        val offsetY = 0

        popup.showAsDropDown(activity.binding.e, offsetX, offsetY)

        PopupUtils.popupMainWindow(popup, activity)
        menuPopupRef.element = popup // Store popup reference for later use

        return true
    }
}
