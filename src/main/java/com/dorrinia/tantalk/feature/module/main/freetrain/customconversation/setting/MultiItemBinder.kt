package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewHolderDelegate
import com.dorrinia.tantalk.model.scene.CustomConversationSetting

class MultiItemBinder(private val adapter: CustomConversationConfigAdapter)
    : ViewHolderDelegate {
    override fun createViewHolder(context: Context, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return CustomConversationConfigAdapter.MultiVH(parent)
    }
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        val vh = holder as CustomConversationConfigAdapter.MultiVH
        val setting = item as CustomConversationSetting? ?: return
        with(vh.binding) {
            title.text = setting.title
            // Every row reuses the single inner adapter from lazyDefault, so its list, edit flag
            // and change listener are reset on each bind.
            val innerAdapter = adapter.lazyDefault.value
            recyclerView.adapter = innerAdapter
            recyclerView.isNestedScrollingEnabled = false
            innerAdapter.isEditable = adapter.editable
            // Sub-items are copied so the inner list does not share objects with the setting being
            // bound.
            innerAdapter.submitList(setting.subItems.map { it.copy() })
            innerAdapter.notifyDataSetChanged()
            innerAdapter.changeListener = CustomConversationAdapterPosition(adapter, position)
            // At most 5 sub-items per setting; the add button hides once that count is reached.
            addButton.isVisible = adapter.editable == true && setting.subItems.size < 5
            addButton.setOnClickListener { adapter.listener?.onAddSubItem(position) }
        }
    }
}
