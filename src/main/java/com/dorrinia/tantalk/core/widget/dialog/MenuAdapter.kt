package com.dorrinia.tantalk.core.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPopUpMenuBinding
import dialog.MenuItem

class MenuAdapter : BaseMultiItemAdapter<MenuItem>() {

    init {
        // 0: 分隔线，1: 菜单项
        addItemType(0, DividerProvider())
        addItemType(1, SelectionCallback())

        // The view type comes from each item's type field. Only 0 (divider) and 1 (menu item) are
        // registered, so any other value has no listener.
        onItemViewType { position, list -> list[position].type }
    }

    private inner class DividerProvider : OnMultiItemAdapterListener<MenuItem, DividerVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DividerVH {
            return DividerVH(
                LayoutInflater.from(context).inflate(R.layout.list_item_divider, parent, false)
            )
        }

        /**
         * Dividers carry no data, so there is nothing to bind.
         */
        override fun onBind(holder: DividerVH, position: Int, item: MenuItem?) {
        }
    }

    private class SelectionCallback : OnMultiItemAdapterListener<MenuItem, MenuVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MenuVH {
            return MenuVH(parent)
        }

        override fun onBind(holder: MenuVH, position: Int, item: MenuItem?) {
            // A null item throws here; menu rows are expected to always have an item.
            val node = item!!
            holder.binding.txtText.text = node.text
        }

    }

    class MenuVH private constructor(val binding: ItemPopUpMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
         */
        constructor(root: ViewGroup) : this(
            ItemPopUpMenuBinding.inflate(LayoutInflater.from(root.context), root, false)
        )
    }

    inner class DividerVH(view: View) : RecyclerView.ViewHolder(view)
}
