/*
 * Shows JSNavButton items as pop-up menu rows. The quick adapter calls onCreateViewHolder to
 * inflate an ItemPopUpMenuBinding row and onBindViewHolder for each position. Binding sets the
 * title text, sets an icon built from the item's icon string by MenuBuilderFactory.decodeBase64,
 * and tints both title and icon with the item's text color.
 */
package com.dorrinia.tantalk.core.webview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.ItemPopUpMenuBinding
import com.dorrinia.tantalk.model.JSNavButton
import app.util2.MenuBuilderFactory

class MenuAdapter : BaseQuickAdapter<JSNavButton, MenuAdapter.VH>() {
    // 自定义 ViewHolder
    inner class VH private constructor(val binding: ItemPopUpMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemPopUpMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // 2. 创建 ViewHolder
    override fun onCreateViewHolder(context: Context, group: ViewGroup, viewType: Int): VH {
        return VH(group)
    }

    // 3. 绑定数据
    override fun onBindViewHolder(holder: VH, position: Int, item: JSNavButton?) {
        // A null item returns early, leaving the row's previous content in place.
        if (item == null) return

        val binding = holder.binding
        binding.title.text = item.text

        val iconUrl = item.icon
        if (iconUrl != null) {
            val bitmap = MenuBuilderFactory.decodeBase64(iconUrl)
            binding.icon.setImageDrawable(
                BitmapDrawable(context.resources, bitmap)
            )
        } else {
            // Clears the icon so a recycled row does not keep another item's image.
            binding.icon.setImageDrawable(null)
        }

        val textColor = item.getTextColor(context = context)
        binding.title.setTextColor(textColor)
        // The icon is tinted the same color as the title text.
        binding.icon.imageTintList = ColorStateList.valueOf(textColor)
    }
}
