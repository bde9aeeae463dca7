/*
 * Creates and binds the multi-value rows of CustomConversationConfigAdapter: each row shows the
 * setting title and hosts the shared inner sub-item adapter, which is refilled from that setting
 * on every bind. Add taps go to the outer adapter's listener with the row position.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.model.scene.CustomConversationSetting

class MultiItemBinder(private val adapter: CustomConversationConfigAdapter)
    : BaseMultiItemAdapter.OnMultiItemAdapterListener<CustomConversationSetting, RecyclerView.ViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return CustomConversationConfigAdapter.MultiVH(parent)
    }
    override fun onBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: CustomConversationSetting?
    ) {
        val vh = holder as CustomConversationConfigAdapter.MultiVH
        val setting = item ?: return
        with(vh.binding) {
            title.text = setting.title
            // Every row reuses the single inner adapter from sharedValue, so its list, edit flag
            // and change listener are reset on each bind.
            val innerAdapter = adapter.sharedValue
            recyclerView.adapter = innerAdapter
            recyclerView.isNestedScrollingEnabled = false
            innerAdapter.isEditable = adapter.editable
            // Copies are submitted so edits inside the inner list do not write into the setting
            // objects held by the outer list.
            innerAdapter.submitList(setting.subItems.map { it.copy() })
            innerAdapter.notifyDataSetChanged()
            innerAdapter.changeListener = CustomConversationAdapterPosition(adapter, position)
            // A setting holds at most 5 sub-items: with 4 the button shows, with 5 it hides.
            addButton.isVisible = adapter.editable == true && setting.subItems.size < 5
            addButton.setOnClickListener { adapter.listener?.onAddSubItem(position) }
        }
    }
}
