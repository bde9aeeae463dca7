/*
 * Binds MenuItem2 entries to action rows that show a title string resource and an icon resource,
 * with the same tint applied to both. Holders are created without click listeners.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPracticeActionBinding

class MenuAdapter :
    BaseQuickAdapter<MenuItem2, MenuAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: MenuItem2?) {
        item ?: return
        val binding = holder.binding
        binding.tvTitle.text = context.getString(item.title)
        binding.ivIcon.setImageResource(item.icon)
        // A MenuItem2 with a null tint throws NullPointerException here, so every item put in this
        // adapter needs a tint.
        val tint = item.tint!!
        binding.ivIcon.imageTintList = ColorStateList.valueOf(tint)
        binding.tvTitle.setTextColor(tint)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    inner class VH(parent: android.view.ViewGroup) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(
            android.view.LayoutInflater.from(parent.context).inflate(
                R.layout.item_practice_action,
                parent,
                false
            )
        ) {
        val binding = ItemPracticeActionBinding.bind(itemView)
    }
}
