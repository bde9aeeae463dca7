/*
 * Binds each translation show-type option to a row. Selected items get the primary text color and
 * a visible check mark, while unselected ones use on_surface_main and hide the mark. Selection
 * lives only in the items, so a changed selection shows only after a new list is submitted.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemShowTypeBinding
import com.dorrinia.tantalk.model.CustomReadTranslationOptions

class ShowTypeAdapter: BaseQuickAdapter<CustomReadTranslationOptions.ShowType, ShowTypeAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
     }

    override fun onBindViewHolder(holder: VH, position: Int, item: CustomReadTranslationOptions.ShowType?) {
        if(item == null) return
        // For example, an item with isSelected true gets R.color.primary, and false gets
        // R.color.on_surface_main.
        val color = if (item.isSelected) {
            ContextCompat.getColor(context, R.color.primary)
        } else {
            ContextCompat.getColor(context, R.color.on_surface_main)
        }
        holder.binding.apply {
            tvTitle.setTextColor(color)
            tvTitle.text = item.title
            ivSelect.isVisible = item.isSelected
        }
    }
    /**
     * Inflated with attachToRoot false, because RecyclerView attaches item views itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemShowTypeBinding = ItemShowTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)

}
