/*
 * Adapter for a pop-up menu list of MenuItemBase entries of two kinds. Each position's view type
 * follows the item's class. A MenuDivider maps to type 0, drawn by DividerProvider as a
 * list_item_divider row with nothing to bind. Any other item maps to type 1, handled by
 * SelectionCallback, which casts it to MenuItem2 and fills its title and icon.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPopUpMenuBinding
import ui.dialog.MenuDivider
import ui.dialog.MenuItem2
import ui.dialog.MenuItemBase

class MenuAdapter : BaseMultiItemAdapter<MenuItemBase>() {

    init {
        // 0: 分隔线，1: 菜单项
        addItemType(0, DividerProvider())
        addItemType(1, SelectionCallback())

        // The view type comes from each item's kind: 0 for the divider, 1 for a menu item.
        onItemViewType { position, list -> if (list[position] is MenuDivider) 0 else 1 }
    }

    /**
     * Declared inner because DividerVH is an inner class, and creating one needs the enclosing
     * adapter instance.
     */
    private inner class DividerProvider : OnMultiItemAdapterListener<MenuItemBase, DividerVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DividerVH {
            return DividerVH(
                LayoutInflater.from(context).inflate(R.layout.list_item_divider, parent, false)
            )
        }

        /**
         * Dividers carry no data, so there is nothing to bind.
         */
        override fun onBind(holder: DividerVH, position: Int, item: MenuItemBase?) {
        }
    }

    private class SelectionCallback : OnMultiItemAdapterListener<MenuItemBase, MenuVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MenuVH {
            return MenuVH(parent)
        }

        override fun onBind(holder: MenuVH, position: Int, item: MenuItemBase?) {
            // Every non-divider item must be a MenuItem2; any other MenuItemBase subtype makes
            // this cast throw.
            val node = item as MenuItem2
            holder.binding.title.setText(node.title)
            holder.binding.icon.setImageResource(node.icon)
        }

    }

    /**
     * The private primary constructor forces creation through the parent-taking constructor, so
     * the binding is always inflated against the parent without being attached to it.
     */
    class MenuVH private constructor(val binding: ItemPopUpMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(root: ViewGroup) : this(
            ItemPopUpMenuBinding.inflate(LayoutInflater.from(root.context), root, false)
        )
    }

    inner class DividerVH(view: View) : RecyclerView.ViewHolder(view)
}
